/*
 * Represents a call to an SQL function given by name, with an ordered, immutable list of argument
 * expressions. The name and the list are both required, but the list may be empty. Equality
 * requires the same name and the same arguments in the same order.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Вызов функции SQL по имени.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class SqlFunctionSqlExpression extends SqlExpression {

    private final String functionName;
    private final ImmutableList<SqlExpression> arguments;

    SqlFunctionSqlExpression(String functionName, ImmutableList<SqlExpression> arguments) {
        checkNotNull(functionName, "functionName must not be null");
        // A null list is rejected, but an empty ImmutableList is accepted and represents a call
        // with no arguments.
        checkNotNull(arguments, "arguments must not be null");
        this.functionName = functionName;
        this.arguments = arguments;
    }

    public String getFunctionName() {
        return functionName;
    }

    public ImmutableList<SqlExpression> getArguments() {
        return arguments;
    }

    @Override
    public String toString() {
        // With no arguments only the name is printed, giving sqlFunction(now); with arguments a
        // and b it prints sqlFunction(f, a, b), each argument shown through its own toString.
        return "sqlFunction(" + functionName + (arguments.isEmpty() ? "" : ", " + Joiner.on(", ").join(arguments)) + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SqlFunctionSqlExpression)) {
            return false;
        }
        SqlFunctionSqlExpression that = (SqlFunctionSqlExpression) o;
        if (!functionName.equals(that.functionName)) {
            return false;
        }
        // ImmutableList equality is element by element and order-sensitive, so f(a, b) and f(b, a)
        // are different.
        return arguments.equals(that.arguments);
    }

    @Override
    public int hashCode() {
        int result = functionName.hashCode();
        // The hash combines the name and the list hash, matching the two fields that equals
        // checks.
        result = 31 * result + arguments.hashCode();
        return result;
    }
}
