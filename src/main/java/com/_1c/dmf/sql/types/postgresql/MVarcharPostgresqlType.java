/*
 * Describes the PostgreSQL mvarchar type, with an optional length, whose values are Strings. A
 * null length stands for the form without a length, and printing, equality and hashing all treat
 * null as a distinct value.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

import javax.annotation.Nullable;

/**
 * Postgresql {@code mvarchar} or {@code mvarchar(n)}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class MVarcharPostgresqlType extends SqlType {
    private final Integer length;

    MVarcharPostgresqlType(@Nullable Integer length) {
        this.length = length;
    }

    @Nullable
    public Integer getLength() {
        return length;
    }

    @Override
    public Class<?> getValueType() {
        return String.class;
    }

    @Override
    public String toString() {
        // A null length prints as mvarchar() and a length of 50 prints as mvarchar(50).
        return "mvarchar(" + (length != null ? length : "") + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MVarcharPostgresqlType)) {
            return false;
        }
        MVarcharPostgresqlType that = (MVarcharPostgresqlType) o;
        // Two types with null length are equal, while null and any number are not.
        return length != null ? length.equals(that.length) : that.length == null;
    }

    @Override
    public int hashCode() {
        // A null length hashes to 0, matching how equals treats two null lengths as equal.
        return length != null ? length.hashCode() : 0;
    }
}
