/*
 * Base for SQL expressions with two required operands, giving value equality over both operands
 * and the concrete class.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com.google.common.base.Preconditions;

public abstract class BinarySqlExpression extends SqlExpression {

  private final SqlExpression first;
  private final SqlExpression second;

  protected BinarySqlExpression(SqlExpression first, SqlExpression second) {
    Preconditions.checkNotNull(first, "first must not be null");
    Preconditions.checkNotNull(second, "second must not be null");
    this.first = first;
    this.second = second;
  }

  public SqlExpression getFirst() {
    return first;
  }

  public SqlExpression getSecond() {
    return second;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof keeps two different subclasses with the
    // same operands unequal, which matches the class hash folded into hashCode.
    if (o == null || !getClass().equals(o.getClass())) {
      return false;
    }

    BinarySqlExpression that = (BinarySqlExpression) o;
    if (!getFirst().equals(that.getFirst())) {
      return false;
    }
    return getSecond().equals(that.getSecond());
  }

  @Override
  public int hashCode() {
    // Starting from the class hash separates subclasses that share operands, so hashCode stays
    // consistent with equals.
    int result = getClass().hashCode();
    result = 31 * result + getFirst().hashCode();
    result = 31 * result + getSecond().hashCode();
    return result;
  }
}
