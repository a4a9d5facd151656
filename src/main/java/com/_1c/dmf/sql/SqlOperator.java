/*
 * Abstract Evaluable base for SQL operator nodes, which only subclasses can construct.
 */
package com._1c.dmf.sql;

import com._1c.dmf.common.evaluation.Evaluable;

public abstract class SqlOperator extends Evaluable {

  protected SqlOperator() {}

}
