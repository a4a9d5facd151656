/*
 * Describes a column type for binary data that is valid on both MS SQL Server and PostgreSQL, with
 * values carried as byte arrays. It has no parameters, so every instance is equal to every other.
 */
package com._1c.dmf.sql.types;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Type for storing binary data.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class BinaryDataSqlType extends SqlType {

    /**
     * Constructor.
     */
    BinaryDataSqlType() {
    }

    @Override
    public Class<?> getValueType() {
        return byte[].class;
    }

    @Override
    public String toString() {
        return "binaryData()";
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class, and null gives false; because the class is final, this
        // accepts exactly the instances that instanceof would.
        return obj != null && this.getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        // All instances share the class hash, which stays consistent with equals treating them all
        // as equal.
        return this.getClass().hashCode();
    }
}
