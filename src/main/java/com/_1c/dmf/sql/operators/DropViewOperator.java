/*
 * Describes a DROP VIEW statement for one view name. The name is required and is the only state,
 * so equality and hashing come from it alone.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;

import static com.google.common.base.Preconditions.checkNotNull;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class DropViewOperator extends SqlOperator {

    private final SqlIdentifier viewName;

    DropViewOperator(SqlIdentifier viewName) {
        checkNotNull(viewName, "viewName must not be null");
        this.viewName = viewName;
    }

    public SqlIdentifier getViewName() {
        return viewName;
    }

    @Override
    public String toString() {
        return "dropView(" + viewName + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DropViewOperator)) {
            return false;
        }
        // The names are compared as SqlIdentifier values, which is an exact, case-sensitive match.
        return viewName.equals(((DropViewOperator) o).viewName);
    }

    @Override
    public int hashCode() {
        // Reuses the identifier hash, which stays consistent with equals since the name is the
        // only field.
        return viewName.hashCode();
    }

}
