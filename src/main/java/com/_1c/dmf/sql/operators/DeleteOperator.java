/*
 * Immutable value object describing a SQL DELETE on one table with an optional filter expression,
 * marked as supported on SQL Server and PostgreSQL. The constructor is package-private, so
 * instances are built by other code in this package. equals, hashCode and toString all treat a
 * null filter as "no where clause".
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class DeleteOperator extends SqlOperator {
    private final SqlIdentifier table;
    private final SqlExpression where;

    // A null table throws NullPointerException. A null where is accepted without a check, and
    // toString then leaves out the where(...) part.
    DeleteOperator(SqlIdentifier table, @Nullable SqlExpression where)    {
        Preconditions.checkNotNull(table, "table must not be null");
        this.table = table;
        this.where = where;
    }

    public SqlIdentifier getTable() {
        return table;
    }

    @Nullable
    public SqlExpression getWhere() {
        return where;
    }

    @Override
    public String toString() {
        // Example: table t with no filter renders as "delete(from(t))", and with filter w renders
        // as "delete(from(t), where(w))".
        return "delete(" +
                "from(" + table + ")" +
                (where != null ? ", where(" + where + ")" : "") +
                ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteOperator)) return false;
        DeleteOperator that = (DeleteOperator) o;
        if (!table.equals(that.table)) return false;
        return where != null ? where.equals(that.where) : that.where == null;
    }

    @Override
    public int hashCode() {
        int result = table.hashCode();
        // A null filter contributes 0, which matches equals treating two null filters as equal.
        result = 31 * result + (where != null ? where.hashCode() : 0);
        return result;
    }
}
