/*
 * Holds an expression that formats a date-time value into a string, with an optional style code.
 * The date-time operand is required; a null style means no style was given. equals and hashCode
 * treat a null style as its own value, so two expressions match only when both operand and style
 * match.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

import javax.annotation.Nullable;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Форматирование даты и времени в строку; {@code style} - код стиля CONVERT.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class FormatDateTimeSqlExpression extends SqlExpression {

    private final SqlExpression dateTime;
    private final Integer style;

    FormatDateTimeSqlExpression(SqlExpression dateTime, @Nullable Integer style) {
        checkNotNull(dateTime, "dateTime must not be null");
        this.dateTime = dateTime;
        this.style = style;
    }

    public SqlExpression getDateTime() {
        return dateTime;
    }

    @Nullable
    public Integer getStyle() {
        return style;
    }

    @Override
    public String toString() {
        // The style is appended only when present: with no style this prints "formatDateTime(x)",
        // and with style 3 it prints "formatDateTime(x, 3)".
        return "formatDateTime(" + dateTime + (style != null ? ", " + style : "") + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FormatDateTimeSqlExpression)) {
            return false;
        }
        FormatDateTimeSqlExpression that = (FormatDateTimeSqlExpression) o;
        if (!dateTime.equals(that.dateTime)) {
            return false;
        }
        // Null-aware comparison: two null styles are equal, while a null and a non-null style are
        // not.
        return style != null ? style.equals(that.style) : that.style == null;
    }

    @Override
    public int hashCode() {
        int result = dateTime.hashCode();
        // A null style adds 0, which keeps the hash consistent with the null handling in equals.
        result = 31 * result + (style != null ? style.hashCode() : 0);
        return result;
    }
}
