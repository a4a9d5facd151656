package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns 1 if the {@code operand} does contain something and applies to all types of data, including blob support.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class NotNullSqlExpression extends UnarySqlExpression {

    NotNullSqlExpression(SqlExpression expression) {
        super(expression);
    }

    @Override
    public String toString() {
        return "notNull(" + getOperand() + ")";
    }
}
