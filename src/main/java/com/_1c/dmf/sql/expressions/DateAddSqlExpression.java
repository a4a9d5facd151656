/*
 * Immutable date-arithmetic node that adds a number of units to a date. The unit is a ChronoField,
 * and both the number and the date are SQL expressions. All three are required, and it is marked
 * only for SQL Server. toString prints them in the order part, number, date, and equals and
 * hashCode use that same order.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.time.temporal.ChronoField;

/**
 * Добавляет интервал к указанной дате.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class DateAddSqlExpression extends SqlExpression {

  // The unit to add is named by ChronoField, whose toString gives its display name, such as
  // DayOfMonth.
  private final ChronoField part;
  private final SqlExpression number;
  private final SqlExpression date;

  DateAddSqlExpression(ChronoField part, SqlExpression number, SqlExpression date) {
    Preconditions.checkNotNull(part, "part must not be null");
    Preconditions.checkNotNull(number, "number must not be null");
    Preconditions.checkNotNull(date, "date must not be null");

    this.part = part;
    this.number = number;
    this.date = date;
  }

  public ChronoField getPart() {
    return part;
  }

  public SqlExpression getNumber() {
    return number;
  }

  public SqlExpression getDate() {
    return date;
  }

  @Override
  public String toString() {
    // For example, adding N days to D prints as dateAdd(DayOfMonth, N, D).
    return "dateAdd(" + part + ", " + number + ", " + date + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DateAddSqlExpression)) {
      return false;
    }

    DateAddSqlExpression that = (DateAddSqlExpression) o;

    // Enum constants are singletons, so comparing references is enough here.
    if (part != that.part) {
      return false;
    }
    if (!number.equals(that.number)) {
      return false;
    }
    return date.equals(that.date);
  }

  @Override
  public int hashCode() {
    int result = part.hashCode();
    result = 31 * result + number.hashCode();
    result = 31 * result + date.hashCode();
    return result;
  }
}
