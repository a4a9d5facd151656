package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Работа с БД: MS SQL Server, Postgres.
 * Ссылка на таблицу базы данных. Может использоваться везде, где ссылка на таблицу.
 * Состоит из необязательного имени схемы и имени таблицы.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class TableReference extends AliasedTableSource {

    private final SqlIdentifier schemaName;

    private final SqlIdentifier tableName;

    TableReference(UUID tableSourceId, @Nullable SqlIdentifier schemaName, SqlIdentifier tableName) {
        super(tableSourceId);
        Preconditions.checkNotNull(tableName, "tableName must not be null");
        this.schemaName = schemaName;
        this.tableName = tableName;
    }

    @Nullable
    public SqlIdentifier getSchemaName() {
        return schemaName;
    }

    public SqlIdentifier getTableName() {
        return tableName;
    }

    @Override
    public String toString() {
        return "table(" + (schemaName != null ? schemaName + ", " : "") + tableName + ")";
    }

}
