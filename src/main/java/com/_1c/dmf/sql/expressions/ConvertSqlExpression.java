/*
 * Immutable typed conversion node that holds the expression, the target type, an optional integer
 * style and a flag that picks the null-on-error form. It is marked only for SQL Server. The
 * constructor requires the expression and the type, while the style may be null. The flag and the
 * style both change what toString prints and what equals compares.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Явное преобразование типов с использованием возможностей стилей.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class ConvertSqlExpression extends SqlExpression {

  // Chooses the form of the node: true prints as tryConvert, false as convert, and the two forms
  // are never equal.
  private final boolean nullIfError;
  private final SqlExpression expression;
  private final SqlType dataType;
  // Boxed so that null can mean no style; a null style is omitted from the printed form.
  private final Integer style;

  ConvertSqlExpression(
      boolean nullIfError,
      SqlExpression expression,
      SqlType dataType,
      @Nullable Integer style) {
    Preconditions.checkNotNull(expression, "expression must not be null");
    Preconditions.checkNotNull(dataType, "dataType must not be null");
    this.nullIfError = nullIfError;
    this.expression = expression;
    this.dataType = dataType;
    this.style = style;
  }

  public boolean isNullIfError() {
    return nullIfError;
  }

  public SqlExpression getExpression() {
    return expression;
  }

  public SqlType getDataType() {
    return dataType;
  }

  @Nullable
  public Integer getStyle() {
    return style;
  }

  @Override
  public String toString() {
    // For example, nullIfError true with style 3 prints tryConvert(E, T, 3), and false with no
    // style prints convert(E, T).
    return (nullIfError ? "tryConvert(" : "convert(")
        + expression + ", " + dataType + (style != null ? ", " + style : "") + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConvertSqlExpression)) {
      return false;
    }

    ConvertSqlExpression that = (ConvertSqlExpression) o;

    if (nullIfError != that.nullIfError) {
      return false;
    }
    if (!expression.equals(that.expression)) {
      return false;
    }
    if (!dataType.equals(that.dataType)) {
      return false;
    }
    // A null style matches only another null style, so a conversion with no style differs from one
    // with any style.
    return style != null ? style.equals(that.style) : that.style == null;
  }

  @Override
  public int hashCode() {
    // The flag enters the hash as 1 or 0, and each later field is mixed in with a factor of 31.
    int result = nullIfError ? 1 : 0;
    result = 31 * result + expression.hashCode();
    result = 31 * result + dataType.hashCode();
    result = 31 * result + (style != null ? style.hashCode() : 0);
    return result;
  }
}
