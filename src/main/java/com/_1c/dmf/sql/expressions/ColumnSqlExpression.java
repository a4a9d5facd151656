/*
 * Immutable reference to a table column by SqlIdentifier, optionally qualified by an
 * AliasedTableSource, and marked for SQL Server and PostgreSQL. The name is required, while the
 * table source may be null. toString, equals and hashCode all treat a null source as a distinct
 * value rather than an error.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.operators.AliasedTableSource;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * Ссылка на поле таблицы.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class ColumnSqlExpression extends SqlExpression {

  // Null when the column is not tied to a particular aliased source.
  private final AliasedTableSource tableSource;
  private final SqlIdentifier name;

  ColumnSqlExpression(@Nullable AliasedTableSource tableSource, SqlIdentifier name) {
    Preconditions.checkNotNull(name, "name must not be null");
    this.tableSource = tableSource;
    this.name = name;
  }

  public SqlIdentifier getName() {
    return name;
  }

  @Nullable
  public AliasedTableSource getTableSource() {
    return tableSource;
  }

  @Override
  public String toString() {
    // A qualified column prints as column(S, N) and an unqualified one as column(N).
    return "column(" + (tableSource != null ? tableSource + ", " : "") + name + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ColumnSqlExpression)) {
      return false;
    }

    ColumnSqlExpression that = (ColumnSqlExpression) o;

    // A null source equals only another null source, so an unqualified column never equals a
    // qualified one with the same name.
    if (tableSource != null ? !tableSource.equals(that.tableSource) : that.tableSource != null) {
      return false;
    }
    return name.equals(that.name);
  }

  @Override
  public int hashCode() {
    int result = tableSource != null ? tableSource.hashCode() : 0;
    result = 31 * result + name.hashCode();
    return result;
  }
}
