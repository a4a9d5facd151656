package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns {@code a AND b}.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class AndSqlExpression extends BinarySqlOperatorExpression {

    AndSqlExpression(SqlExpression leftExpression, SqlExpression rightExpression) {
        super(leftExpression, rightExpression);
    }

    @Override
    public String toString() {
        return "and(" + getLeft() + ", " + getRight() + ")";
    }
}
