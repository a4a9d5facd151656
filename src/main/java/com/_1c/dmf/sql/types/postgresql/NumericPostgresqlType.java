/*
 * Describes the PostgreSQL numeric type by precision and scale, mapped to BigDecimal. The
 * constructor rejects invalid pairs, and the two values together define text form, equality and
 * hash.
 */
package com._1c.dmf.sql.types.postgresql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.math.BigDecimal;

/**
 * Postgresql {@code numeric(n)}.
 */
@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class NumericPostgresqlType extends SqlType {
    private final int precision;
    private final int scale;

    /**
     * Each check throws IllegalArgumentException. Both values must be non-negative, and a nonzero
     * scale needs a nonzero precision, so (0, 0) and (10, 2) pass while (0, 2) fails.
     */
    NumericPostgresqlType(int precision, int scale) {
        Preconditions.checkArgument(precision >= 0, "precision must be positive or 0");
        Preconditions.checkArgument(scale >= 0, "scale must be positive or 0");
        Preconditions.checkArgument(precision != 0 || scale == 0, "scale must be 0 if precesion equals 0");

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
        // Prints both values, for example numeric(10, 2). The no-argument factory yields
        // numeric(0, 0).
        return "numeric(" + precision + ", " + scale + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NumericPostgresqlType)) {
            return false;
        }
        NumericPostgresqlType numericPostgresqlType = (NumericPostgresqlType) o;
        if (precision != numericPostgresqlType.precision) {
            return false;
        }
        return scale == numericPostgresqlType.scale;
    }

    @Override
    public int hashCode() {
        int result = precision;
        // Uses the usual 31-multiplier combination, so precision 10 and scale 2 give 31 * 10 + 2 =
        // 312.
        result = 31 * result + scale;
        return result;
    }
}
