/*
 * Models an SQL remainder as a binary node whose operands are kept by BinarySqlOperatorExpression.
 * Only the modulo text form is added here.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns dividend modulo divisor.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class ModuloSqlExpression extends BinarySqlOperatorExpression {

    // The dividend is stored as the left operand and the divisor as the right, so swapping the
    // arguments changes the result.
    ModuloSqlExpression(SqlExpression dividend, SqlExpression divisor) {
        super(dividend, divisor);
    }

    @Override
    public String toString() {
        return "modulo(" + getLeft() + ", " + getRight() + ")";
    }
}
