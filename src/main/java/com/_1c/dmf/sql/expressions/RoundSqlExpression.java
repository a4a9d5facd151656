package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents mathematical round function over first (numeric) SQL expression.
 * Second argument is the length to round (i.e. if second argument is 2 then round to 2 decimal places)
 * When second argument is negative the output is a rounding length digits before decimal point.
 * For example round(456.789, -2) returns 500<br/>
 * Equivalent to SQL built-in ROUND(numericExpression, length)
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class RoundSqlExpression extends BinarySqlExpression
{
    RoundSqlExpression(SqlExpression numericExpression, SqlExpression length)
    {
        super(numericExpression, length);
    }

    @Override
    public String toString()
    {
        return "round(" + getFirst() + ", " + getSecond() + ")";
    }
}
