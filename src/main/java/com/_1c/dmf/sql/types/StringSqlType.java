/*
 * Describes a parameterless string column type usable on MS SQL Server and PostgreSQL, with values
 * carried as String. All instances compare equal and share one hash.
 */
package com._1c.dmf.sql.types;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.SupportedDatabases;

/**
 * Type for storing string data.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class StringSqlType extends SqlType {

    /**
     * Constructor.
     */
    StringSqlType() {
    }

    @Override
    public Class<?> getValueType() {
        return String.class;
    }

    @Override
    public String toString() {
        return "string()";
    }

    @Override
    public boolean equals(Object o) {
        // instanceof gives false for null, and since the class is final it matches only other
        // StringSqlType instances, so any two are equal.
        return this == o || o instanceof StringSqlType;
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}
