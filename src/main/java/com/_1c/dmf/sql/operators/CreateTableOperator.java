/*
 * Describes a CREATE TABLE statement as a table name plus an ordered, immutable, non-empty list of
 * columns. The constructor validates its input, and the getters expose the stored values directly.
 * toString prints the statement as a nested call with the columns listed in order. Equality needs
 * the same table name and the same columns in the same order.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class CreateTableOperator extends SqlOperator {

    private final SqlIdentifier tableName;
    private final ImmutableList<Column> columns;

    CreateTableOperator(SqlIdentifier tableName, ImmutableList<Column> columns) {
        checkNotNull(tableName, "tableName must not be null");
        checkNotNull(columns, "columns must not be null");
        // An empty list fails here with IllegalArgumentException, after the null checks, so a
        // table always has at least one column. Columns with duplicate names are not checked here.
        checkArgument(!columns.isEmpty(), "columns must not be empty");
        this.tableName = tableName;
        this.columns = columns;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public ImmutableList<Column> getColumns() {
        return columns;
    }

    @Override
    public String toString() {
        // The columns are joined with ", " after the table name, for example
        // createTable(customers, column(id, …), column(name, …)).
        return "createTable(" + tableName + ", " + Joiner.on(", ").join(columns) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateTableOperator)) {
            return false;
        }

        CreateTableOperator that = (CreateTableOperator) o;

        if (!tableName.equals(that.tableName)) {
            return false;
        }
        // List equality is order-sensitive, so the same columns declared in a different order give
        // a different statement.
        return columns.equals(that.columns);
    }

    @Override
    public int hashCode() {
        // The hash combines the same two fields that equals compares.
        int result = tableName.hashCode();
        result = 31 * result + columns.hashCode();
        return result;
    }

}
