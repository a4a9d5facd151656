/*
 * Table source that wraps a SelectOperator so a subquery can be used where a table is expected. It
 * passes its UUID to the AliasedTableSource superclass and renders itself as "from(" followed by
 * the select's own string.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import java.util.UUID;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class SelectTableSource extends AliasedTableSource {
    private final SelectOperator select;

    SelectTableSource(UUID tableSourceId, SelectOperator select) {
        // The id goes to the superclass constructor before the select is checked, and a null
        // select throws NullPointerException.
        super(tableSourceId);
        Preconditions.checkNotNull(select, "select must not be null");

        this.select = select;
    }

    public SelectOperator getSelect() {
        return select;
    }

    @Override
    public String toString() {
        return "from(" + select + ")";
    }
}
