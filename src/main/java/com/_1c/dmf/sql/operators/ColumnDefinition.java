/*
 * Describes one column as an immutable value: a required SqlType, nullable and primary-key flags,
 * and optional default and computed expressions. The with... methods return new copies with one
 * property changed, so callers derive variants without mutating a shared definition. Equality and
 * hashing treat the two optional expressions null-safely, and toString lists only the properties
 * that are set.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.evaluation.Evaluable;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlType;

import javax.annotation.Nullable;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Represents a column definition.
 */
public final class ColumnDefinition extends Evaluable {

    private final SqlType sqlType;
    private final boolean nullable;
    private final boolean primaryKey;
    private final SqlExpression defaultExpression;
    private final SqlExpression computedExpression;

    /**
     * Package-private. Only sqlType is checked, so either expression may be null, and both may be
     * set at once.
     */
    ColumnDefinition(SqlType sqlType,
                     boolean nullable,
                     boolean primaryKey,
                     @Nullable SqlExpression defaultExpression,
                     @Nullable SqlExpression computedExpression) {
        checkNotNull(sqlType, "sqlType must not be null");
        this.sqlType = sqlType;
        this.nullable = nullable;
        this.primaryKey = primaryKey;
        this.defaultExpression = defaultExpression;
        this.computedExpression = computedExpression;
    }

    public SqlType getSqlType() {
        return sqlType;
    }

    public boolean isNullable() {
        return nullable;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    /**
     * True exactly when a default expression is present; there is no matching method for the
     * computed expression, so callers test its getter for null instead.
     */
    public boolean hasDefault() {
        return defaultExpression != null;
    }

    @Nullable
    public SqlExpression getDefaultExpression() {
        return defaultExpression;
    }

    @Nullable
    public SqlExpression getComputedExpression() {
        return computedExpression;
    }

    @Override
    public String toString() {
        // Omits false flags and null expressions. With nullable true, primaryKey false and a
        // default d, it prints define(t, nullable(), d). Default and computed expressions print in
        // the same plain form, the default first.
        return  "define(" + sqlType +
                (nullable ? ", nullable()" : "") +
                (primaryKey ? ", primaryKey()" : "") +
                (defaultExpression != null ? ", " + defaultExpression : "") +
                (computedExpression != null ? ", " + computedExpression : "") +
                ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColumnDefinition)) {
            return false;
        }
        
        final ColumnDefinition that = (ColumnDefinition) o;
        
        if (nullable != that.nullable) {
            return false;
        }
        if (primaryKey != that.primaryKey) {
            return false;
        }
        if (!sqlType.equals(that.sqlType)) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, one null and one non-null are not, and
        // otherwise equals decides.
        if (defaultExpression != null ? !defaultExpression.equals(that.defaultExpression) : that.defaultExpression != null) {
            return false;
        }
        return computedExpression != null ? computedExpression.equals(that.computedExpression) : that.computedExpression == null;
    }

    @Override
    public int hashCode() {
        int result = sqlType.hashCode();
        result = 31 * result + (nullable ? 1 : 0);
        result = 31 * result + (primaryKey ? 1 : 0);
        // A missing expression contributes 0, yet it still shifts the hash through the 31
        // multiplier.
        result = 31 * result + (defaultExpression != null ? defaultExpression.hashCode() : 0);
        result = 31 * result + (computedExpression != null ? computedExpression.hashCode() : 0);
        return result;
    }

    public ColumnDefinition withNullable(boolean nullable) {
        return new ColumnDefinition(this.sqlType, nullable, this.primaryKey, this.defaultExpression, this.computedExpression);
    }

    public ColumnDefinition withPrimaryKey(boolean primaryKey) {
        return new ColumnDefinition(this.sqlType, this.nullable, primaryKey, this.defaultExpression, this.computedExpression);
    }

    /**
     * Unlike the other with... methods, this one rejects null; clearing the default goes through
     * withoutDefault.
     */
    public ColumnDefinition withDefault(SqlExpression defaultExpression) {
        checkNotNull(defaultExpression, "defaultExpression must not be null");
        return new ColumnDefinition(this.sqlType, this.nullable, this.primaryKey, defaultExpression, this.computedExpression);
    }

    public ColumnDefinition withoutDefault() {
        return new ColumnDefinition(this.sqlType, this.nullable, this.primaryKey, null, this.computedExpression);
    }

}
