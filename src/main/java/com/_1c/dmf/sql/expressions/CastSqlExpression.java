/*
 * Immutable SQL cast of one expression to a target SqlType, marked for SQL Server and PostgreSQL.
 * Both parts are required and checked for null in the package-private constructor. They are
 * printed as cast(E, T) and drive equality and hashing.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

/**
 * Преобразование значений из одного типа в другой.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class CastSqlExpression extends SqlExpression {

  private final SqlExpression expression;
  private final SqlType dataType;

  CastSqlExpression(SqlExpression expression, SqlType dataType) {
    Preconditions.checkNotNull(expression, "expression must not be null");
    Preconditions.checkNotNull(dataType, "dataType must not be null");
    this.expression = expression;
    this.dataType = dataType;
  }

  public SqlExpression getExpression() {
    return expression;
  }

  public SqlType getDataType() {
    return dataType;
  }

  @Override
  public String toString() {
    return "cast(" + expression + ", " + dataType + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CastSqlExpression)) {
      return false;
    }

    // Two casts are equal only if both the source expression and the target type are equal; the
    // class is final, so instanceof cannot match a subclass.
    CastSqlExpression that = (CastSqlExpression) o;

    if (!expression.equals(that.expression)) {
      return false;
    }
    return dataType.equals(that.dataType);
  }

  @Override
  public int hashCode() {
    // The hash combines the two parts in the same order that equals checks them.
    int result = expression.hashCode();
    result = 31 * result + dataType.hashCode();
    return result;
  }
}
