/*
 * Assembles three statements with the statically imported factories of SqlExpressions and
 * SqlOperators: a two-column table definition, a single-row insert, and a select that joins two
 * table references on an id match and filters on total. Each statement is printed through its own
 * toString, and the last line reads the database list declared on the select's runtime class.
 */
import com._1c.dmf.sql.SupportedDatabases;
import com._1c.dmf.sql.operators.CreateTableOperator;
import com._1c.dmf.sql.operators.InsertOperator;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sql.types.CommonTypes;

import java.util.Arrays;

import static com._1c.dmf.sql.expressions.SqlExpressions.*;
import static com._1c.dmf.sql.operators.SqlOperators.*;

/**
 * Builds a few statements with the factories and prints them.
 */
public class Example {

    public static void main(String[] args) {
        CreateTableOperator createTable = createTable("customers",
                column("id", define(CommonTypes.integer(), false, primaryKey())),
                column("name", define(CommonTypes.string(), nullable())));
        InsertOperator insert = insert(into("customers"), columns("id", "name"), values(constant(1), constant("Ann")));

        TableReference customers = table("customers");
        TableReference orders = table("orders");
        SelectOperator select = select(
                columns(assign("name", column(customers, "name")), assign("total", column(orders, "total"))),
                from(join(customers, orders, on(eq(column(customers, "id"), column(orders, "customer_id"))))),
                where(gt(column(orders, "total"), constant(100))));

        System.out.println(createTable);
        System.out.println(insert);
        System.out.println(select);
        // getAnnotation returns null when the class carries no SupportedDatabases annotation, so
        // this line relies on SelectOperator being annotated; Arrays.toString prints the enum
        // array as a bracketed, comma-separated list of constant names.
        System.out.println(Arrays.toString(select.getClass().getAnnotation(SupportedDatabases.class).value()));
    }
}
