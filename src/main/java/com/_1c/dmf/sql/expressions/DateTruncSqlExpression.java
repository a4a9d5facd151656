/*
 * Represents truncating an expression to a ChronoField precision as an immutable node. The
 * constructor rejects null arguments. equals and hashCode both use precision and expression, so
 * two nodes that truncate equal expressions to the same field are interchangeable as set members
 * or map keys.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.time.temporal.ChronoField;

/**
 * Truncates record values of the specified {@code date} or {@code timestamp} values according to the requested
 * {@code precision}.
 *
 * Supported on: <ul><li>PostgreSQL</li></ul>
 */
@SupportedDatabases({DatabaseType.POSTGRESQL})
public final class DateTruncSqlExpression extends SqlExpression {

    private final ChronoField precision;

    private final SqlExpression expression;

    DateTruncSqlExpression(ChronoField precision, SqlExpression expression) {
        super();
        Preconditions.checkNotNull(precision, "precision must not be null");
        Preconditions.checkNotNull(expression, "expression must not be null");
        this.precision = precision;
        this.expression = expression;
    }

    public ChronoField getPrecision() {
        return precision;
    }

    public SqlExpression getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        // ChronoField prints its display name, so ChronoField.YEAR over an expression printing as
        // x gives dateTrunc(Year, x).
        return "dateTrunc(" + precision + ", " + expression + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DateTruncSqlExpression)) {
            return false;
        }
        DateTruncSqlExpression that = (DateTruncSqlExpression) o;
        // precision is an enum constant, so != compares identity, which is enough for enums.
        if (precision != that.precision) {
            return false;
        }
        return expression.equals(that.expression);
    }

    @Override
    public int hashCode() {
        int result = precision.hashCode();
        result = 31 * result + expression.hashCode();
        return result;
    }
}
