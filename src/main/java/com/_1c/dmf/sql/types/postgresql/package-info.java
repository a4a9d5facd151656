/**
 * Declares method parameters in this package non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.sql.types.postgresql;

import javax.annotation.ParametersAreNonnullByDefault;
