package com._1c.dmf.sql;

import com._1c.dmf.common.evaluation.Evaluable;

/**
 * Выражение, которое можно вставить в правую часть конструкции SQL в виде
 * <pre><code> column b = [your_expression] </code></pre>
 */
public abstract class SqlExpression extends Evaluable {

  protected SqlExpression() {}

}
