/*
 * Describes the PostgreSQL mchar type with a fixed length, mapped to String, where the length
 * alone decides text form, equality and hash.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code mchar}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class MCharPostgresqlType extends SqlType {
    /**
     * Kept without validation, so whatever int the factory receives is stored.
     */
    private final int length;

    MCharPostgresqlType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    public Class<?> getValueType() {
        return String.class;
    }

    @Override
    public String toString() {
        return "mchar(" + length + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MCharPostgresqlType)) {
            return false;
        }
        MCharPostgresqlType that = (MCharPostgresqlType) o;
        return length == that.length;
    }

    @Override
    public int hashCode() {
        // The hash is the length itself, so mchar(10) hashes to 10, which is consistent with
        // equals.
        return length;
    }
}
