package com._1c.dmf.common;

/**
 * СУБД, которые поддерживает модель SQL.
 */
public enum DatabaseType {

    MS_SQL_SERVER,
    POSTGRESQL
}
