/*
 * Describes the PostgreSQL int4 type as a parameterless SqlType mapped to Integer, with all
 * instances equal to one another.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code int4}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class Int4PostgresqlType extends SqlType {
    Int4PostgresqlType() {}

    @Override
    public Class<?> getValueType() {
        return Integer.class;
    }

    @Override
    public String toString() {
        return "int4()";
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        // The class hash keeps hashing consistent with class-only equality, so any instance works
        // as the same map key.
        return getClass().hashCode();
    }
}
