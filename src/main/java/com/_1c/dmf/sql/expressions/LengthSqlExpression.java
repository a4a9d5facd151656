package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns the number of characters of the {@code operand}, excluding trailing blanks.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class LengthSqlExpression extends UnarySqlExpression {

    LengthSqlExpression(SqlExpression expression) {
        super(expression);
    }

    @Override
    public String toString() {
        return "length(" + getOperand() + ")";
    }
}
