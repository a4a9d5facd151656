/*
 * Describes a CREATE VIEW statement as an immutable value: a view name, an ordered list of column
 * names and the SelectOperator the view is built on. All three are non-null, and equals, hashCode
 * and toString combine them field by field.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Marks this operator as available for the two listed database types.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class CreateViewOperator extends SqlOperator {

    private final SqlIdentifier name;
    private final ImmutableList<SqlIdentifier> columns;
    private final SelectOperator selectStatement;

    CreateViewOperator(SqlIdentifier name, ImmutableList<SqlIdentifier> columns, SelectOperator selectStatement) {
        checkNotNull(name, "name must not be null");
        // The column list must be non-null but may be empty, unlike the lists in the index and
        // alter-table operators.
        checkNotNull(columns, "columns must not be null");
        checkNotNull(selectStatement, "selectStatement must not be null");
        this.name = name;
        this.columns = columns;
        this.selectStatement = selectStatement;
    }

    public SqlIdentifier getName() {
        return name;
    }

    public ImmutableList<SqlIdentifier> getColumns() {
        return columns;
    }

    public SelectOperator getSelectStatement() {
        return selectStatement;
    }

    @Override
    public String toString() {
        // With no columns, this prints columns() followed by the select's own text, for example
        // createView(v, columns(), <select text>).
        return "createView(" + name + ", columns(" + Joiner.on(", ").join(columns) + "), " +
                selectStatement + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateViewOperator)) {
            return false;
        }

        final CreateViewOperator that = (CreateViewOperator) o;

        if (!name.equals(that.name)) {
            return false;
        }
        // Column order matters here, because ImmutableList equality is positional.
        if (!columns.equals(that.columns)) {
            return false;
        }
        return selectStatement.equals(that.selectStatement);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + columns.hashCode();
        result = 31 * result + selectStatement.hashCode();
        return result;
    }

}
