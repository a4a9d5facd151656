/*
 * Immutable table source made of a non-empty, ordered list of other table sources. Equality and
 * hash code delegate to the list, so the same sources in a different order are not equal.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.TableSource;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class MultiTableSource extends TableSource {
    private final ImmutableList<TableSource> tableSources;

    // A null list throws NullPointerException and an empty list throws IllegalArgumentException,
    // so getTableSources always returns at least one element.
    MultiTableSource(ImmutableList<TableSource> tableSources) {
        Preconditions.checkNotNull(tableSources, "tableSources must not be null");
        Preconditions.checkArgument(!tableSources.isEmpty(), "tableSources must not be empty");

        this.tableSources = tableSources;
    }

    public ImmutableList<TableSource> getTableSources() {
        return tableSources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiTableSource)) return false;
        MultiTableSource that = (MultiTableSource) o;
        return tableSources.equals(that.tableSources);
    }

    @Override
    public int hashCode() {
        return tableSources.hashCode();
    }
}
