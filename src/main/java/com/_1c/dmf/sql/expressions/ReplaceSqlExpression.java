/*
 * Models a three-operand string replacement whose parts are all expression nodes: the source
 * string, the searched pattern and the substitute. It is supported for both database types. The
 * constructor rejects null for each part, so equals and hashCode use all three fields without null
 * checks. The argument order is significant: swapping pattern and substitute gives an unequal
 * node.
 */
package com._1c.dmf.sql.expressions;

import static com.google.common.base.Preconditions.checkNotNull;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class ReplaceSqlExpression extends SqlExpression
{
    private final SqlExpression string;
    private final SqlExpression pattern;
    private final SqlExpression stringToReplace;

    ReplaceSqlExpression(SqlExpression string, SqlExpression pattern, SqlExpression stringToReplace)
    {
        checkNotNull(string, "string must not be null");
        checkNotNull(pattern, "pattern must not be null");
        checkNotNull(stringToReplace, "stringToReplace must not be null");

        this.string = string;
        this.pattern = pattern;
        this.stringToReplace = stringToReplace;
    }

    public SqlExpression getString()
    {
        return string;
    }

    public SqlExpression getPattern()
    {
        return pattern;
    }

    public SqlExpression getStringToReplace()
    {
        return stringToReplace;
    }

    @Override
    public String toString()
    {
        return "replace(" + string + ", " + pattern + ", " + stringToReplace + ")";
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ReplaceSqlExpression))
        {
            return false;
        }

        ReplaceSqlExpression that = (ReplaceSqlExpression)o;

        // Fields are compared in declaration order, and the first mismatch ends the comparison.
        if (!string.equals(that.string))
        {
            return false;
        }
        if (!pattern.equals(that.pattern))
        {
            return false;
        }
        return stringToReplace.equals(that.stringToReplace);
    }

    @Override
    public int hashCode()
    {
        int result = string.hashCode();
        result = 31*result + pattern.hashCode();
        // Each step multiplies the running hash by 31 before adding the next field; for example,
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        result = 31*result + stringToReplace.hashCode();
        return result;
    }
}
