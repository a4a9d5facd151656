/*
 * Describes the PostgreSQL timestamp type as a parameterless SqlType mapped to LocalDateTime, with
 * all instances equal to one another.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

import java.time.LocalDateTime;

/**
 * Postgresql {@code timestamp}.
 * Без часового пояса.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class TimestampPostgresqlType extends SqlType {
    TimestampPostgresqlType() {}

    @Override
    public Class<?> getValueType() {
        return LocalDateTime.class;
    }

    @Override
    public String toString() {
        return "timestamp()";
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the runtime class only, so every instance equals every other and none equals
        // null, and hashCode uses the same class.
        return obj != null && getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
