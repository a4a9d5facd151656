/*
 * Immutable description of dropping one index from one table, limited by its annotation to SQL
 * Server and PostgreSQL; both identifiers are non-null and drive equality, hashing and the text
 * form.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class DropIndexOperator extends SqlOperator {
    private final SqlIdentifier tableName;
    private final SqlIdentifier indexName;

    // Package-private; null arguments throw NullPointerException here, so equals and hashCode can
    // dereference both fields unchecked.
    DropIndexOperator(SqlIdentifier tableName, SqlIdentifier indexName) {
        Preconditions.checkNotNull(tableName, "tableName must not be null");
        Preconditions.checkNotNull(indexName, "indexName must not be null");

        this.tableName = tableName;
        this.indexName = indexName;
    }

    public SqlIdentifier getIndexName() {
        return indexName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    @Override
    public String toString() {
        return String.format("dropIndex(%s, %s)", tableName, indexName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Also rejects null; the class is final, so equality stays symmetric.
        if (!(o instanceof DropIndexOperator)) return false;
        DropIndexOperator that = (DropIndexOperator) o;
        if (!tableName.equals(that.tableName)) return false;
        return indexName.equals(that.indexName);
    }

    @Override
    public int hashCode() {
        // Mixes both field hashes with multiplier 31, consistent with the fields equals compares.
        int result = tableName.hashCode();
        result = 31 * result + indexName.hashCode();
        return result;
    }
}
