/*
 * Abstract Evaluable base for SQL data types, each reporting its values' Java class.
 */
package com._1c.dmf.sql;

import com._1c.dmf.common.evaluation.Evaluable;

public abstract class SqlType extends Evaluable {

  protected SqlType() {}

  public abstract Class<?> getValueType();

}
