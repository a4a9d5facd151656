/*
 * Models binary addition of two operands stored by the operator base class; only the text form is
 * defined here, and only classes in this package can create it.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents binary plus "+".
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class PlusSqlExpression extends BinarySqlOperatorExpression
{
    PlusSqlExpression(SqlExpression leftExpression, SqlExpression rightExpression)
    {
        super(leftExpression, rightExpression);
    }

    @Override
    public String toString()
    {
        return "plus(" + getLeft() + ", " + getRight() + ")";
    }
}
