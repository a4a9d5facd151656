/*
 * Keeps one non-null operand for its subclasses and defines value equality for all of them: two
 * instances are equal only when they have exactly the same runtime class and equal operands, and
 * the hash combines the class's hash with the operand's hash.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * A SQL expression that contains only one operand.
 */
public abstract class UnarySqlExpression extends SqlExpression {

    private final SqlExpression operand;

    protected UnarySqlExpression(SqlExpression operand) {
        checkNotNull(operand, "operand must not be null");
        this.operand = operand;
    }

    public SqlExpression getOperand() {
        return operand;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares runtime classes instead of using instanceof, so two different unary subclasses
        // wrapping the same operand are never equal.
        if (o == null || !this.getClass().equals(o.getClass())) {
            return false;
        }

        final UnarySqlExpression that = (UnarySqlExpression) o;

        return getOperand().equals(that.getOperand());
    }

    @Override
    public int hashCode() {
        int result = this.getClass().hashCode();
        result = 31 * result + getOperand().hashCode();
        return result;
    }

}
