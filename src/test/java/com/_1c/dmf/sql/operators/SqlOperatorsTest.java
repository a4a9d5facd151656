/*
 * Specifies the statement factories for select, insert, update, delete and the creation, change
 * and removal of tables, views and indexes. Each test builds a statement, reads its parts back
 * through getters, compares it by value with a second build and checks its printed form as nested
 * factory calls. The last tests fix which argument lists are refused and with which exception.
 */
package com._1c.dmf.sql.operators;

import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.types.CommonTypes;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com._1c.dmf.sql.expressions.SqlExpressions.*;
import static com._1c.dmf.sql.operators.SqlOperators.*;
import static org.junit.jupiter.api.Assertions.*;

class SqlOperatorsTest {

    /**
     * These references are shared by every expression in the class, since columns of separately
     * created table references do not compare equal.
     */
    private final TableReference customers = table("customers");
    private final TableReference orders = table("orders");
    private final SqlExpression customerId = column(customers, "id");
    private final SqlExpression orderCustomer = column(orders, "customer_id");

    /**
     * Builds a new select on each call; tests compare the results by value, and some embed its
     * printed form in expected strings.
     */
    private SelectOperator selectIds() {
        return select(columns(assign("id", customerId)), from(customers));
    }

    @Test
    void selectHoldsEachOfItsParts() {
        JoinedTable join = leftJoin(customers, orders, on(eq(customerId, orderCustomer)));
        // Every clause of a select is filled here, with a subquery inside where, so each getter
        // below can be checked against the part passed in.
        SelectOperator select = select(columns(assign("id", customerId), assign("orders", count())),
                from(join), where(gt(customerId, subquery(selectIds()))), groupBy(customerId),
                having(gt(count(), constant(1))), orderBy(customerId));

        assertEquals(join, select.getTableSource());
        // getWhereCondition returns the bare condition, without the where wrapper, and an equal
        // subquery built by a second call compares equal.
        assertEquals(gt(customerId, subquery(selectIds())), select.getWhereCondition());
        assertEquals(List.of(customerId), select.getGroupBy());
        assertEquals(gt(count(), constant(1)), select.getHaving());
        assertEquals(List.of(customerId), select.getOrderBy());
        // assign prints its target name as column(name), and the whole statement prints with each
        // clause in factory order.
        assertEquals("select(columns(assign(column(id), column(table(customers), id)), assign(column(orders), count())), "
                + "from(leftJoin(table(customers), table(orders), on(eq(column(table(customers), id), "
                + "column(table(orders), customer_id))))), where(gt(column(table(customers), id), "
                + "subquery(select(columns(assign(column(id), column(table(customers), id))), from(table(customers)))))), "
                + "groupBy(column(table(customers), id)), having(gt(count(), constant(integer(), 1))), "
                + "orderBy(column(table(customers), id)))", select.toString());
        // A leftJoin is compared with rightJoin and fullJoin built from the same tables; these
        // calls pass the condition without on(...).
        assertNotEquals(join, rightJoin(customers, orders, eq(customerId, orderCustomer)));
        assertNotEquals(join, fullJoin(customers, orders, eq(customerId, orderCustomer)));
        // dual() can take the place of a from(...) clause.
        assertEquals("select(columns(assign(column(one), constant(integer(), 1))), from(dual()))",
                select(columns(assign("one", constant(1))), dual()).toString());
        // from with several tables keeps them in the given order.
        assertEquals(List.of(customers, orders), from(customers, orders).getTableSources());
        // from given a select yields a SelectTableSource, whose getSelect returns a statement
        // equal to the one passed in.
        assertEquals(selectIds(), ((SelectTableSource) from(selectIds())).getSelect());
    }

    @Test
    void changingRowsPrintsAsFactoryCalls() {
        assertEquals("insert(into(customers), columns(id, name), values(constant(integer(), 1), constant(string(), Ann)))",
                insert(into("customers"), columns("id", "name"), values(constant(1), constant("Ann"))).toString());
        // An insert fed by a select embeds the select's printed form unchanged.
        assertEquals("insert(into(archive), columns(id), " + selectIds() + ")",
                insert(into("archive"), columns("id"), selectIds()).toString());
        UpdateOperator update = update(customers, columns(set("name", constant("Bob"))), from(orders),
                where(eq(customerId, orderCustomer)));
        // getTableSource returns the from table, orders, not the updated table customers, and
        // getWhere returns the bare condition.
        assertEquals(orders, update.getTableSource());
        assertEquals(eq(customerId, orderCustomer), update.getWhere());
        assertEquals("update(customers, set(name, constant(string(), Bob)), from(table(orders)), "
                + "where(eq(column(table(customers), id), column(table(orders), customer_id))))", update.toString());
        // delete takes a bare condition and prints it wrapped in where(...), with the table
        // wrapped in from(...).
        assertEquals("delete(from(customers), where(eq(column(table(customers), id), constant(integer(), 1))))",
                delete(SqlIdentifier.name("customers"), eq(customerId, constant(1))).toString());
    }

    @Test
    void tablesAreCreatedDroppedAlteredAndRenamed() {
        // The boolean false passed to define does not appear in the printed form, while
        // primaryKey(), nullable() and the default constant do.
        CreateTableOperator create = createTable("customers",
                column("id", define(CommonTypes.integer(), false, primaryKey())),
                column("name", define(CommonTypes.string(), nullable(), false, constant("none"))));

        assertEquals("createTable(customers, column(id, define(integer(), primaryKey())), "
                + "column(name, define(string(), nullable(), constant(string(), none))))", create.toString());
        assertEquals(create, createTable("customers",
                column("id", define(CommonTypes.integer(), false, primaryKey())),
                column("name", define(CommonTypes.string(), nullable(), false, constant("none")))));
        // A different column list makes the statements unequal even for the same table name.
        assertNotEquals(create, createTable("customers", column("id", define(CommonTypes.integer()))));
        assertEquals("dropTable(customers)", dropTable("customers").toString());
        // A plain string name and SqlIdentifier.name of the same text give equal operators.
        assertEquals(dropTable("customers"), dropTable(SqlIdentifier.name("customers")));
        // alterTable keeps its actions in the order given and prints each as its factory call.
        assertEquals("alterTable(customers, addColumn(age, define(integer(), nullable())), dropColumn(old), "
                + "setColumnDefault(name, constant(string(), x)), dropColumnDefault(name), setColumnType(name, string()), "
                + "dropConstraint(pk), clusterOn(ix))",
                alterTable("customers", addColumn("age", define(CommonTypes.integer(), nullable())), dropColumn("old"),
                        setColumnDefault("name", constant("x")), dropColumnDefault("name"),
                        setColumnType("name", CommonTypes.string()), dropConstraint("pk"),
                        clusterOn(SqlIdentifier.name("ix"))).toString());
        // rename prints the DbObjectType constant by its enum name.
        assertEquals("rename(TABLE, customers, clients)", rename(DbObjectType.TABLE, "customers", "clients").toString());
    }

    @Test
    void viewsAndIndexesAreCreatedAndDropped() {
        CreateViewOperator view = createView("ids", columns("id", "name"), selectIds());

        assertEquals("createView(ids, columns(id, name), " + selectIds() + ")", view.toString());
        assertEquals(view, createView("ids", columns("id", "name"), selectIds()));
        assertEquals("dropView(ids)", dropView("ids").toString());
        // The unique, clustered and dropExisting flags are read back through getters; the printed
        // form below shows only the index name, table and columns.
        CreateIndexOperator index = createIndex(SqlIdentifier.name("ix"), SqlIdentifier.name("customers"),
                unique(), clustered(), columns("name", "id"), dropExisting());
        assertTrue(index.isUnique() && index.isClustered() && index.isDropExisting());
        assertEquals("createIndex(ix, table(customers), column(name), column(id))", index.toString());
        assertEquals(dropIndex("customers", "ix"), dropIndex("customers", "ix"));
        assertEquals("dropIndex(customers, ix)", dropIndex("customers", "ix").toString());
    }

    @Test
    void selectRefusesAnEmptyColumnList() {
        // A select needs at least one column, so an empty list raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> select(List.of(), from(customers)));
    }

    @Test
    void insertRefusesColumnAndValueCountsThatDiffer() {
        // Two columns with one value are refused, and so is a select that yields one column for
        // two target columns, so the counts are checked for both kinds of source.
        assertThrows(IllegalArgumentException.class,
                () -> insert(into("customers"), columns("id", "name"), values(constant(1))));
        assertThrows(IllegalArgumentException.class,
                () -> insert(into("customers"), columns("id", "name"), selectIds()));
    }

    @Test
    void createTableRefusesNoColumnsAndCreateViewNoSelect() {
        // An empty column list, an alterTable without actions and an index without columns raise
        // IllegalArgumentException, while a null select for a view raises NullPointerException
        // instead.
        assertThrows(IllegalArgumentException.class, () -> createTable("customers", List.of()));
        assertThrows(IllegalArgumentException.class, () -> alterTable("customers"));
        assertThrows(IllegalArgumentException.class,
                () -> createIndex("ix", "customers", List.of()));
        assertThrows(NullPointerException.class, () -> createView("ids", columns("id"), null));
    }
}
