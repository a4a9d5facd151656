/*
 * Represents a named query parameter as an expression node. The name is a required SqlIdentifier,
 * and equality and hashing are passed on to it, so two parameters with the same name are
 * interchangeable.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SupportedDatabases;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Именованный параметр запроса.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class ParamSqlExpression extends SqlExpression {

    private final SqlIdentifier paramName;

    ParamSqlExpression(SqlIdentifier paramName) {
        checkNotNull(paramName, "paramName must not be null");
        this.paramName = paramName;
    }

    public SqlIdentifier getParamName() {
        return paramName;
    }

    @Override
    public String toString() {
        // Prints the bare name, so param(id) for the identifier "id".
        return "param(" + paramName + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParamSqlExpression)) {
            return false;
        }
        ParamSqlExpression that = (ParamSqlExpression) o;
        // SqlIdentifier compares names case-sensitively, so parameters named "id" and "ID" are
        // different.
        return paramName.equals(that.paramName);
    }

    @Override
    public int hashCode() {
        return paramName.hashCode();
    }
}
