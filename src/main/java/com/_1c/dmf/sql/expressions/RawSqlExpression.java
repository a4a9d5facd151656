/*
 * Carries an SQL fragment as an uninterpreted string, supported for both database types. Two nodes
 * are equal exactly when their strings match character for character, and the hash is the string's
 * own hash.
 */
package com._1c.dmf.sql.expressions;

import static com.google.common.base.Preconditions.checkNotNull;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents a raw SQL fragment.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class RawSqlExpression extends SqlExpression
{
    private final String rawSql;

    RawSqlExpression(String rawSql)
    {
        // A non-null string is required because equals and hashCode call methods on it; an empty
        // string is still accepted.
        checkNotNull(rawSql, "rawSql must not be null");

        this.rawSql = rawSql;
    }

    public String getRawSql()
    {
        return rawSql;
    }

    @Override
    public String toString()
    {
        return "rawSql(" + '"' + rawSql + '"' + ")";
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof RawSqlExpression))
        {
            return false;
        }

        RawSqlExpression that = (RawSqlExpression) o;

        return rawSql.equals(that.rawSql);
    }

    @Override
    public int hashCode()
    {
        return rawSql.hashCode();
    }
}
