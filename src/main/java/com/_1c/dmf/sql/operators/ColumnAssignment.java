/*
 * Pairs a column name with the SQL expression assigned to it, as an immutable, serializable value
 * with field-by-field equality and hashing. Both parts must be non-null, which the package-private
 * constructor checks.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;

import java.io.Serializable;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Represents an assignment to a column.
 */
public final class ColumnAssignment implements Serializable {

    private final SqlIdentifier columnName;
    private final SqlExpression expression;

    ColumnAssignment(SqlIdentifier columnName, SqlExpression expression) {
        checkNotNull(columnName, "columnName must not be null");
        checkNotNull(expression, "expression must not be null");
        this.columnName = columnName;
        this.expression = expression;
    }

    public SqlIdentifier getColumnName() {
        return columnName;
    }

    public SqlExpression getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        // Renders, for example, assign(column(c), e): the name is wrapped in column(...), and the
        // expression prints as its own text.
        return "assign(column(" + columnName + "), " + expression + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColumnAssignment)) {
            return false;
        }

        final ColumnAssignment that = (ColumnAssignment) o;

        // The names are compared first, then the expressions; both must match for equality.
        if (!columnName.equals(that.columnName)) {
            return false;
        }
        return expression.equals(that.expression);
    }

    @Override
    public int hashCode() {
        int result = columnName.hashCode();
        result = 31 * result + expression.hashCode();
        return result;
    }

}
