/*
 * Wraps one table reference as an OID expression node, supported only for PostgreSQL. Equality and
 * hashing delegate entirely to the reference, so two nodes built over equal references behave as
 * the same map key.
 */
package com._1c.dmf.sql.expressions;

import static com.google.common.base.Preconditions.checkNotNull;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.operators.TableReference;

/**
 * Represents OID.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class OidSqlExpression extends SqlExpression
{
    private final TableReference tableReference;

    OidSqlExpression(TableReference tableReference)
    {
        // Rejecting null here lets equals and hashCode dereference the field without further
        // checks.
        checkNotNull(tableReference, "tableReference must not be null");

        this.tableReference = tableReference;
    }

    public TableReference getTableReference()
    {
        return tableReference;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof OidSqlExpression))
        {
            return false;
        }

        OidSqlExpression that = (OidSqlExpression) o;

        return tableReference.equals(that.tableReference);
    }

    @Override
    public int hashCode()
    {
        return tableReference.hashCode();
    }
}
