/**
 * Parameters in this package are treated as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.sql.types;

import javax.annotation.ParametersAreNonnullByDefault;
