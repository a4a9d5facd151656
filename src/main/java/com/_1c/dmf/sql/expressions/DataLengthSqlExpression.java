/*
 * Byte-length node over one expression, marked only for SQL Server. It keeps its operand in
 * UnarySqlExpression and prints as dataLength(operand).
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Возвращает количество байт, используемых представлением выражения.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class DataLengthSqlExpression extends UnarySqlExpression  {

  DataLengthSqlExpression(SqlExpression expression) {
    super(expression);
  }

  @Override
  public String toString() {
    return "dataLength(" + getOperand() + ")";
  }
}
