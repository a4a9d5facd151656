/*
 * Static factories for MS SQL Server column types. Each call builds a fresh instance, and
 * arguments pass through unchanged and unchecked. The type constructors shown in this package are
 * package-private, so code elsewhere obtains these types through this class, which itself cannot
 * be instantiated. Sized types take a length, numeric takes precision and scale, and the two Max
 * variants supply -1 as the length themselves.
 */
package com._1c.dmf.sql.types.mssql;

/**
 * Helper for generating {@link com._1c.dmf.sql.SqlType SQL types} for MS SQL Server.
 */
public final class MsSqlTypes {

    /**
     * Constructor.
     */
    private MsSqlTypes() {
    }

    public static BigIntegerMsSqlType bigInteger() {
        return new BigIntegerMsSqlType();
    }

    public static BinaryMsSqlType binary(int length) {
        return new BinaryMsSqlType(length);
    }

    public static CharMsSqlType char_(int length) {
        return new CharMsSqlType(length);
    }

    public static IdentityMsSqlType identity() {
        return new IdentityMsSqlType();
    }

    public static ImageMsSqlType image() {
        return new ImageMsSqlType();
    }

    public static NTextMsSqlType ntext() {
        return new NTextMsSqlType();
    }

    public static DatetimeMsSqlType datetime() {
        return new DatetimeMsSqlType();
    }

    public static Datetime2MsSqlType datetime2(int fractionalSecondsPrecision) {
        return new Datetime2MsSqlType(fractionalSecondsPrecision);
    }

    public static IntegerMsSqlType integer() {
        return new IntegerMsSqlType();
    }

    public static NCharMsSqlType nchar(int length) {
        return new NCharMsSqlType(length);
    }

    public static NumericMsSqlType numeric(int precision, int scale) {
        // Precision comes first and scale second, so numeric(18, 2) hands 18 and 2 to the
        // constructor in that order.
        return new NumericMsSqlType(precision, scale);
    }

    public static NVarcharMsSqlType nvarchar(int length) {
        return new NVarcharMsSqlType(length);
    }

    public static NVarcharMsSqlType nvarcharMax() {
        // Performs the same construction as nvarchar(-1); here the -1 comes from this constant
        // rather than from the caller.
        return new NVarcharMsSqlType(-1);
    }

    public static SmallIntegerMsSqlType smallInteger() {
        return new SmallIntegerMsSqlType();
    }

    public static TimestampMsSqlType timestamp() {
        return new TimestampMsSqlType();
    }

    public static VarbinaryMsSqlType varbinary(int length) {
        return new VarbinaryMsSqlType(length);
    }

    public static VarbinaryMsSqlType varbinaryMax() {
        // Mirrors nvarcharMax and is the same construction as varbinary(-1).
        return new VarbinaryMsSqlType(-1);
    }

    public static VarcharMsSqlType varchar(int length) {
        return new VarcharMsSqlType(length);
    }
}
