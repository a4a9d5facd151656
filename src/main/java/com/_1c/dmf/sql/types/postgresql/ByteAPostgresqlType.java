/*
 * Describes the PostgreSQL bytea type mapped to byte arrays, with one flag, plainStorage, that is
 * the sole input to its text form, equality and hash.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code bytea}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class ByteAPostgresqlType extends SqlType {
    private final boolean plainStorage;

    ByteAPostgresqlType(boolean plainStorage) {
        this.plainStorage = plainStorage;
    }

    public boolean isPlainStorage() {
        return plainStorage;
    }

    @Override
    public Class<?> getValueType() {
        return byte[].class;
    }

    @Override
    public String toString() {
        // Prints the flag, for example bytea(true) for plain storage.
        return "bytea(" + plainStorage + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ByteAPostgresqlType)) {
            return false;
        }
        ByteAPostgresqlType that = (ByteAPostgresqlType) o;
        return plainStorage == that.plainStorage;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so the two possible values hash apart and equal instances
        // hash alike.
        return plainStorage ? 1 : 0;
    }
}
