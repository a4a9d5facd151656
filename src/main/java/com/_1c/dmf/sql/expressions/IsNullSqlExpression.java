package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns 1 if {@code operand} is {@code null}.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class IsNullSqlExpression extends UnarySqlExpression {

    IsNullSqlExpression(SqlExpression expression) {
        super(expression);
    }

    @Override
    public String toString() {
        return "isNull(" + getOperand() + ")";
    }
}
