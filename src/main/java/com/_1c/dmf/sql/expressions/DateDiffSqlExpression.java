/*
 * Represents a date-difference call as an immutable expression node holding a ChronoField unit and
 * two operand expressions. The package-private constructor rejects null arguments, so toString,
 * equals and hashCode can dereference every field without checks. equals and hashCode both use all
 * three fields in the same order, so equal nodes always hash equally and can serve as set members
 * or map keys.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.time.temporal.ChronoField;

/**
 * Returns the count (as a signed integer value) of the specified date part boundaries crossed between the specified
 * startDate and endDate.
 *
 * Supported on: <ul><li>MS SQL Server</li></ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class DateDiffSqlExpression extends SqlExpression {

    private final ChronoField part;

    private final SqlExpression startDate;

    private final SqlExpression endDate;

    // Only code in this package can call it; a null part, startDate or endDate fails with a
    // NullPointerException carrying the matching message.
    DateDiffSqlExpression(ChronoField part, SqlExpression startDate, SqlExpression endDate) {
        super();
        Preconditions.checkNotNull(part, "part must not be null");
        Preconditions.checkNotNull(startDate, "startDate must not be null");
        Preconditions.checkNotNull(endDate, "endDate must not be null");
        this.part = part;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public ChronoField getPart() {
        return part;
    }

    public SqlExpression getStartDate() {
        return startDate;
    }

    public SqlExpression getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        // ChronoField prints its display name, so ChronoField.YEAR with operands printing as a and
        // b gives dateDiff(Year, a, b).
        return "dateDiff(" + part + ", " + startDate + ", " + endDate + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateDiffSqlExpression)) {
            return false;
        }
        DateDiffSqlExpression that = (DateDiffSqlExpression) o;
        // ChronoField is an enum, so identity comparison is enough.
        if (part != that.part) {
            return false;
        }
        if (!startDate.equals(that.startDate)) {
            return false;
        }
        return endDate.equals(that.endDate);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier 31; int overflow simply wraps.
        int result = part.hashCode();
        result = 31 * result + startDate.hashCode();
        result = 31 * result + endDate.hashCode();
        return result;
    }
}
