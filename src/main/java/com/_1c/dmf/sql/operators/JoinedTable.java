/*
 * Immutable table source that joins two other table sources under a join condition, so nested
 * joins form a tree of TableSource nodes. The join type picks the function name used by toString
 * through a fixed enum-to-name map. All four parts are required, and all of them take part in
 * equals and hashCode.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.TableSource;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class JoinedTable extends TableSource {
    // Kinds of join. Each constant needs an entry in joinFunctionNames; without one, Map.get
    // returns null and toString prints "null" as the function name.
    public enum JoinType {
        INNER,
        LEFT,
        RIGHT,
        FULL
    }

    // Fixed lookup from join type to the name printed by toString. For example, LEFT with sources
    // a and b and condition c renders as "leftJoin(a, b, on(c))".
    private static final Map<JoinType, String> joinFunctionNames = ImmutableMap.of(
        JoinType.INNER, "join",
        JoinType.LEFT, "leftJoin",
        JoinType.RIGHT, "rightJoin",
        JoinType.FULL, "fullJoin"
    );

    private final TableSource leftSource;
    private final JoinType joinType;
    private final TableSource rightSource;
    private final SqlExpression joinCondition;

    // The join condition is mandatory here, so a join without ON throws NullPointerException, as
    // does a null source or a null join type.
    JoinedTable(TableSource leftSource, JoinType joinType, TableSource rightSource, SqlExpression joinCondition) {
        Preconditions.checkNotNull(leftSource, "leftSource must not be null");
        Preconditions.checkNotNull(joinType, "joinType must not be null");
        Preconditions.checkNotNull(rightSource, "rightSource must not be null");
        Preconditions.checkNotNull(joinCondition, "joinCondition must not be null");

        this.leftSource = leftSource;
        this.joinType = joinType;
        this.rightSource = rightSource;
        this.joinCondition = joinCondition;
    }

    public TableSource getLeftSource() {
        return leftSource;
    }

    public JoinType getJoinType() {
        return joinType;
    }

    public TableSource getRightSource() {
        return rightSource;
    }

    public SqlExpression getJoinCondition() {
        return joinCondition;
    }

    @Override
    public String toString() {
        return joinFunctionNames.get(joinType) + "(" +
            leftSource +
            ", " + rightSource +
            ", on(" + joinCondition + ")" +
            ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JoinedTable)) return false;
        JoinedTable that = (JoinedTable) o;
        if (!leftSource.equals(that.leftSource)) return false;
        // Enum constants are singletons, so an identity comparison is enough for the join type.
        if (joinType != that.joinType) return false;
        if (!rightSource.equals(that.rightSource)) return false;
        return joinCondition.equals(that.joinCondition);
    }

    @Override
    public int hashCode() {
        // Fields are hashed in the same order they are compared in equals, combined with the usual
        // multiplier of 31.
        int result = leftSource.hashCode();
        result = 31 * result + joinType.hashCode();
        result = 31 * result + rightSource.hashCode();
        result = 31 * result + joinCondition.hashCode();
        return result;
    }
}
