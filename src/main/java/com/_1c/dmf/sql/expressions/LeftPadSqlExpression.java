/*
 * Represents left-padding a string expression with a fill expression up to a length expression, as
 * an immutable node. All three operands are expressions rather than literals, and the constructor
 * checks them only for null. equals and hashCode use string, length and fill in that order.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

/**
 * Returns {@code string} left-padded with the fill {@code string} to a length of length characters.
 *
 * Supported on: <ul><li>PostgreSQL</li></ul>
 */
@SupportedDatabases({DatabaseType.POSTGRESQL})
public final class LeftPadSqlExpression extends SqlExpression {

    private final SqlExpression string;

    private final SqlExpression length;

    private final SqlExpression fill;

    // Argument order is string, length, fill, the same order used by toString, equals and
    // hashCode.
    LeftPadSqlExpression(SqlExpression string, SqlExpression length, SqlExpression fill) {
        super();
        Preconditions.checkNotNull(string, "string must not be null");
        Preconditions.checkNotNull(length, "length must not be null");
        Preconditions.checkNotNull(fill, "fill must not be null");
        this.string = string;
        this.length = length;
        this.fill = fill;
    }

    public SqlExpression getString() {
        return string;
    }

    public SqlExpression getLength() {
        return length;
    }

    public SqlExpression getFill() {
        return fill;
    }

    @Override
    public String toString() {
        // Operands printing as s, 5 and 0 yield leftPad(s, 5, 0).
        return "leftPad(" + string + ", " + length + ", " + fill + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeftPadSqlExpression)) {
            return false;
        }
        LeftPadSqlExpression that = (LeftPadSqlExpression) o;
        if (!string.equals(that.string)) {
            return false;
        }
        if (!length.equals(that.length)) {
            return false;
        }
        return fill.equals(that.fill);
    }

    @Override
    public int hashCode() {
        // Folding with 31 keeps the three fields order-sensitive, so swapping string and fill
        // changes the hash in most cases.
        int result = string.hashCode();
        result = 31 * result + length.hashCode();
        result = 31 * result + fill.hashCode();
        return result;
    }
}
