/*
 * Immutable description of a SQL SELECT: a non-empty list of column assignments read from one
 * table source. It has an optional where condition, group-by list, having condition and order-by
 * list. The package-private constructor requires the select list, the table source and both lists,
 * while the two conditions may be null. InsertOperator uses getSelectList to match its column
 * count, and SelectTableSource wraps an instance as a table source. toString emits only the
 * clauses that are present, and equals and hashCode cover all six parts.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.TableSource;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class SelectOperator extends SqlOperator {
    private final ImmutableList<ColumnAssignment> selectList;
    private final TableSource tableSource;
    private final SqlExpression whereCondition;
    private final ImmutableList<SqlExpression> groupBy;
    private final SqlExpression having;
    private final ImmutableList<SqlExpression> orderBy;

    // An empty groupBy or orderBy list means that clause is absent; a null list is rejected with
    // NullPointerException. An empty select list throws IllegalArgumentException.
    SelectOperator(ImmutableList<ColumnAssignment> selectList, TableSource tableSource, @Nullable SqlExpression whereCondition,
                   ImmutableList<SqlExpression> groupBy, @Nullable SqlExpression having, ImmutableList<SqlExpression> orderBy) {
        Preconditions.checkNotNull(selectList, "selectList must not be null");
        Preconditions.checkArgument(!selectList.isEmpty(), "selectList must not be empty");
        Preconditions.checkNotNull(tableSource, "tableSource must not be null");
        Preconditions.checkNotNull(groupBy, "groupBy must not be null");
        Preconditions.checkNotNull(orderBy, "orderBy must not be null");

        this.selectList = selectList;
        this.whereCondition = whereCondition;
        this.tableSource = tableSource;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
    }

    public ImmutableList<ColumnAssignment> getSelectList() {
        return selectList;
    }

    public TableSource getTableSource() {
        return tableSource;
    }

    @Nullable
    public SqlExpression getWhereCondition() {
        return whereCondition;
    }

    public ImmutableList<SqlExpression> getGroupBy() {
        return groupBy;
    }

    @Nullable
    public SqlExpression getHaving() {
        return having;
    }

    public ImmutableList<SqlExpression> getOrderBy() {
        return orderBy;
    }

    @Override
    public String toString() {
        return "select(" +
            "columns(" + Joiner.on(", ").join(selectList) + ")" +
            ", from(" + tableSource + ")" +
            (whereCondition != null ? ", where(" + whereCondition + ")" : "") +
            (groupBy.size() > 0 ? ", groupBy(" + Joiner.on(", ").join(groupBy) + ")" : "") +
            (having != null ? ", having(" + having + ")" : "") +
            (orderBy.size() > 0 ? ", orderBy(" + Joiner.on(", ").join(orderBy) + ")" : "") +
            ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectOperator)) return false;
        SelectOperator that = (SelectOperator) o;
        if (!selectList.equals(that.selectList)) return false;
        if (!tableSource.equals(that.tableSource)) return false;
        // The comparison is null-safe because the where condition is optional. Two selects that
        // both lack one are equal in this respect.
        if (whereCondition != null ? !whereCondition.equals(that.whereCondition) : that.whereCondition != null)
            return false;
        if (!groupBy.equals(that.groupBy)) return false;
        if (having != null ? !having.equals(that.having) : that.having != null) return false;
        return orderBy.equals(that.orderBy);
    }

    @Override
    public int hashCode() {
        // Fields are hashed in the same order they are compared in equals, and each null condition
        // contributes 0.
        int result = selectList.hashCode();
        result = 31 * result + tableSource.hashCode();
        result = 31 * result + (whereCondition != null ? whereCondition.hashCode() : 0);
        result = 31 * result + groupBy.hashCode();
        result = 31 * result + (having != null ? having.hashCode() : 0);
        result = 31 * result + orderBy.hashCode();
        return result;
    }
}
