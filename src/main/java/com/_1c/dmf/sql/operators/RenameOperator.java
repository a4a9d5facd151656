/*
 * Immutable description of renaming a database object of a given DbObjectType from one name to
 * another, optionally qualified by a parent name. The object type and both names are required. The
 * parent may be null; it is then left out of toString, and equals treats it as matching only
 * another null parent.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class RenameOperator extends SqlOperator {
    private final DbObjectType objectType;
    private final SqlIdentifier parentName;
    private final SqlIdentifier oldName;
    private final SqlIdentifier newName;

    // A null parentName is accepted without a check. A null objectType, oldName or newName throws
    // NullPointerException.
    RenameOperator(DbObjectType objectType, @Nullable SqlIdentifier parentName,
                   SqlIdentifier oldName, SqlIdentifier newName) {
        Preconditions.checkNotNull(objectType, "objectType must not be null");
        Preconditions.checkNotNull(oldName, "oldName must not be null");
        Preconditions.checkNotNull(newName, "newName must not be null");

        this.objectType = objectType;
        this.parentName = parentName;
        this.oldName = oldName;
        this.newName = newName;
    }

    public DbObjectType getObjectType() {
        return objectType;
    }

    @Nullable
    public SqlIdentifier getParentName() {
        return parentName;
    }

    public SqlIdentifier getOldName() {
        return oldName;
    }

    public SqlIdentifier getNewName() {
        return newName;
    }

    @Override
    public String toString() {
        return "rename(" +
            objectType + ", " +
            (parentName != null ? parentName + ", " : "") +
            oldName + ", " +
            newName +
            ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RenameOperator)) return false;
        RenameOperator that = (RenameOperator) o;
        if (objectType != that.objectType) return false;
        // The comparison is null-safe because only the parent name is optional. Two null parents
        // count as equal, while a null parent and a non-null parent do not.
        if (parentName != null ? !parentName.equals(that.parentName) : that.parentName != null) return false;
        if (!oldName.equals(that.oldName)) return false;
        return newName.equals(that.newName);
    }

    @Override
    public int hashCode() {
        int result = objectType.hashCode();
        // A null parent contributes 0, consistent with equals treating two null parents as equal.
        result = 31 * result + (parentName != null ? parentName.hashCode() : 0);
        result = 31 * result + oldName.hashCode();
        result = 31 * result + newName.hashCode();
        return result;
    }
}
