/*
 * Models an ALTER TABLE statement as an immutable value: a table name plus an ordered, non-empty
 * list of actions, each one an instance of a nested subclass of AlterTableAction. Every class
 * checks its constructor arguments for null up front, so equals, hashCode and toString can
 * dereference fields without null checks. Equality and hashing are field by field, and toString
 * builds a nested, call-like text from each part's own toString. All constructors are
 * package-private, so instances come only from code in this package.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.common.evaluation.Evaluable;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Marks this operator as available for the two listed database types.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class AlterTableOperator extends SqlOperator {

    private final SqlIdentifier tableName;
    // Order matters: ImmutableList equality and hashing are positional, so the same actions in a
    // different order make a different operator.
    private final ImmutableList<AlterTableAction> actions;

    // Rejects a null table, a null list or an empty list with Guava's precondition exceptions, so
    // an operator always carries at least one action.
    AlterTableOperator(SqlIdentifier tableName, ImmutableList<AlterTableAction> actions) {
        checkNotNull(tableName, "tableName must not be null");
        checkNotNull(actions, "actions must not be null");
        checkArgument(!actions.isEmpty(), "actions must not be empty");
        this.tableName = tableName;
        this.actions = actions;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public ImmutableList<AlterTableAction> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        // Joins the actions' own texts with commas; for two actions this gives, for example,
        // alterTable(t, dropColumn(a), clusterOn(i)).
        return "alterTable(" + tableName + ", " + Joiner.on(", ").join(actions) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final it matches only
        // AlterTableOperator instances.
        if (!(o instanceof AlterTableOperator)) {
            return false;
        }

        AlterTableOperator that = (AlterTableOperator) o;

        // The table name is compared first; the action lists are compared only when the names
        // match.
        if (!tableName.equals(that.tableName)) {
            return false;
        }
        return actions.equals(that.actions);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix: with a table hash of 7 and an actions hash of 3, the result
        // is 7 * 31 + 3 = 220.
        int result = tableName.hashCode();
        result = 31 * result + actions.hashCode();
        return result;
    }

    /** An action that may be performed when altering the structure of a table. */
    public static abstract class AlterTableAction extends Evaluable {
    }

    // Adds a column with the given name and full definition; equality needs both the name and the
    // ColumnDefinition to be equal.
    public static class AddColumn extends AlterTableAction {

        private final SqlIdentifier columnName;
        private final ColumnDefinition columnDefinition;

        /**
         * Both arguments must be non-null, but the definition itself may still carry null default
         * and computed expressions.
         */
        AddColumn(SqlIdentifier columnName, ColumnDefinition columnDefinition) {
            checkNotNull(columnName, "columnName must not be null");
            checkNotNull(columnDefinition, "columnDefinition must not be null");
            this.columnName = columnName;
            this.columnDefinition = columnDefinition;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        public ColumnDefinition getColumnDefinition() {
            return columnDefinition;
        }

        @Override
        public String toString() {
            // Prints the definition through ColumnDefinition.toString, giving for example
            // addColumn(c, define(t, nullable())).
            return "addColumn(" + columnName + ", " + columnDefinition + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Uses instanceof, so any subclass of AddColumn passes this check and is then compared
            // on the two fields.
            if (!(o instanceof AddColumn)) {
                return false;
            }

            final AddColumn addColumn = (AddColumn) o;

            if (!columnName.equals(addColumn.columnName)) {
                return false;
            }
            return columnDefinition.equals(addColumn.columnDefinition);
        }

        @Override
        public int hashCode() {
            // Same 31-based mix as the outer class: the name's hash times 31, plus the
            // definition's hash.
            int result = columnName.hashCode();
            result = 31 * result + columnDefinition.hashCode();
            return result;
        }

    }

    // Removes a column by name; its equality and hash depend on the column name alone.
    public static class DropColumn extends AlterTableAction {

        private final SqlIdentifier columnName;

        DropColumn(SqlIdentifier columnName) {
            checkNotNull(columnName, "columnName must not be null");
            this.columnName = columnName;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        @Override
        public String toString() {
            return "dropColumn(" + columnName + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // An action of another type that names the same column is still unequal here.
            if (!(o instanceof DropColumn)) {
                return false;
            }

            final DropColumn that = (DropColumn) o;

            return columnName.equals(that.columnName);
        }

        @Override
        public int hashCode() {
            // Returns the name's hash directly, so a DropColumn and a DropColumnDefault on the
            // same column hash alike, even though equals tells them apart.
            return columnName.hashCode();
        }

    }

    // Removes the default value of the named column; equality and hash use the column name only.
    public static class DropColumnDefault extends AlterTableAction {

        private final SqlIdentifier columnName;

        DropColumnDefault(SqlIdentifier columnName) {
            checkNotNull(columnName, "columnName must not be null");
            this.columnName = columnName;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        @Override
        public String toString() {
            return "dropColumnDefault(" + columnName + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DropColumnDefault)) {
                return false;
            }

            final DropColumnDefault that = (DropColumnDefault) o;

            return columnName.equals(that.columnName);
        }

        @Override
        public int hashCode() {
            return columnName.hashCode();
        }

    }

    // Removes a table constraint by its name; equality and hash depend only on that name.
    public static class DropConstraint extends AlterTableAction {

        private final SqlIdentifier constraintName;

        DropConstraint(SqlIdentifier constraintName) {
            checkNotNull(constraintName, "constraintName must not be null");
            this.constraintName = constraintName;
        }

        public SqlIdentifier getConstraintName() {
            return constraintName;
        }

        @Override
        public String toString() {
            return "dropConstraint(" + constraintName + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DropConstraint)) {
                return false;
            }

            final DropConstraint that = (DropConstraint) o;

            return constraintName.equals(that.constraintName);
        }

        @Override
        public int hashCode() {
            return constraintName.hashCode();
        }

    }

    // Sets the named column's default to the given SQL expression; both values take part in
    // equality and hashing.
    public static class SetColumnDefault extends AlterTableAction {

        private final SqlIdentifier columnName;
        private final SqlExpression columnExpression;

        /**
         * A null expression is rejected; DropColumnDefault is the separate action that removes a
         * default.
         */
        SetColumnDefault(SqlIdentifier columnName, SqlExpression columnExpression) {
            checkNotNull(columnName, "columnName must not be null");
            checkNotNull(columnExpression, "columnExpression must not be null");
            this.columnName = columnName;
            this.columnExpression = columnExpression;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        public SqlExpression getColumnExpression() {
            return columnExpression;
        }

        @Override
        public String toString() {
            return "setColumnDefault(" + columnName + ", " + columnExpression + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetColumnDefault)) {
                return false;
            }

            final SetColumnDefault that = (SetColumnDefault) o;

            // Checks the column name first and compares the expressions only when the names match.
            if (!columnName.equals(that.columnName)) {
                return false;
            }
            return columnExpression.equals(that.columnExpression);
        }

        @Override
        public int hashCode() {
            int result = columnName.hashCode();
            result = 31 * result + columnExpression.hashCode();
            return result;
        }

    }

    // Changes the data type of the named column to the given SqlType; equality and hash use both
    // the name and the type.
    public static class SetColumnType extends AlterTableAction {

        private final SqlIdentifier columnName;
        private final SqlType type;

        SetColumnType(SqlIdentifier columnName, SqlType type) {
            checkNotNull(columnName, "columnName must not be null");
            checkNotNull(type, "type must not be null");
            this.columnName = columnName;
            this.type = type;
        }

        public SqlIdentifier getColumnName() {
            return columnName;
        }

        public SqlType getType() {
            return type;
        }

        @Override
        public String toString() {
            return "setColumnType(" + columnName + ", " + type + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetColumnType)) {
                return false;
            }

            final SetColumnType that = (SetColumnType) o;

            if (!columnName.equals(that.columnName)) {
                return false;
            }
            return type.equals(that.type);
        }

        @Override
        public int hashCode() {
            int result = columnName.hashCode();
            result = 31 * result + type.hashCode();
            return result;
        }

    }

    // Names an index to cluster the table on; equality and hash use the index name only.
    public static class ClusterOn extends AlterTableAction {

        private final SqlIdentifier indexName;

        ClusterOn(SqlIdentifier indexName) {
            checkNotNull(indexName, "indexName must not be null");
            this.indexName = indexName;
        }

        public SqlIdentifier getIndexName() {
            return indexName;
        }

        @Override
        public String toString() {
            return "clusterOn(" + indexName + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ClusterOn)) {
                return false;
            }

            final ClusterOn clusterOn = (ClusterOn) o;

            return indexName.equals(clusterOn.indexName);
        }

        @Override
        public int hashCode() {
            return indexName.hashCode();
        }

    }

}
