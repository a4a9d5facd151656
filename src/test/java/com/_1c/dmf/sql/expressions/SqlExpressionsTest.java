/*
 * Pins the value semantics of the SQL expression factories. Trees built from the same calls are
 * equal, hash alike and print as the nested factory calls that produced them. Some factories
 * reshape their input: trim prints as leftTrim(rightTrim(...)), if_ and nullConditional become
 * case_, and chains of and fold from the left. The tests also fix which arguments the factories
 * refuse and which exception they throw.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sql.types.CommonTypes;
import com._1c.dmf.sql.types.mssql.MsSqlTypes;
import org.junit.jupiter.api.Test;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.function.Supplier;

import static com._1c.dmf.sql.expressions.SqlExpressions.*;
import static com._1c.dmf.sql.operators.SqlOperators.table;
import static org.junit.jupiter.api.Assertions.*;

class SqlExpressionsTest {

    /**
     * All columns share this one table reference; the test at the end of the constants case shows
     * that a second table("orders") call yields columns that are not equal to these.
     */
    private final TableReference orders = table("orders");
    private final SqlExpression price = column(orders, "price");
    private final SqlExpression code = column(orders, "code");
    private final SqlExpression date = column(orders, "date");

    @Test
    void expressionsAreEqualByValueAndPrintAsTheirFactoryCalls() {
        // The supplier builds a fresh list on each call, so equality is checked between separately
        // constructed trees rather than the same instances.
        Supplier<List<SqlExpression>> build = () -> List.of(
                divide(subtract(plus(price, 1), 2), modulo(multiply(price, 3), 4)),
                leftPad(substring(replace(trim(code), "a", "b"), 1, 5), 10, "0"),
                indexOf(concat(constant("x"), code), "y"),
                dateDiff(ChronoField.DAY_OF_MONTH, dateAdd(ChronoField.DAY_OF_MONTH, 1, date), date),
                dateTimePart(ChronoField.YEAR, date),
                formatDateTime(date, 120),
                formatDateTime(date, null),
                cast(price, MsSqlTypes.numeric(10, 2)),
                convert(price, CommonTypes.string(), 1),
                tryConvert(price, CommonTypes.integer()),
                max(price),
                sqlFunction("coalesce", count(), constant(0)),
                sqlFunction("now"));

        assertEquals(build.get(), build.get());
        // List.hashCode combines the hash codes of its elements in order, so this fails if any
        // single expression hashes differently across two equal builds.
        assertEquals(build.get().hashCode(), build.get().hashCode());
        // Plain Java literals print wrapped with an inferred type, such as constant(integer(), 1)
        // or constant(string(), a); ChronoField values print through their own toString, as
        // DayOfMonth or Year, and formatDateTime with a null style prints with no second argument.
        assertEquals(List.of(
                "divide(subtract(plus(column(table(orders), price), constant(integer(), 1)), constant(integer(), 2)), "
                        + "modulo(multiply(column(table(orders), price), constant(integer(), 3)), constant(integer(), 4)))",
                "leftPad(substring(replace(leftTrim(rightTrim(column(table(orders), code))), constant(string(), a), "
                        + "constant(string(), b)), constant(integer(), 1), constant(integer(), 5)), "
                        + "constant(integer(), 10), constant(string(), 0))",
                "indexOf(concat(constant(string(), x), column(table(orders), code)), constant(string(), y))",
                "dateDiff(DayOfMonth, dateAdd(DayOfMonth, constant(integer(), 1), column(table(orders), date)), "
                        + "column(table(orders), date))",
                "dateTimePart(Year, column(table(orders), date))",
                "formatDateTime(column(table(orders), date), 120)",
                "formatDateTime(column(table(orders), date))",
                "cast(column(table(orders), price), numeric(10, 2))",
                "convert(column(table(orders), price), string(), 1)",
                "tryConvert(column(table(orders), price), integer())",
                "max(column(table(orders), price))",
                "sqlFunction(coalesce, count(), constant(integer(), 0))",
                "sqlFunction(now)"),
                build.get().stream().map(Object::toString).toList());
        assertNotEquals(formatDateTime(date, 120), formatDateTime(date, null));
        assertNotEquals(sqlFunction("now"), sqlFunction("today"));
    }

    @Test
    void conditionsCombineWithAndOr() {
        SqlExpression condition = or(and(eq(price, constant(1)), gt(price, constant(0))),
                in(price, constant(2), constant(3)));

        assertEquals("or(and(eq(column(table(orders), price), constant(integer(), 1)), "
                + "gt(column(table(orders), price), constant(integer(), 0))), "
                + "in(column(table(orders), price), constant(integer(), 2), constant(integer(), 3)))", condition.toString());
        // The values of in compare regardless of order: in(price, 2, 3) equals in(price, 3, 2).
        assertEquals(condition, or(and(eq(price, constant(1)), gt(price, constant(0))),
                in(price, constant(3), constant(2))));
        assertNotEquals(and(isNull(price), notNull(code)), or(isNull(price), notNull(code)));
        // Operand order of lt is significant, unlike the value list of in.
        assertNotEquals(lt(price, code), lt(code, price));
        assertEquals(not(xor(price, code)), not(xor(price, code)));
    }

    @Test
    void caseHoldsItsWhensAndElse() {
        SqlExpression expression = if_(eq(price, constant(1)), constant("one"), constant("other"));

        // if_(c, a, b) equals case_(else_(b), when(c, then(a))); the else part comes first in both
        // the factory call and the printed form.
        assertEquals(case_(else_(constant("other")), when(eq(price, constant(1)), then(constant("one")))), expression);
        assertEquals("case_(else_(constant(string(), other)), "
                + "when(eq(column(table(orders), price), constant(integer(), 1)), then(constant(string(), one))))",
                expression.toString());
        // nullConditional(x) expands to a case that yields null when x is null and x otherwise.
        assertEquals("case_(else_(column(table(orders), price)), "
                + "when(isNull(column(table(orders), price)), then(nullConstant())))", nullConditional(price).toString());
    }

    @Test
    void constantsColumnsAndParametersPrintAsTheirFactoryCalls() {
        LocalDateTime moment = LocalDateTime.of(2026, 12, 10, 19, 45);

        assertEquals("constant(integer(), 7)", constant(7).toString());
        assertEquals("constant(string(), s)", constant("s").toString());
        // A LocalDateTime constant prints without a type argument, unlike integer and string
        // constants.
        assertEquals("constant(2026-12-10T19:45)", constant(moment).toString());
        assertEquals(constant(moment), constant(LocalDateTime.of(2026, 12, 10, 19, 45)));
        // constant(7) infers the integer() type, so it equals the explicitly typed form.
        assertEquals(constant(CommonTypes.integer(), 7), constant(7));
        assertEquals("nullConstant()", nullConstant().toString());
        assertEquals("column(table(orders), price)", price.toString());
        // Columns of two separate table("orders") references are not equal, so expressions must
        // reuse the same TableReference to compare equal.
        assertNotEquals(price, column(table("orders"), "price"));
        assertEquals("param(id)", param(SqlIdentifier.name("id")).toString());
        assertEquals(param(SqlIdentifier.name("id")), param(SqlIdentifier.name("id")));
        // rawSql prints its text in quotes, keeping it apart from identifiers.
        assertEquals("rawSql(\"now()\")", rawSql("now()").toString());
    }

    @Test
    void andSkipsANullSideAndFoldsFromTheLeft() {
        SqlExpression a = eq(price, constant(1));
        SqlExpression b = eq(price, constant(2));
        SqlExpression c = eq(price, constant(3));

        // A null side makes and return the other operand itself, and two null sides return null,
        // so a condition can be accumulated starting from null.
        assertSame(a, and(null, a));
        assertSame(a, and(a, null));
        assertNull(and(null, null));
        // The varargs form nests to the left: and(a, b, c) equals and(and(a, b), c) and not and(a,
        // and(b, c)).
        assertEquals(and(and(a, b), c), and(a, b, c));
        assertNotEquals(and(a, and(b, c)), and(a, b, c));
    }

    @Test
    void caseFoldsAnInputLessElseCaseAndRefusesNoWhens() {
        CaseSqlExpression.When first = when(eq(price, constant(1)), then(constant("one")));
        CaseSqlExpression.When second = when(eq(price, constant(2)), then(constant("two")));

        // An else that is itself an input-less case_ is merged into the outer one: its whens
        // follow the outer whens, giving [first, second], and its else, constant("many"), becomes
        // the outer else.
        CaseSqlExpression folded = case_(else_(case_(else_(constant("many")), second)), first);

        assertEquals(List.of(first, second), folded.getWhens());
        assertEquals(constant("many"), folded.getElseResultExpression());
        // A case with an input expression is not merged; it stays whole as the else result of the
        // outer case.
        CaseSqlExpression withInput = case_(price, (SqlExpression) null, second);
        assertEquals(withInput, case_(else_(withInput), first).getElseResultExpression());
        // A case with no whens is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> case_(constant("none"), List.of()));
    }

    @Test
    void constantRefusesAValueOfAnotherClassAndComparesBytesByContent() {
        // The value class must match the type, so a String under integer() is refused; a null type
        // also raises IllegalArgumentException rather than NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> constant(CommonTypes.integer(), "7"));
        assertThrows(IllegalArgumentException.class, () -> constant(null, 7));

        // Byte array constants compare, hash and print by content: two separate {1, 2} arrays are
        // equal, print as [1, 2], and differ from {2, 1}.
        assertEquals(constant(new byte[] {1, 2}), constant(new byte[] {1, 2}));
        assertEquals(constant(new byte[] {1, 2}).hashCode(), constant(new byte[] {1, 2}).hashCode());
        assertEquals("constant(binaryData(), [1, 2])", constant(new byte[] {1, 2}).toString());
        assertNotEquals(constant(new byte[] {1, 2}), constant(new byte[] {2, 1}));
    }
}
