package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents logical "not" that reverses the value of boolean expression.
 * Its output can be {"true", "false", "null"}
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class NotSqlExpression extends UnarySqlExpression
{
    NotSqlExpression(SqlExpression expression)
    {
        super(expression);
    }

    @Override
    public String toString()
    {
        return "not(" + getOperand() + ")";
    }
}
