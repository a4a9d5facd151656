/*
 * Represents a membership test of one expression against a non-empty set of candidate expressions,
 * as an immutable node. The constructor rejects null arguments and an empty set, so toString
 * always has at least one candidate to print. Because the candidates are held in an ImmutableSet,
 * duplicates have already collapsed, and equals compares the candidates without regard to order.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

/**
 * Returns 1 if {@code testExpression} is one of the {@code expressions}.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class InSqlExpression extends SqlExpression {

    private final SqlExpression testExpression;

    private final ImmutableSet<SqlExpression> expressions;

    InSqlExpression(SqlExpression testExpression, ImmutableSet<SqlExpression> expressions) {
        super();
        Preconditions.checkNotNull(testExpression, "testExpression must not be null");
        Preconditions.checkNotNull(expressions, "expressions must not be null");
        // An empty set fails with IllegalArgumentException rather than NullPointerException.
        Preconditions.checkArgument(!expressions.isEmpty(), "expressions must not be empty");
        this.testExpression = testExpression;
        this.expressions = expressions;
    }

    public SqlExpression getTestExpression() {
        return testExpression;
    }

    public ImmutableSet<SqlExpression> getExpressions() {
        return expressions;
    }

    @Override
    public String toString() {
        // Candidates print in the set's iteration order, so {a, b} tested against t gives in(t, a,
        // b).
        return "in(" + testExpression + ", " + Joiner.on(", ").join(expressions) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InSqlExpression)) {
            return false;
        }
        InSqlExpression that = (InSqlExpression) o;
        if (!testExpression.equals(that.testExpression)) {
            return false;
        }
        // Set equality ignores order, so nodes built from {a, b} and {b, a} are equal and, by the
        // Set hashCode contract, hash equally.
        return expressions.equals(that.expressions);
    }

    @Override
    public int hashCode() {
        int result = testExpression.hashCode();
        result = 31 * result + expressions.hashCode();
        return result;
    }
}
