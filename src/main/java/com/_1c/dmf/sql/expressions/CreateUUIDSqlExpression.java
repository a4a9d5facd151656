/*
 * Stateless node for a database-generated UUID, marked only for SQL Server.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Выражение, возвращающее {@link java.util.UUID}.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class CreateUUIDSqlExpression extends SqlExpression {

  CreateUUIDSqlExpression() {}

  // All instances are equal and hash alike because the node has no fields; toString is not
  // overridden.
  @Override
  public boolean equals(Object o) {
    return this == o || o instanceof CreateUUIDSqlExpression;
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }
}
