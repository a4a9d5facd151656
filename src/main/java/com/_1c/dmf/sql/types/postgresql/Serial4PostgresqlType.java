/*
 * Describes the PostgreSQL serial4 type as a parameterless SqlType with class-based equality, and
 * it defines no Java value class.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code serial4}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class Serial4PostgresqlType extends SqlType {
    Serial4PostgresqlType() {}

    @Override
    public Class<?> getValueType() {
        // Every call throws UnsupportedOperationException instead of returning a class.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "serial4()";
    }

    @Override
    public boolean equals(Object obj) {
        // All instances are equal because only the runtime class is compared.
        return obj != null && getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
