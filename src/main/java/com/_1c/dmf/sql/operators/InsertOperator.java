/*
 * Immutable description of a SQL INSERT into one table, holding the target columns and exactly one
 * row source: either a list of value expressions or a nested SelectOperator. Two package-private
 * constructors enforce that choice and leave the unused source null. Each constructor checks that
 * the column count matches the value count or the select list size. equals, hashCode and toString
 * compare and render whichever source is set.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class InsertOperator extends SqlOperator {
    private final SqlIdentifier intoTable;
    private final ImmutableList<SqlIdentifier> columns;
    private final ImmutableList<SqlExpression> values;
    private final SelectOperator dmlTableSource;

    // Literal-values form, where every column pairs with the value at the same index. Two columns
    // with three values fail with IllegalArgumentException, and an empty column list is rejected
    // before the size check.
    InsertOperator(SqlIdentifier intoTable, ImmutableList<SqlIdentifier> columns, ImmutableList<SqlExpression> values) {
        Preconditions.checkNotNull(intoTable, "intoTable must not be null");
        Preconditions.checkNotNull(columns, "columns must not be null");
        Preconditions.checkArgument(!columns.isEmpty(), "columns must not be empty");
        Preconditions.checkNotNull(values, "values must not be null");
        Preconditions.checkArgument(columns.size() == values.size(), "columns and values must have same size");

        this.intoTable = intoTable;
        this.columns = columns;
        this.values = values;
        this.dmlTableSource = null;
    }

    // Insert-from-select form: values stays null, so getValues returns null and toString prints
    // the nested select instead.
    InsertOperator(SqlIdentifier intoTable, ImmutableList<SqlIdentifier> columns, SelectOperator dmlTableSource) {
        Preconditions.checkNotNull(intoTable, "intoTable must not be null");
        Preconditions.checkNotNull(columns, "columns must not be null");
        Preconditions.checkArgument(!columns.isEmpty(), "columns must not be empty");
        Preconditions.checkNotNull(dmlTableSource, "dmlTableSource must not be null");
        // Only the select list size is compared. For example, columns (a, b) with a select of
        // three assignments throws IllegalArgumentException.
        Preconditions.checkArgument(columns.size() == dmlTableSource.getSelectList().size(), "columns and dmlTableSource must have same number of columns");

        this.intoTable = intoTable;
        this.columns = columns;
        this.values = null;
        this.dmlTableSource = dmlTableSource;
    }

    public SqlIdentifier getIntoTable() {
        return intoTable;
    }

    public ImmutableList<SqlIdentifier> getColumns() {
        return columns;
    }

    @Nullable
    public ImmutableList<SqlExpression> getValues() {
        return values;
    }

    @Nullable
    public SelectOperator getDmlTableSource() {
        return dmlTableSource;
    }

    @Override
    public String toString() {
        return "insert(" +
            "into(" + intoTable + ")" +
            ", columns(" + Joiner.on(", ").join(columns) + ")" +
            ", " + (values != null ? "values(" + Joiner.on(", ").join(values) + ")" : dmlTableSource) +
            ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsertOperator)) return false;
        InsertOperator that = (InsertOperator) o;
        if (!intoTable.equals(that.intoTable)) return false;
        if (!columns.equals(that.columns)) return false;
        // These comparisons must be null-safe because every instance has exactly one of values and
        // dmlTableSource set to null.
        if (values != null ? !values.equals(that.values) : that.values != null) return false;
        return dmlTableSource != null ? dmlTableSource.equals(that.dmlTableSource) : that.dmlTableSource == null;
    }

    @Override
    public int hashCode() {
        int result = intoTable.hashCode();
        result = 31 * result + columns.hashCode();
        result = 31 * result + (values != null ? values.hashCode() : 0);
        result = 31 * result + (dmlTableSource != null ? dmlTableSource.hashCode() : 0);
        return result;
    }
}
