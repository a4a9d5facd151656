/*
 * Describes the PostgreSQL boolean type as a parameterless SqlType mapped to Boolean, with all
 * instances equal to one another.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code boolean}
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class BooleanPostgresqlType extends SqlType {
    BooleanPostgresqlType() {}

    @Override
    public Class<?> getValueType() {
        return Boolean.class;
    }

    @Override
    public String toString() {
        // Matches the factory method name PostgresqlTypes.boolean_, underscore included.
        return "boolean_()";
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
