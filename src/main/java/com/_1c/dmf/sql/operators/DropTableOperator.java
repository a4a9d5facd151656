/*
 * Describes a DROP TABLE statement for one table name. The name is required and is the only state,
 * so equality and hashing come from it alone.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;

import static com.google.common.base.Preconditions.checkNotNull;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class DropTableOperator extends SqlOperator {

    private final SqlIdentifier tableName;

    DropTableOperator(SqlIdentifier tableName) {
        checkNotNull(tableName, "tableName must not be null");
        this.tableName = tableName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    @Override
    public String toString() {
        return "dropTable(" + tableName + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DropTableOperator)) {
            return false;
        }
        // Equality uses the case-sensitive identifier comparison, so dropping "Orders" differs
        // from dropping "orders".
        return tableName.equals(((DropTableOperator) o).tableName);
    }

    @Override
    public int hashCode() {
        // Reuses the identifier hash, which stays consistent with equals since the name is the
        // only field.
        return tableName.hashCode();
    }

}
