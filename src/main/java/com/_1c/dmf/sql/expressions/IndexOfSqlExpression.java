/*
 * Represents finding a substring within a string as an immutable node of two operand expressions.
 * The constructor rejects a null operand. equals and hashCode use both operands in order, so the
 * pair is not symmetric: swapping string and subString gives an unequal node.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

/**
 * Returns the index of the {@code subString} in the {@code string}.
 *
 * Supported on: <ul>
 * <li>MS SQL Server</li>
 * <li>PostgreSQL</li>
 * </ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class IndexOfSqlExpression extends SqlExpression {

    private final SqlExpression string;

    private final SqlExpression subString;

    // The constructor is package-private, so only code in this package can create nodes.
    IndexOfSqlExpression(SqlExpression string, SqlExpression subString) {
        super();
        Preconditions.checkNotNull(string, "string must not be null");
        Preconditions.checkNotNull(subString, "subString must not be null");
        this.string = string;
        this.subString = subString;
    }

    public SqlExpression getString() {
        return string;
    }

    public SqlExpression getSubString() {
        return subString;
    }

    @Override
    public String toString() {
        // With operands printing as s and sub, this yields indexOf(s, sub), with the string first.
        return "indexOf(" + string + ", " + subString + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexOfSqlExpression)) {
            return false;
        }
        IndexOfSqlExpression that = (IndexOfSqlExpression) o;
        if (!string.equals(that.string)) {
            return false;
        }
        return subString.equals(that.subString);
    }

    @Override
    public int hashCode() {
        // The multiplier 31 keeps the operand order significant in the hash.
        int result = string.hashCode();
        result = 31 * result + subString.hashCode();
        return result;
    }
}
