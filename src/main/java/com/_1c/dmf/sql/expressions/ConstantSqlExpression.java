/*
 * Holds a typed SQL constant, and the constructor checks that type and value agree and are
 * Serializable. A null type stands for the SQL null constant and requires a null value. A non-null
 * type may still carry a null value. Equality compares types directly and values through
 * V8Objects.valueEquals.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.common.V8Objects;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Arrays;

import javax.annotation.Nullable;

/**
 * Выражение, представляющее собой константу.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class ConstantSqlExpression extends SqlExpression {

  // Тип null означает константу null
  private final SqlType type;

  // Значение null означает null
  private final Object value;

  ConstantSqlExpression(@Nullable SqlType type, @Nullable Object value) {
    // This amounts to value == null || type != null, so only a null type forbids a value.
    Preconditions.checkArgument((type == null && value == null) || type != null, "value must be null if type is null");
    // The class must match exactly, not by instanceof, so a subclass of the value type is
    // rejected. The first check makes type non-null whenever value is non-null.
    Preconditions.checkArgument(
        value == null || type.getValueType().equals(value.getClass()),
        "value must be instance of %s, but value is instance of %s",
        type == null ? "null" : type.getValueType(),
        value == null ? "null" : value.getClass());
    Preconditions.checkArgument(
        type == null || Serializable.class.isAssignableFrom(type.getValueType()),
        "type.getValueType() (actual value is %s) must be serializable",
        type == null ? "null" : type.getValueType());
    Preconditions.checkArgument(
        value == null || value instanceof Serializable,
        "value (actual class of value is %s) must be serializable",
        value == null ? "null" : value.getClass());
    this.type = type;
    this.value = value;
  }

  @Nullable
  public SqlType getType() {
    return type;
  }

  @Nullable
  public Object getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Byte arrays print element by element, because their default toString shows only identity. A
    // typed null prints as constant(type, null).
    return type == null ? "nullConstant()" : "constant(" + type + ", " + (value instanceof byte[] ? Arrays.toString((byte[]) value) : value) + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConstantSqlExpression)) {
      return false;
    }

    ConstantSqlExpression that = (ConstantSqlExpression) o;

    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    return V8Objects.valueEquals(value, that.value);
  }

  @Override
  public int hashCode() {
    int result = type != null ? type.hashCode() : 0;
    // Wrapping value in an array lets deepHashCode accept null and hash byte arrays by content.
    result = 31 * result + Arrays.deepHashCode(new Object[] {value});
    return result;
  }
}
