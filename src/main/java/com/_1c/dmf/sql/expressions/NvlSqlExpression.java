/*
 * Models substitution of a second operand when the first is null; both operands are held by the
 * binary base class, and this class adds only a text form.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents ISNULL(a, b) operation
 * Output = (a IS NULL) ? b : a
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class NvlSqlExpression extends BinarySqlExpression
{
    NvlSqlExpression(SqlExpression first, SqlExpression second)
    {
        super(first, second);
    }

    @Override
    public String toString()
    {
        return "nvl(" + getFirst() + ", " + getSecond() + ")";
    }
}
