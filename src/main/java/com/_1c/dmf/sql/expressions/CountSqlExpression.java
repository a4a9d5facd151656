/*
 * Stateless SQL count-of-rows-in-group node that prints as count(), marked for SQL Server and
 * PostgreSQL.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Возврат количества элементов в группе.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class CountSqlExpression extends SqlExpression {

  CountSqlExpression() {}

  @Override
  public String toString() {
    return "count()";
  }

  @Override
  public boolean equals(Object o) {
    // With no fields, all instances are interchangeable, so any two compare equal and share the
    // class hash.
    return this == o || o instanceof CountSqlExpression;
  }

  @Override
  public int hashCode() {
    return getClass().hashCode();
  }
}
