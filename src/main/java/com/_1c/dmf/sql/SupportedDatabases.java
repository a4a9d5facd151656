/*
 * Annotation that marks a type with the DatabaseType values it can be used with. Runtime retention
 * keeps the list readable by reflection while the program runs.
 */
package com._1c.dmf.sql;

import com._1c.dmf.common.DatabaseType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * список поддерживаемых аннотированным элементом СУБД.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SupportedDatabases {

  DatabaseType[] value();
}
