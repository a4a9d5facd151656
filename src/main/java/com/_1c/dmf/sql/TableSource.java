/*
 * Abstract Evaluable base for things a query can read rows from.
 */
package com._1c.dmf.sql;

import com._1c.dmf.common.evaluation.Evaluable;

public abstract class TableSource extends Evaluable {

  protected TableSource() {}

}
