package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Aggregate function. Returns the maximum value in the expression.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class MaxSqlExpression extends UnarySqlExpression {

    MaxSqlExpression(SqlExpression operand) {
        super(operand);
    }

    @Override
    public String toString() {
        return "max(" + getOperand() + ")";
    }
}
