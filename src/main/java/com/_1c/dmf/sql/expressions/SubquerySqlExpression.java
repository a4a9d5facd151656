/*
 * Embeds a SELECT statement as an operand inside a larger expression. The wrapped SelectOperator
 * is required, and printing, equality and hashing are all passed on to it.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.operators.SelectOperator;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Подзапрос SELECT внутри выражения.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class SubquerySqlExpression extends SqlExpression {

    private final SelectOperator subquery;

    SubquerySqlExpression(SelectOperator subquery) {
        checkNotNull(subquery, "subquery must not be null");
        this.subquery = subquery;
    }

    public SelectOperator getSubquery() {
        return subquery;
    }

    @Override
    public String toString() {
        // The nested statement prints through its own toString, so the whole subquery appears
        // inside the wrapper's parentheses.
        return "subquery(" + subquery + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubquerySqlExpression)) {
            return false;
        }
        SubquerySqlExpression that = (SubquerySqlExpression) o;
        // Two subqueries match exactly when their SelectOperator objects are equal under that
        // class's own equals.
        return subquery.equals(that.subquery);
    }

    @Override
    public int hashCode() {
        return subquery.hashCode();
    }
}
