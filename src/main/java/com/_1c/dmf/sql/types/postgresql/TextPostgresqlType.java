/*
 * Describes the PostgreSQL text type as a parameterless SqlType mapped to String, with all
 * instances equal to one another.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code text}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class TextPostgresqlType extends SqlType {
    TextPostgresqlType() {}

    @Override
    public Class<?> getValueType() {
        // Shares String with mchar, so only equals tells the two types apart.
        return String.class;
    }

    @Override
    public String toString() {
        return "text()";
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
