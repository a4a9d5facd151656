/*
 * Describes a parameterless integer column type usable on MS SQL Server and PostgreSQL, with
 * values carried as Integer. All instances compare equal and share one hash.
 */
package com._1c.dmf.sql.types;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Type for storing integer values.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class IntegerSqlType extends SqlType {

    /**
     * Constructor.
     */
    IntegerSqlType() {
    }

    @Override
    public Class<?> getValueType() {
        return Integer.class;
    }

    @Override
    public String toString() {
        return "integer()";
    }

    @Override
    public boolean equals(Object o) {
        // instanceof gives false for null. An IntegerMsSqlType is not equal here even though it
        // also prints integer(), because it does not extend this class.
        return this == o || o instanceof IntegerSqlType;
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}
