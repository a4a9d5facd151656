/*
 * Describes a PostgreSQL bit(n) type whose single parameter, the bit count, decides its text form,
 * equality and hash.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Postgresql {@code bit(n)}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class BitPostgresqlType extends SqlType {
    /**
     * Stored as given with no range check, so zero or negative counts are kept.
     */
    private final int bitCount;

    BitPostgresqlType(int bitCount) {
        this.bitCount = bitCount;
    }

    public int getBitCount() {
        return bitCount;
    }

    @Override
    public Class<?> getValueType() {
        // No Java value class is defined here, and every call throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "bit(" + bitCount + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitPostgresqlType)) {
            return false;
        }
        BitPostgresqlType that = (BitPostgresqlType) o;
        return bitCount == that.bitCount;
    }

    @Override
    public int hashCode() {
        // The hash is the count itself, so bit(8) hashes to 8.
        return bitCount;
    }
}
