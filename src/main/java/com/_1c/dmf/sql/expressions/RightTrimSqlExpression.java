/*
 * Models trimming of trailing whitespace from one operand held by the unary base class; it only
 * adds a text form and is created from within this package.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Trims trailing whitespace characters from a string.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class RightTrimSqlExpression extends UnarySqlExpression
{
    RightTrimSqlExpression(SqlExpression operand)
    {
        super(operand);
    }

    @Override
    public String toString()
    {
        return "rightTrim(" + getOperand() + ")";
    }
}
