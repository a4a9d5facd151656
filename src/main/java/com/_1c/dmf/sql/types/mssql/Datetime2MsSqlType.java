/*
 * Describes the MS SQL Server datetime2 column type with a fractional seconds precision, and its
 * values are carried as LocalDateTime. The precision is the only state. It is fixed at
 * construction, printed by toString, and alone decides both equality and hash, so two instances
 * with the same precision are interchangeable.
 */
package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

import java.time.LocalDateTime;

/**
 * Represents datetime2 MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class Datetime2MsSqlType extends SqlType {

    /**
     * Fractional seconds precision.
     */
    private final int fractionalSecondsPrecision;

    /**
     * Constructor.
     *
     * @param fractionalSecondsPrecision fractional seconds precision
     */
    Datetime2MsSqlType(int fractionalSecondsPrecision) {
        // The precision is stored as given, with no range check here.
        this.fractionalSecondsPrecision = fractionalSecondsPrecision;
    }

    @Override
    public Class<?> getValueType() {
        return LocalDateTime.class;
    }

    /**
     * Returns fractional seconds precision.
     *
     * @return fractional seconds precision
     */
    public int getFractionalSecondsPrecision() {
        return fractionalSecondsPrecision;
    }

    @Override
    public String toString() {
        return "datetime2(" + fractionalSecondsPrecision + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Datetime2MsSqlType)) return false;
        Datetime2MsSqlType that = (Datetime2MsSqlType) o;
        // Precision alone decides equality: datetime2(3) equals another datetime2(3) but not
        // datetime2(7).
        return fractionalSecondsPrecision == that.fractionalSecondsPrecision;
    }

    @Override
    public int hashCode() {
        // Returns the precision itself, so equal objects always get equal hashes; datetime2(7)
        // hashes to 7.
        return fractionalSecondsPrecision;
    }
}
