package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.TableSource;

import java.util.UUID;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * A table source identified by its table source id.
 */
public abstract class AliasedTableSource extends TableSource {

    // An internal ID that identifies this table source from other sources.
    private final UUID tableSourceId;

    protected AliasedTableSource(UUID tableSourceId) {
        checkNotNull(tableSourceId, "tableSourceId must not be null");
        this.tableSourceId = tableSourceId;
    }

    public UUID getTableSourceId() {
        return tableSourceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AliasedTableSource)) {
            return false;
        }

        final AliasedTableSource that = (AliasedTableSource) o;

        return tableSourceId.equals(that.tableSourceId);
    }

    @Override
    public final int hashCode() {
        return tableSourceId.hashCode();
    }

}
