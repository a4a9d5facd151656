package com._1c.dmf.sql.types;

/**
 * Common SQL data types.
 */
public final class CommonTypes {

    /**
     * Constructor.
     */
    CommonTypes() {
    }

    /**
     * Returns BINARY_DATA type that can be used to store binary data.
     *
     * @return the BINARY_DATA type
     */
    public static BinaryDataSqlType binaryData() {
        return new BinaryDataSqlType();
    }

    /**
     * Returns STRING type that can be used to store string data.
     *
     * @return the STRING type.
     */
    public static StringSqlType string() {
        return new StringSqlType();
    }

    /**
     * Returns INTEGER type that can be used to store integer values.
     *
     * @return the INTEGER type.
     */
    public static IntegerSqlType integer() {
        return new IntegerSqlType();
    }
}
