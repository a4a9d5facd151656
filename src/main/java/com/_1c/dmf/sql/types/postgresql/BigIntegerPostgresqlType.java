/*
 * Describes the PostgreSQL bigint type as a parameterless SqlType mapped to Long, where every
 * instance equals every other.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code bigint}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class BigIntegerPostgresqlType extends SqlType {
    BigIntegerPostgresqlType() {}

    @Override
    public Class<?> getValueType() {
        return Long.class;
    }

    @Override
    public String toString() {
        return "bigInteger()";
    }

    @Override
    public boolean equals(Object obj) {
        // Compares by exact runtime class only, so two separately created instances are equal and
        // null is not.
        return obj != null && getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
