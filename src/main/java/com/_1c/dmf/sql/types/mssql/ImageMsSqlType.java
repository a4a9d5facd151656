/*
 * Describes the parameterless MS SQL Server image column type, with values carried as byte arrays.
 * All instances are equal and share one hash.
 */
package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents image MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class ImageMsSqlType extends SqlType {

    /**
     * Constructor.
     */
    ImageMsSqlType() {
    }

    @Override
    public Class<?> getValueType() {
        return byte[].class;
    }

    @Override
    public String toString() {
        return "image()";
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same class. Null is never equal, and neither is a BinaryDataSqlType,
        // despite having the same value type.
        return obj != null && this.getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}
