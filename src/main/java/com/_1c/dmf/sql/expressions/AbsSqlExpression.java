/*
 * Absolute-value SQL expression over one numeric operand, marked for SQL Server and PostgreSQL;
 * the operand is held by UnarySqlExpression.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class AbsSqlExpression extends UnarySqlExpression {

  // Package-private, so only code in this package can build it.
  AbsSqlExpression(SqlExpression numericExpression) {
    super(numericExpression);
  }

  @Override
  public String toString() {
    return "abs(" + getOperand() + ")";
  }
}
