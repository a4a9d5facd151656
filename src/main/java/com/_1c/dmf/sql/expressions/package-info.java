/**
 * Makes parameters in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.sql.expressions;

import javax.annotation.ParametersAreNonnullByDefault;
