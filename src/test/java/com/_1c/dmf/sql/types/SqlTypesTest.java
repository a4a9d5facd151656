/*
 * Checks the SqlType factories shared across databases and those specific to each one: the Java
 * class of the values each type holds, the printed form of each factory call, and equality that
 * depends both on the type parameters and on the database family.
 */
package com._1c.dmf.sql.types;

import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.types.mssql.MsSqlTypes;
import com._1c.dmf.sql.types.postgresql.PostgresqlTypes;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SqlTypesTest {

    @Test
    void typesKnowTheirValueClassPrintTheirFactoryAndAreEqualByParameters() {
        List<SqlType> types = List.of(CommonTypes.integer(), CommonTypes.string(), CommonTypes.binaryData(),
                MsSqlTypes.numeric(10, 2), MsSqlTypes.nvarchar(20), MsSqlTypes.datetime(),
                PostgresqlTypes.mvarchar(), PostgresqlTypes.mvarchar(50), PostgresqlTypes.numeric(10, 2));

        // Each type maps to one Java class: binaryData to byte[], both numeric types to
        // BigDecimal, datetime to LocalDateTime and every string-like type to String.
        assertEquals(List.of(Integer.class, String.class, byte[].class, BigDecimal.class, String.class,
                        java.time.LocalDateTime.class, String.class, String.class, BigDecimal.class),
                types.stream().map(SqlType::getValueType).toList());
        // List.toString joins the printed forms in brackets; the two numeric types print the same
        // text.
        assertEquals("[integer(), string(), binaryData(), numeric(10, 2), nvarchar(20), datetime(), "
                + "mvarchar(), mvarchar(50), numeric(10, 2)]", types.toString());
        assertEquals(MsSqlTypes.numeric(10, 2), MsSqlTypes.numeric(10, 2));
        assertEquals(MsSqlTypes.numeric(10, 2).hashCode(), MsSqlTypes.numeric(10, 2).hashCode());
        assertNotEquals(MsSqlTypes.numeric(10, 2), MsSqlTypes.numeric(10, 3));
        assertNotEquals(MsSqlTypes.numeric(10, 2), MsSqlTypes.numeric(12, 2));
        // Equal parameters and identical printed forms still do not make types of different
        // database families equal.
        assertNotEquals(MsSqlTypes.numeric(10, 2), PostgresqlTypes.numeric(10, 2));
        // mvarchar() equals mvarchar(null), so the no-argument form is the same as passing a null
        // length.
        assertEquals(PostgresqlTypes.mvarchar(), PostgresqlTypes.mvarchar(null));
        assertEquals(PostgresqlTypes.mvarchar(50), PostgresqlTypes.mvarchar(50));
        assertNotEquals(PostgresqlTypes.mvarchar(), PostgresqlTypes.mvarchar(50));
        assertNotEquals(PostgresqlTypes.mvarchar(50), PostgresqlTypes.mvarchar(60));
    }
}
