/*
 * Stateless table source rendered as "dual()". Because it has no fields, every Dual equals every
 * other Dual, and all of them share the class's hash code.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.TableSource;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class Dual extends TableSource {
    Dual() {
    }

    @Override
    public int hashCode() {
        return Dual.class.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Dual);
    }

    @Override
    public String toString() {
        return "dual()";
    }
}
