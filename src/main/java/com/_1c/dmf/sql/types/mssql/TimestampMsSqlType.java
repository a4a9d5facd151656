/*
 * Describes the parameterless MS SQL Server timestamp column type, mapped here to LocalDateTime
 * values. Any two instances are equal and share one hash.
 */
package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

import java.time.LocalDateTime;

/**
 * Represents timestamp MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class TimestampMsSqlType extends SqlType {

    /**
     * Constructor.
     */
    TimestampMsSqlType() {
    }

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
        // Requires the exact same class. Null gives false, and so does a Datetime2MsSqlType,
        // despite having the same value type.
        return obj != null && this.getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        // The class hash is the same for every instance, consistent with equals treating them all
        // as equal.
        return this.getClass().hashCode();
    }
}
