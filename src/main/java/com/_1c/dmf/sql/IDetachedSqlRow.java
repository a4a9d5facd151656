package com._1c.dmf.sql;

/**
 * Строка, прочитанная из курсора базы данных. Объект назад не привязан.
 */
public interface IDetachedSqlRow extends ISqlRow {}
