/*
 * Pairs a column name with its definition, as one entry in a table being created. Both parts are
 * required at construction. Equality and hashing combine name and definition, so two columns with
 * the same name but different definitions are different.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.SqlIdentifier;

import java.io.Serializable;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Represents a column of a table being created.
 */
public final class Column implements Serializable {

    private final SqlIdentifier name;
    private final ColumnDefinition definition;

    Column(SqlIdentifier name, ColumnDefinition definition) {
        checkNotNull(name, "name must not be null");
        checkNotNull(definition, "definition must not be null");
        this.name = name;
        this.definition = definition;
    }

    public SqlIdentifier getName() {
        return name;
    }

    public ColumnDefinition getDefinition() {
        return definition;
    }

    @Override
    public String toString() {
        // The definition prints through its own toString, for example column(id, <definition>).
        return "column(" + name + ", " + definition + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Column)) {
            return false;
        }

        final Column that = (Column) o;

        if (!name.equals(that.name)) {
            return false;
        }
        // The name is checked first; the definition is compared only when the names already match.
        return definition.equals(that.definition);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Uses the usual 31-multiplier combination of the two fields that equals compares.
        result = 31 * result + definition.hashCode();
        return result;
    }

}
