/*
 * Holds a date-time literal as an immutable LocalDateTime, for use as a constant operand in SQL
 * expressions. The value must not be null. Equality and hashing depend only on that value.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

import java.time.LocalDateTime;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Константа даты и времени.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class LocalDateTimeConstantSqlExpression extends SqlExpression {

    private final LocalDateTime value;

    LocalDateTimeConstantSqlExpression(LocalDateTime value) {
        checkNotNull(value, "value must not be null");
        this.value = value;
    }

    public LocalDateTime getValue() {
        return value;
    }

    @Override
    public String toString() {
        // LocalDateTime.toString gives its ISO-8601 form, so the printed constant shows the date
        // and time without a zone.
        return "constant(" + value + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalDateTimeConstantSqlExpression)) {
            return false;
        }
        LocalDateTimeConstantSqlExpression that = (LocalDateTimeConstantSqlExpression) o;
        // Two constants are equal when their date-times are equal to the nanosecond.
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
