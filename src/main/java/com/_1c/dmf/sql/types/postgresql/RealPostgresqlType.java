/*
 * Describes the PostgreSQL real type as a parameterless SqlType mapped to Float, with all
 * instances equal to one another.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/** Postgresql {@code real} */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class RealPostgresqlType extends SqlType {
    RealPostgresqlType() {}

    @Override
    public Class<?> getValueType() {
        return Float.class;
    }

    @Override
    public String toString() {
        return "real()";
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Matches only this exact class and rejects null, agreeing with the class-based hash
        // above.
        return obj != null && getClass().equals(obj.getClass());
    }
}
