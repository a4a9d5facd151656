/*
 * Checks two properties of the model as a whole: that the SupportedDatabases annotation on
 * statement, expression and type classes can be read through reflection while the program runs,
 * and that a complete SELECT statement survives a Java serialization round trip as an equal but
 * distinct object. Both tests build their values only through the static factories of
 * SqlExpressions and SqlOperators.
 */
package com._1c.dmf.sql;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.expressions.FormatDateTimeSqlExpression;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sql.types.mssql.NumericMsSqlType;
import com._1c.dmf.sql.types.postgresql.MVarcharPostgresqlType;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDateTime;

import static com._1c.dmf.sql.expressions.SqlExpressions.*;
import static com._1c.dmf.sql.operators.SqlOperators.*;
import static org.junit.jupiter.api.Assertions.*;

class ModelTest {

    /**
     * Class.getAnnotation returns null when the annotation is absent at run time, so a weaker
     * retention would make these lines throw NullPointerException on value() before any comparison
     * is made.
     */
    @Test
    void supportedDatabasesAreReadAtRunTime() {
        // assertArrayEquals compares element by element, so the databases are expected in exactly
        // the declared order, not as a set.
        assertArrayEquals(new DatabaseType[] {DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL},
                SelectOperator.class.getAnnotation(SupportedDatabases.class).value());
        assertArrayEquals(new DatabaseType[] {DatabaseType.MS_SQL_SERVER},
                FormatDateTimeSqlExpression.class.getAnnotation(SupportedDatabases.class).value());
        assertArrayEquals(new DatabaseType[] {DatabaseType.MS_SQL_SERVER},
                NumericMsSqlType.class.getAnnotation(SupportedDatabases.class).value());
        assertArrayEquals(new DatabaseType[] {DatabaseType.POSTGRESQL},
                MVarcharPostgresqlType.class.getAnnotation(SupportedDatabases.class).value());
    }

    @Test
    void aStatementReadBackFromJavaSerializationEqualsTheOriginal() throws Exception {
        // The statement mixes a join, an if_ condition, byte arrays and a LocalDateTime so that
        // nested expressions and non-primitive constant values all pass through serialization.
        TableReference customers = table("customers");
        TableReference orders = table("orders");
        SelectOperator select = select(
                columns(assign("name", column(customers, "name")),
                        assign("size", if_(gt(column(orders, "total"), constant(100)), constant("big"), constant("small")))),
                from(join(customers, orders, on(eq(column(customers, "id"), column(orders, "customer_id"))))),
                where(and(eq(column(customers, "code"), constant(new byte[] {1, 2})),
                        lt(column(orders, "created"), constant(LocalDateTime.of(2026, 12, 10, 0, 0))),
                        in(column(orders, "hash"), constant(new byte[] {1, 2}), constant(new byte[] {3})))));

        // The output stream is closed before toByteArray is called because ObjectOutputStream
        // buffers its data, and reading the bytes earlier could miss the end of the stream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(select);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            Object copy = in.readObject();
            // Deserialization yields new objects, including new byte arrays, so assertEquals
            // passes only if every node compares by value, with arrays compared by content.
            assertNotSame(select, copy);
            assertEquals(select, copy);
        }
    }
}
