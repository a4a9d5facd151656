/*
 * Models the signum of one numeric operand stored by the unary base class; this class defines only
 * its text form, and only package code can construct it.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents mathematics sign function signum(x)
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class SignSqlExpression extends UnarySqlExpression
{
    SignSqlExpression(SqlExpression numericExpression)
    {
        super(numericExpression);
    }

    @Override
    public String toString()
    {
        return "sign(" + getOperand() + ")";
    }
}
