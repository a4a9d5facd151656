/*
 * Wraps a non-null string as the name of a database object, so names can be passed around as
 * values and compared. toString gives back the raw string unchanged.
 */
package com._1c.dmf.sql;

import java.io.Serializable;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Имя объекта базы данных: таблицы, колонки, схемы, индекса, представления, ограничения или параметра.
 */
public final class SqlIdentifier implements Serializable {

    private final String name;

    private SqlIdentifier(String name) {
        checkNotNull(name, "name must not be null");
        this.name = name;
    }

    public static SqlIdentifier name(String name) {
        return new SqlIdentifier(name);
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SqlIdentifier)) {
            return false;
        }
        // The comparison is exact and case-sensitive, so "Customers" and "customers" are different
        // identifiers; hashCode uses the same string, so it stays consistent with equals.
        return name.equals(((SqlIdentifier) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
