/*
 * Describes the MS SQL Server numeric type by precision and scale, with values carried as
 * BigDecimal. Both numbers are stored as given. Printing, equality and hashing all use the pair.
 */
package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

import java.math.BigDecimal;

/**
 * Represents numeric MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class NumericMsSqlType extends SqlType {
    private final int precision;
    private final int scale;

    /**
     * No range check is made, so any int values, including negatives or a scale larger than the
     * precision, are accepted.
     */
    NumericMsSqlType(int precision, int scale) {
        this.precision = precision;
        this.scale = scale;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    @Override
    public Class<?> getValueType() {
        return BigDecimal.class;
    }

    @Override
    public String toString() {
        // For precision 10 and scale 2 this prints numeric(10, 2).
        return "numeric(" + precision + ", " + scale + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumericMsSqlType)) {
            return false;
        }
        NumericMsSqlType that = (NumericMsSqlType) o;
        if (precision != that.precision) {
            return false;
        }
        return scale == that.scale;
    }

    @Override
    public int hashCode() {
        int result = precision;
        result = 31 * result + scale;
        // For precision 10 and scale 2 the hash is 31 × 10 + 2 = 312, so swapping the two values
        // gives a different hash.
        return result;
    }
}
