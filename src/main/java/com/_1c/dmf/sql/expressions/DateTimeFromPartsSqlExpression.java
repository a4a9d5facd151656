/*
 * Represents building a datetime from seven part expressions, year through milliseconds, as an
 * immutable node. The constructor checks each part for null in parameter order, so the first null
 * argument decides which message the NullPointerException carries. toString, equals and hashCode
 * all walk the parts in that same year-to-milliseconds order. Equal nodes hash equally because
 * both methods use all seven fields.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

/**
 * Constructs a {@code datetime} value from the specified {@code year, month, day, hours, minutes, seconds,
 * milliseconds} parts.
 *
 * Supported on: <ul><li>MS SQL Server</li></ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class DateTimeFromPartsSqlExpression extends SqlExpression {

    private final SqlExpression year;

    private final SqlExpression month;

    private final SqlExpression day;

    private final SqlExpression hours;

    private final SqlExpression minutes;

    private final SqlExpression seconds;

    private final SqlExpression milliseconds;

    // Parameter order matters: swapping month and day yields a different node, since equals
    // compares the parts position by position.
    DateTimeFromPartsSqlExpression(SqlExpression year, SqlExpression month, SqlExpression day, SqlExpression hours,
                                   SqlExpression minutes, SqlExpression seconds, SqlExpression milliseconds) {
        super();
        Preconditions.checkNotNull(year, "year must not be null");
        Preconditions.checkNotNull(month, "month must not be null");
        Preconditions.checkNotNull(day, "day must not be null");
        Preconditions.checkNotNull(hours, "hours must not be null");
        Preconditions.checkNotNull(minutes, "minutes must not be null");
        Preconditions.checkNotNull(seconds, "seconds must not be null");
        Preconditions.checkNotNull(milliseconds, "milliseconds must not be null");
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.milliseconds = milliseconds;
    }

    public SqlExpression getYear() {
        return year;
    }

    public SqlExpression getMonth() {
        return month;
    }

    public SqlExpression getDay() {
        return day;
    }

    public SqlExpression getHours() {
        return hours;
    }

    public SqlExpression getMinutes() {
        return minutes;
    }

    public SqlExpression getSeconds() {
        return seconds;
    }

    public SqlExpression getMilliseconds() {
        return milliseconds;
    }

    @Override
    public String toString() {
        // Joiner prints the seven parts comma-separated in field order, so parts printing as y,
        // mo, d, h, mi, s, ms give dateTimeFromParts(y, mo, d, h, mi, s, ms). Joiner would throw
        // on a null element, which the constructor already excludes.
        return "dateTimeFromParts(" + Joiner.on(", ").join(year, month, day, hours,
                minutes, seconds, milliseconds) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateTimeFromPartsSqlExpression)) {
            return false;
        }
        DateTimeFromPartsSqlExpression that = (DateTimeFromPartsSqlExpression) o;
        // The checks stop at the first differing part, so a mismatch on year returns before the
        // later parts are compared.
        if (!year.equals(that.year)) {
            return false;
        }
        if (!month.equals(that.month)) {
            return false;
        }
        if (!day.equals(that.day)) {
            return false;
        }
        if (!hours.equals(that.hours)) {
            return false;
        }
        if (!minutes.equals(that.minutes)) {
            return false;
        }
        if (!seconds.equals(that.seconds)) {
            return false;
        }
        return milliseconds.equals(that.milliseconds);
    }

    @Override
    public int hashCode() {
        // Folds the seven hashes left to right with multiplier 31, so the same parts in a
        // different order usually give a different hash; overflow wraps silently.
        int result = year.hashCode();
        result = 31 * result + month.hashCode();
        result = 31 * result + day.hashCode();
        result = 31 * result + hours.hashCode();
        result = 31 * result + minutes.hashCode();
        result = 31 * result + seconds.hashCode();
        result = 31 * result + milliseconds.hashCode();
        return result;
    }
}
