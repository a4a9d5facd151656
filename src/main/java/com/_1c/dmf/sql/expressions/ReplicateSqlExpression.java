/*
 * Models repetition of a string operand by a count operand. They are passed to the binary base
 * class as first and second, and the text form keeps that order, with the string first and the
 * count second.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Repeats string integer-expression times.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class ReplicateSqlExpression extends BinarySqlExpression
{
    ReplicateSqlExpression(SqlExpression stringExpression, SqlExpression integerExpression)
    {
        super(stringExpression, integerExpression);
    }

    @Override
    public String toString()
    {
        return "replicate(" + getFirst() + ", " + getSecond() + ")";
    }
}
