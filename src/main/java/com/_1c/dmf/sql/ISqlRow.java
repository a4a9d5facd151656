/*
 * Reads typed values from one row of a query result, with each column looked up by SqlIdentifier.
 * Every getter may return null, so callers must check before unboxing the Boolean, Integer or Long
 * results into primitives.
 */
package com._1c.dmf.sql;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.annotation.Nullable;

/**
 * Строка набора данных, полученного из запроса к базе данных.
 */
public interface ISqlRow {

  @Nullable
  Boolean getBoolean(SqlIdentifier name);

  @Nullable
  BigDecimal getBigDecimal(SqlIdentifier name);

  @Nullable
  byte[] getBytes(SqlIdentifier name);

  @Nullable
  LocalDateTime getDate(SqlIdentifier name);

  @Nullable
  Integer getInteger(SqlIdentifier name);

  @Nullable
  Long getLong(SqlIdentifier name);

  @Nullable
  String getString(SqlIdentifier name);
}
