/*
 * Checksum of a single operand, marked as supported only on MS SQL Server. It renders as
 * checksum(<operand>) from the operand's toString.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Вычисление контрольной суммы строки.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class ChecksumSqlExpression extends UnarySqlExpression {

  ChecksumSqlExpression(SqlExpression operand) {
    super(operand);
  }

  @Override
  public String toString() {
    return "checksum(" + getOperand() + ")";
  }
}
