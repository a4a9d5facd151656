/*
 * Describes the MS SQL Server identity (numeric primary key) column type, with values carried as
 * Integer. It has no parameters, so any two instances are equal and share a hash.
 */
package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents numeric primary key data type in MS SQL Server.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class IdentityMsSqlType extends SqlType {

    /**
     * Constructor.
     */
    IdentityMsSqlType() {
    }

    @Override
    public Class<?> getValueType() {
        return Integer.class;
    }

    @Override
    public String toString() {
        return "identity()";
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the exact class, and null gives false. An IntegerMsSqlType is not equal here,
        // although it also carries Integer values.
        return obj != null && this.getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}
