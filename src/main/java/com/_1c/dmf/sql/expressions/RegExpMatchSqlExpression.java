/*
 * Pairs an operand expression with a regular-expression pattern, for PostgreSQL only. The pattern
 * is kept as a plain Java string rather than as an expression node. Both parts are non-null after
 * construction, which equals and hashCode rely on, and two nodes are equal when both the operand
 * and the pattern string match.
 */
package com._1c.dmf.sql.expressions;

import static com.google.common.base.Preconditions.checkNotNull;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents SQL expression to search substring by regular expression.
 * Unlike {@code LIKE} condition regular expressions in PostgreSQL use POSIX syntax and not SQL syntax.
 * Output types of expression is boolean.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class RegExpMatchSqlExpression extends SqlExpression
{
    private final SqlExpression expression;
    private final String regExp;

    RegExpMatchSqlExpression(SqlExpression expression, String regExp)
    {
        checkNotNull(expression, "expression must not be null");
        // The pattern is stored verbatim; nothing here compiles it or checks its syntax.
        checkNotNull(regExp, "regExp must not be null");

        this.expression = expression;
        this.regExp = regExp;
    }

    public SqlExpression getExpression()
    {
        return expression;
    }

    public String getRegExp()
    {
        return regExp;
    }

    @Override
    public String toString()
    {
        return "regExpMatch(" + expression + ", " + regExp + ")";
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof RegExpMatchSqlExpression))
        {
            return false;
        }

        RegExpMatchSqlExpression that = (RegExpMatchSqlExpression)o;

        if (!expression.equals(that.expression))
        {
            return false;
        }
        return regExp.equals(that.regExp);
    }

    @Override
    public int hashCode()
    {
        int result = expression.hashCode();
        // Mixes the operand hash with the pattern hash using the usual 31 multiplier, covering the
        // same two fields that equals compares.
        result = 31*result + regExp.hashCode();
        return result;
    }
}
