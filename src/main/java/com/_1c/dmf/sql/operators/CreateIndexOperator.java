/*
 * Describes a CREATE INDEX statement as an immutable value: index and table names, a non-empty
 * ordered column list, and unique, clustered and drop-existing flags. The constructor checks
 * guarantee non-null names and at least one column. equals and hashCode cover all six fields,
 * while toString shows only the names and columns.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.collect.ImmutableList;

import java.util.List;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Marks this operator as available for the two listed database types.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class CreateIndexOperator extends SqlOperator {

    private final SqlIdentifier indexName;
    private final SqlIdentifier tableName;
    private final boolean unique;
    private final boolean clustered;
    private final ImmutableList<SqlIdentifier> columns;
    private final boolean dropExisting;

    CreateIndexOperator(SqlIdentifier indexName, SqlIdentifier tableName,
                        boolean unique, boolean clustered, ImmutableList<SqlIdentifier> columns, boolean dropExisting) {
        checkNotNull(indexName, "indexName must not be null");
        checkNotNull(tableName, "tableName must not be null");
        checkNotNull(columns, "columns must not be null");
        // An empty column list is rejected, so an index always names at least one column.
        checkArgument(!columns.isEmpty(), "columns must not be empty");
        this.tableName = tableName;
        this.indexName = indexName;
        this.clustered = clustered;
        this.unique = unique;
        this.columns = columns;
        this.dropExisting = dropExisting;
    }

    public SqlIdentifier getIndexName() {
        return indexName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    public boolean isClustered() {
        return clustered;
    }

    public boolean isUnique() {
        return unique;
    }

    // Exposes the immutable list through the List type; any attempt to modify it throws
    // UnsupportedOperationException.
    public List<SqlIdentifier> getColumnNames() {
        return columns;
    }

    public boolean isDropExisting() {
        return dropExisting;
    }

    @Override
    public String toString() {
        // Only the names and columns are printed, for example createIndex(ix, table(t), column(a),
        // column(b)), so two indexes that differ only in their flags print the same text.
        final StringBuilder sb = new StringBuilder(String.format("createIndex(%s, table(%s)", indexName, tableName));
        for (SqlIdentifier columnName : columns) {
            sb.append(String.format(", column(%s)", columnName));
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateIndexOperator)) {
            return false;
        }

        final CreateIndexOperator that = (CreateIndexOperator) o;

        // The boolean flags are compared before the identifiers and the column list.
        if (unique != that.unique) {
            return false;
        }
        if (clustered != that.clustered) {
            return false;
        }
        if (dropExisting != that.dropExisting) {
            return false;
        }
        if (!indexName.equals(that.indexName)) {
            return false;
        }
        if (!tableName.equals(that.tableName)) {
            return false;
        }
        return columns.equals(that.columns);
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 31 and adding its hash, with the booleans
        // adding 1 or 0.
        int result = indexName.hashCode();
        result = 31 * result + tableName.hashCode();
        result = 31 * result + (unique ? 1 : 0);
        result = 31 * result + (clustered ? 1 : 0);
        // Columns are hashed by position, so the same columns in another order give a different
        // hash and an unequal operator.
        result = 31 * result + columns.hashCode();
        result = 31 * result + (dropExisting ? 1 : 0);
        return result;
    }

}
