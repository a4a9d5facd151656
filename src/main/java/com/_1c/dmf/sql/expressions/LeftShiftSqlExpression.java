package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Returns the result of the leftShift operator. The leftShift operator shifts the {@code left} bit pattern left by a
 * number of places determined by the value of the {@code right}.
 *
 * Supported on: <ul><li>PostgreSQL</li></ul>
 */
@SupportedDatabases({DatabaseType.POSTGRESQL})
public final class LeftShiftSqlExpression extends BinarySqlOperatorExpression {

    LeftShiftSqlExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }

    @Override
    public String toString() {
        return "leftShift(" + getLeft() + ", " + getRight() + ")";
    }
}
