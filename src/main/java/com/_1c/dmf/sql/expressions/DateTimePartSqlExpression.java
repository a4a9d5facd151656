/*
 * Holds one node of an SQL expression tree that extracts a calendar or clock field, given as a
 * ChronoField, from a datetime sub-expression. Both values are fixed at construction and exposed
 * through getters. Equality, hashing and the text form are built from exactly these two fields, so
 * two nodes with the same field over equal sub-expressions are interchangeable as values.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.time.temporal.ChronoField;

/**
 * Expects a {@code datetime} argument and returns the specified date part of the argument as a signed integer value.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class DateTimePartSqlExpression extends SqlExpression {

    private final ChronoField part;

    private final SqlExpression expression;

    // Package-private, so only code in this package can create nodes. A null part or expression
    // fails here with a NullPointerException carrying the given message, before any field is
    // assigned.
    DateTimePartSqlExpression(ChronoField part, SqlExpression expression) {
        super();
        Preconditions.checkNotNull(part, "part must not be null");
        Preconditions.checkNotNull(expression, "expression must not be null");
        this.part = part;
        this.expression = expression;
    }

    public ChronoField getPart() {
        return part;
    }

    public SqlExpression getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        // Nests the sub-expression's own text, so trees print recursively as dateTimePart(part,
        // inner).
        return "dateTimePart(" + part + ", " + expression + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make equality asymmetric.
        if (!(o instanceof DateTimePartSqlExpression)) {
            return false;
        }
        DateTimePartSqlExpression that = (DateTimePartSqlExpression) o;
        // ChronoField is an enum, so a reference comparison is enough here.
        if (part != that.part) {
            return false;
        }
        return expression.equals(that.expression);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, keeping equal nodes on equal hashes.
        int result = part.hashCode();
        result = 31 * result + expression.hashCode();
        return result;
    }
}
