package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents binary MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class BinaryMsSqlType extends SqlType {

    /**
     * Size of the type in bytes.
     */
    private final int length;

    /**
     * Constructor.
     *
     * @param length size of the type in bytes
     */
    BinaryMsSqlType(int length) {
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
        return "binary(" + length + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BinaryMsSqlType)) return false;
        BinaryMsSqlType binaryMsSqlType = (BinaryMsSqlType) o;
        return length == binaryMsSqlType.length;
    }

    @Override
    public int hashCode() {
        return length;
    }
}
