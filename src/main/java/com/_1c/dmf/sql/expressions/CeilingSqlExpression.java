/*
 * Ceiling of a single SQL operand, marked for MS SQL Server and PostgreSQL. It renders as
 * ceiling(<operand>), using the operand's own toString.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Возвращение наименьшего целого числа, которое больше или равно заданному аргументу.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class CeilingSqlExpression extends UnarySqlExpression {

  CeilingSqlExpression(SqlExpression operand) {
    super(operand);
  }

  @Override
  public String toString() {
    return "ceiling(" + getOperand() + ")";
  }
}
