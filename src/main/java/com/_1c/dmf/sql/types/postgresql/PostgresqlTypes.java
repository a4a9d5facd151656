/*
 * Provides static factories for the PostgreSQL type objects, and the type classes with
 * package-private constructors can be built from outside this package only through these methods.
 * Every call creates a new instance, so for the types that compare by value, repeated calls give
 * equal but distinct objects.
 */
package com._1c.dmf.sql.types.postgresql;

import javax.annotation.Nullable;

/**
 * Modelling API of Postgresql types.
 */
public final class PostgresqlTypes {
    private PostgresqlTypes() {
    }

    public static BigIntegerPostgresqlType bigInteger() {
        return new BigIntegerPostgresqlType();
    }

    public static BitPostgresqlType bit(int bitCount) {
        return new BitPostgresqlType(bitCount);
    }

    public static ByteAPostgresqlType bytea(boolean plainStorage) {
        return new ByteAPostgresqlType(plainStorage);
    }

    public static Int4PostgresqlType int4() {
        return new Int4PostgresqlType();
    }

    public static MCharPostgresqlType mchar(int length) {
        return new MCharPostgresqlType(length);
    }

    public static MVarcharPostgresqlType mvarchar() {
        // Passes a null length, which the overload below accepts as @Nullable.
        return mvarchar(null);
    }

    public static MVarcharPostgresqlType mvarchar(@Nullable Integer length) {
        return new MVarcharPostgresqlType(length);
    }

    public static NumericPostgresqlType numeric() {
        // A precision and scale of zero satisfy the constructor checks and print as numeric(0, 0).
        return new NumericPostgresqlType(0, 0);
    }

    public static NumericPostgresqlType numeric(int precision, int scale) {
        // The constructor validates the arguments and throws IllegalArgumentException on negative
        // values or on a scale without precision.
        return new NumericPostgresqlType(precision, scale);
    }

    public static Serial4PostgresqlType serial4() {
        return new Serial4PostgresqlType();
    }

    public static BooleanPostgresqlType boolean_() {
        return new BooleanPostgresqlType();
    }
    
    public static RealPostgresqlType real() {
        return new RealPostgresqlType();
    }

    public static TextPostgresqlType text() {
        return new TextPostgresqlType();
    }

    public static TimestampPostgresqlType timestamp() {
        return new TimestampPostgresqlType();
    }
}
