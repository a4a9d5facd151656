package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents varbinary MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class VarbinaryMsSqlType extends SqlType {

    /**
     * Size of the type in bytes.
     */
    private final int length;

    /**
     * Constructor.
     *
     * @param length size of the type in bytes
     */
    VarbinaryMsSqlType(int length) {
        this.length = length;
    }

    /**
     * Returns size of the type in bytes.
     *
     * @return size of the type in bytes
     * @see #length
     */
    public int getLength() {
        return length;
    }

    @Override
    public Class<?> getValueType() {
        return byte[].class;
    }

    @Override
    public String toString() {
        return "varbinary(" + length + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VarbinaryMsSqlType)) return false;
        VarbinaryMsSqlType varbinaryMsSqlType = (VarbinaryMsSqlType) o;
        return length == varbinaryMsSqlType.length;
    }

    @Override
    public int hashCode() {
        return length;
    }
}
