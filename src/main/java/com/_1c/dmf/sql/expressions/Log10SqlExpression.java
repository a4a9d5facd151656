package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns the 10 based logarithm of the {@code operand}.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class Log10SqlExpression extends UnarySqlExpression {

    Log10SqlExpression(SqlExpression operand) {
        super(operand);
    }

    @Override
    public String toString() {
        return "log10(" + getOperand() + ")";
    }
}
