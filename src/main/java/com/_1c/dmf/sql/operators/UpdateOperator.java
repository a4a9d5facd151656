/*
 * Holds an immutable description of an SQL UPDATE statement: the target table, a non-empty list of
 * column assignments, and an optional row source and filter condition. The constructor validates
 * the required parts once, and the getters expose them. toString, equals and hashCode all read the
 * same four fields, treating a missing source or condition as null. The constructor is
 * package-private, so instances can only be created from within this package.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.TableSource;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Работа с БД: MS SQL Server, Postgres.
 * <p>
 * {@code UPDATE} оператор для изменения значений полей таблицы.
 * </p><p>
 * Также существует возможность редактирования таблицы на основе данных из других таблиц
 * через необязательный источник данных и условие.
 * </p>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class UpdateOperator extends SqlOperator {

    private final TableReference updateTableReference;
    private final ImmutableList<ColumnAssignment> columnAssignments;
    private final TableSource tableSource;
    private final SqlExpression where;

    // The table reference and assignment list are required: null fails with NullPointerException
    // and an empty list with IllegalArgumentException. A null tableSource or where means there is
    // no FROM or WHERE part.
    UpdateOperator(TableReference updateTableReference, ImmutableList<ColumnAssignment> columnAssignments, @Nullable TableSource tableSource, @Nullable SqlExpression where) {
        Preconditions.checkNotNull(updateTableReference, "updateTableReference must not be null");
        Preconditions.checkNotNull(columnAssignments, "columnAssignments must not be null");
        Preconditions.checkArgument(!columnAssignments.isEmpty(), "columnAssignments must not be empty");
        this.updateTableReference = updateTableReference;
        this.columnAssignments = columnAssignments;
        this.tableSource = tableSource;
        this.where = where;
    }

    public TableReference getUpdateTableReference() {
        return updateTableReference;
    }

    // The field is an ImmutableList, so callers get a view that throws if they try to modify it.
    public List<ColumnAssignment> getColumnAssignments() {
        return columnAssignments;
    }

    @Nullable
    public TableSource getTableSource() {
        return tableSource;
    }

    @Nullable
    public SqlExpression getWhere() {
        return where;
    }

    @Override
    public String toString() {
        // For table t with one assignment whose column is a and whose expression prints as 1, and
        // with no source or condition, the result is "update(t, set(a, 1))".
        StringBuilder sb = new StringBuilder(String.format("update(%s", updateTableReference.getTableName()));
        for (ColumnAssignment columnAssignment : columnAssignments) {
            sb.append(String.format(", set(%s, %s)", columnAssignment.getColumnName(), columnAssignment.getExpression()));
        }
        if (tableSource != null) {
            sb.append(", from(" + tableSource.toString() + ")");
        }
        if (where != null) {
            sb.append(", where(" + where.toString() + ")");
        }
        sb.append(")");

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the class is final, the instanceof check cannot match a subclass with different
        // equality rules.
        if (!(o instanceof UpdateOperator)) return false;

        UpdateOperator that = (UpdateOperator) o;

        if (!updateTableReference.equals(that.updateTableReference)) return false;
        if (!columnAssignments.equals(that.columnAssignments)) return false;
        // The optional fields are compared null-safely, so two operators that both lack a source
        // or condition count as equal.
        if (tableSource != null ? !tableSource.equals(that.tableSource) : that.tableSource != null) return false;
        return where != null ? where.equals(that.where) : that.where == null;

    }

    @Override
    public int hashCode() {
        int result = updateTableReference.hashCode();
        result = 31 * result + columnAssignments.hashCode();
        // A missing optional part contributes 0, which matches how equals treats null.
        result = 31 * result + (tableSource != null ? tableSource.hashCode() : 0);
        result = 31 * result + (where != null ? where.hashCode() : 0);
        return result;
    }
}
