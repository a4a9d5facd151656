package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

/**
 * An infix operator with a left and a right operand.
 */
public abstract class BinarySqlOperatorExpression extends BinarySqlExpression {

    protected BinarySqlOperatorExpression(SqlExpression left, SqlExpression right) {
        super(left, right);
    }

    public SqlExpression getLeft() {
        return getFirst();
    }

    public SqlExpression getRight() {
        return getSecond();
    }
}
