/*
 * Describes the parameterless MS SQL Server integer column type with Integer values. Instances are
 * all equal to each other and share one hash.
 */
package com._1c.dmf.sql.types.mssql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Represents integer MS SQL Server data type.
 */
@SupportedDatabases(DatabaseType.MS_SQL_SERVER)
public final class IntegerMsSqlType extends SqlType {

    /**
     * Constructor.
     */
    IntegerMsSqlType() {
    }

    @Override
    public Class<?> getValueType() {
        return Integer.class;
    }

    @Override
    public String toString() {
        // Prints the same text as IntegerSqlType, yet the two never compare equal, since equality
        // on either side needs that side's own class.
        return "integer()";
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && this.getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}
