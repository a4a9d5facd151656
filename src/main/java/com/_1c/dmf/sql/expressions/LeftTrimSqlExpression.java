package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns a character expression after removing the leading blanks.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class LeftTrimSqlExpression extends UnarySqlExpression {

    LeftTrimSqlExpression(SqlExpression operand) {
        super(operand);
    }

    @Override
    public String toString() {
        return "leftTrim(" + getOperand() + ")";
    }
}
