package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents char MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class CharMsSqlType extends SqlType {

    /**
     * Size of the type in characters.
     */
    private final int length;

    /**
     * Constructor.
     *
     * @param length size of the type in characters
     */
    CharMsSqlType(int length) {
        this.length = length;
    }

    /**
     * Returns size of the type in characters.
     *
     * @return size of the type in characters
     * @see #length
     */
    public int getLength() {
        return length;
    }

    @Override
    public Class<?> getValueType() {
        return String.class;
    }

    @Override
    public String toString() {
        // For example, a length of 10 prints as "char_(10)".
        return "char_(" + length + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also returns false for null.
        if (!(o instanceof CharMsSqlType)) return false;
        CharMsSqlType charMsSqlType = (CharMsSqlType) o;
        // Only the length is compared, so two char types of the same size are interchangeable.
        return length == charMsSqlType.length;
    }

    @Override
    public int hashCode() {
        // The length serves as the hash, which keeps it consistent with equals.
        return length;
    }
}
