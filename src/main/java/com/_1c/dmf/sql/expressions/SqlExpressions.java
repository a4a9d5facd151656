/*
 * Static factory for building trees of SQL expression nodes: each method returns a new node, and
 * callers nest the results to form conditions and values. Most methods only call a constructor.
 * The rest normalize input first: they wrap Java int, String and byte[] values in typed constants,
 * fold varargs into left-nested binary nodes, copy arrays and lists into Guava immutable
 * collections, let and() skip null operands, and merge a searched CASE passed as the else branch
 * into the outer CASE. The node classes shown with it have package-private constructors, so code
 * outside the package builds them through these methods.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.expressions.CaseSqlExpression.When;
import com._1c.dmf.sql.operators.AliasedTableSource;
import com._1c.dmf.sql.operators.SelectOperator;
import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sql.types.CommonTypes;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import javax.annotation.Nullable;

public final class SqlExpressions {
	private SqlExpressions() {
		// Only static methods
	}

	public static AbsSqlExpression abs(SqlExpression numericExpression) {
		return new AbsSqlExpression(numericExpression);
	}

	/**
	 * Null stands for "no condition". A null side yields the other operand itself, and two nulls
	 * yield null, so optional filters can be accumulated from a null start. For example, and(null,
	 * eq(a, b)) returns the EqSqlExpression unchanged; only two non-null operands produce an
	 * AndSqlExpression.
	 */
	@Nullable
	public static SqlExpression and(@Nullable SqlExpression leftExpression, @Nullable SqlExpression rightExpression) {
		if (leftExpression == null) {
			return rightExpression;
		}

		if (rightExpression == null) {
			return leftExpression;
		}

		return new AndSqlExpression(leftExpression, rightExpression);
	}

	/**
	 * Only three or more arguments reach this overload, because a two-argument call resolves to
	 * the one above. The extra operands are folded left through the null-tolerant and(), so and(a,
	 * b, c, d) becomes and(and(and(a, b), c), d). A null anywhere is skipped rather than nested,
	 * and if every operand is null the result is null.
	 */
	public static SqlExpression and(SqlExpression leftExpression, SqlExpression rightExpression, SqlExpression... expressions) {
		return Stream.of(expressions).reduce(and(leftExpression, rightExpression), SqlExpressions::and);
	}

	public static BitwiseAndSqlExpression bitwiseAnd(SqlExpression left, SqlExpression right) {
		return new BitwiseAndSqlExpression(left, right);
	}

	/**
	 * Each shorter case_ overload fills its missing parts with null and passes on until it reaches
	 * the three-part List overload below, so the flattening there applies to every form. Array
	 * arguments are copied with ImmutableList.copyOf, which throws a NullPointerException on a
	 * null When.
	 */
	public static CaseSqlExpression case_(When... whens) {
		return case_(ImmutableList.copyOf(whens));
	}

	public static CaseSqlExpression case_(List<When> whens) {
		return case_(null, whens);
	}

	public static CaseSqlExpression case_(@Nullable SqlExpression elseResultExpression, When... whens) {
		return case_(elseResultExpression, ImmutableList.copyOf(whens));
	}

	public static CaseSqlExpression case_(@Nullable SqlExpression elseResultExpression, List<When> whens) {
		return case_(null, elseResultExpression, whens);
	}

	public static CaseSqlExpression case_(@Nullable SqlExpression inputExpression,
											@Nullable SqlExpression elseResultExpression, When... whens) {
		return case_(inputExpression, elseResultExpression, ImmutableList.copyOf(whens));
	}

	public static CaseSqlExpression case_(@Nullable SqlExpression inputExpression,
											@Nullable SqlExpression elseResultExpression, List<When> whens) {
		// Two conditions must both hold: the else branch is itself a CaseSqlExpression, and
		// neither it nor this call has an input expression. When they do, the two are merged into
		// one node instead of nested. The outer whens come first, then the inner ones, and the
		// inner else becomes the result's else. Example: case_(case_(e, when(c2, r2)), when(c1,
		// r1)) yields whens [c1→r1, c2→r2] with else e. The recursive call repeats the check, so
		// an else chain of any depth collapses. If either input expression is set, nesting is
		// kept.
		if (elseResultExpression instanceof CaseSqlExpression) {
			CaseSqlExpression elseCase = (CaseSqlExpression) elseResultExpression;
			if (elseCase.getInputExpression() == null && inputExpression == null) {
				// The outer whens are added before the inner ones, so they are still tested first,
				// as they were in the nested form.
				return case_(elseCase.getElseResultExpression(),
						ImmutableList.<When> builder()
								.addAll(whens)
								.addAll(elseCase.getWhens())
								.build());
			}
		}
		// The list is copied, so later changes to a caller's mutable list do not reach the node.
		return new CaseSqlExpression(inputExpression, elseResultExpression, ImmutableList.copyOf(whens));
	}

	public static When when(SqlExpression booleanExpression, SqlExpression resultExpression) {
		return new When(booleanExpression, resultExpression);
	}

	/**
	 * then and else_ return their argument unchanged and build nothing. Wrapping a value in them,
	 * as nullConditional does, leaves the tree exactly as it would be without them.
	 */
	public static SqlExpression then(SqlExpression resultExpression) {
		return resultExpression;
	}

	public static SqlExpression else_(SqlExpression elseResultExpression) {
		return elseResultExpression;
	}

	/**
	 * Shortcut to "case when".
	 */
	public static SqlExpression if_(SqlExpression condition, SqlExpression thenExpression, SqlExpression elseExpression) {
		// The condition becomes the single when and elseExpression the else branch. If
		// elseExpression is itself an if_ result or another CASE without an input expression,
		// case_ merges the chain into one CASE. Example: if_(c1, a, if_(c2, b, d)) gives whens
		// [c1→a, c2→b] with else d.
		return case_(elseExpression, when(condition, thenExpression));
	}

	public static CastSqlExpression cast(SqlExpression expression, SqlType dataType) {
		return new CastSqlExpression(expression, dataType);
	}

	public static CeilingSqlExpression ceiling(SqlExpression expression) {
		return new CeilingSqlExpression(expression);
	}

	public static ChecksumSqlExpression checksum(SqlExpression expression) {
		return new ChecksumSqlExpression(expression);
	}

	/**
	 * Turns the plain name into an identifier via SqlIdentifier.name and delegates. The overload
	 * below also accepts a null table source, which is stored as null in the column node.
	 */
	public static ColumnSqlExpression column(AliasedTableSource tableSource, String name) {
		return column(tableSource, SqlIdentifier.name(name));
	}

	public static ColumnSqlExpression column(@Nullable AliasedTableSource tableSource, SqlIdentifier name) {
		return new ColumnSqlExpression(tableSource, name);
	}

	public static ConcatSqlExpression concat(SqlExpression left, SqlExpression right) {
		return new ConcatSqlExpression(left, right);
	}

	/**
	 * Folds the extra operands left, so concat(a, b, c) becomes concat(concat(a, b), c).
	 * Two-operand calls resolve to the overload above, so only three or more operands reach this
	 * one.
	 */
	public static SqlExpression concat(SqlExpression first, SqlExpression second, SqlExpression... expressions) {
		return Stream.of(expressions).reduce(concat(first, second), SqlExpressions::concat);
	}

	/**
	 * Both type and value may be null; nullConstant relies on this to build a constant with both
	 * unset.
	 */
	public static ConstantSqlExpression constant(@Nullable SqlType type, @Nullable Object value) {
		return new ConstantSqlExpression(type, value);
	}

	/**
	 * The int, byte[] and String overloads pair the value with the matching CommonTypes type. So
	 * constant(5) builds the same type and value as constant(CommonTypes.integer(), 5).
	 */
	public static ConstantSqlExpression constant(int value) {
		return constant(CommonTypes.integer(), value);
	}

	public static ConstantSqlExpression constant(byte[] value) {
		return constant(CommonTypes.binaryData(), value);
	}

	public static ConstantSqlExpression constant(String value) {
		return constant(CommonTypes.string(), value);
	}

	/**
	 * A LocalDateTime gets its own node class rather than a typed ConstantSqlExpression.
	 */
	public static LocalDateTimeConstantSqlExpression constant(LocalDateTime value) {
		return new LocalDateTimeConstantSqlExpression(value);
	}

	public static ConvertSqlExpression convert(SqlExpression expression, SqlType dataType) {
		return convert(expression, dataType, null);
	}

	/**
	 * All convert and tryConvert overloads end in the four-argument form. A missing style becomes
	 * null, plain convert passes nullIfError as false, and tryConvert passes true.
	 */
	public static ConvertSqlExpression convert(SqlExpression expression, SqlType dataType, @Nullable Integer style) {
		return convert(false, expression, dataType, style);
	}

	public static ConvertSqlExpression convert(boolean nullIfError, SqlExpression expression, SqlType dataType,
			@Nullable Integer style) {
		return new ConvertSqlExpression(nullIfError, expression, dataType, style);
	}

	public static CountSqlExpression count() {
		return new CountSqlExpression();
	}

	public static CreateUUIDSqlExpression createUUID() {
		return new CreateUUIDSqlExpression();
	}

	public static ConstantSqlExpression nullConstant() {
		return constant(null, null);
	}

	public static DataLengthSqlExpression dataLength(SqlExpression expression) {
		return new DataLengthSqlExpression(expression);
	}

	public static DateAddSqlExpression dateAdd(ChronoField part, SqlExpression number, SqlExpression date) {
		return new DateAddSqlExpression(part, number, date);
	}

	/**
	 * The int count is wrapped with constant(int), so dateAdd(part, 7, d) carries an integer
	 * constant 7 as its number operand.
	 */
	public static DateAddSqlExpression dateAdd(ChronoField part, int number, SqlExpression date) {
		return dateAdd(part, constant(number), date);
	}

	public static DateDiffSqlExpression dateDiff(ChronoField part, SqlExpression startDate, SqlExpression endDate) {
		return new DateDiffSqlExpression(part, startDate, endDate);
	}

	public static DateTimeFromPartsSqlExpression dateTimeFromParts(SqlExpression year, SqlExpression month,
			SqlExpression day, SqlExpression hours, SqlExpression minutes, SqlExpression seconds,
			SqlExpression milliseconds) {
		return new DateTimeFromPartsSqlExpression(year, month, day, hours, minutes, seconds, milliseconds);
	}

	public static DateTimePartSqlExpression dateTimePart(ChronoField part, SqlExpression expression) {
		return new DateTimePartSqlExpression(part, expression);
	}

	public static DateTruncSqlExpression dateTrunc(ChronoField precision, SqlExpression expression) {
		return new DateTruncSqlExpression(precision, expression);
	}

	public static DivideSqlExpression divide(SqlExpression dividend, SqlExpression divisor) {
		return new DivideSqlExpression(dividend, divisor);
	}

	/**
	 * The int-taking overloads of divide, modulo, multiply, plus and subtract all wrap the int as
	 * an integer constant, so divide(x, 2) has the same operands as divide(x, constant(2)).
	 */
	public static DivideSqlExpression divide(SqlExpression dividend, int divisor) {
		return divide(dividend, constant(divisor));
	}

	public static EqSqlExpression eq(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new EqSqlExpression(leftExpression, rightExpression);
	}

	public static FormatDateTimeSqlExpression formatDateTime(SqlExpression dateTime, @Nullable Integer style) {
		return new FormatDateTimeSqlExpression(dateTime, style);
	}

	public static GtSqlExpression gt(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new GtSqlExpression(leftExpression, rightExpression);
	}

	public static HashBytesSqlExpression hashBytes(HashBytesSqlExpression.Algorithm algorithm, SqlExpression expression) {
		return new HashBytesSqlExpression(algorithm, expression);
	}

	/**
	 * Operands go into an ImmutableSet, which drops duplicates by equals and keeps first-seen
	 * order. So in(x, a, b, a) holds only a and b, and a null operand makes Guava throw a
	 * NullPointerException.
	 */
	public static InSqlExpression in(SqlExpression testExpression, SqlExpression... expressions) {
		return in(testExpression, ImmutableSet.copyOf(expressions));
	}

	/**
	 * The given set is copied, so the node does not share a caller's mutable collection.
	 */
	public static InSqlExpression in(SqlExpression testExpression, Set<SqlExpression> expressions) {
		return new InSqlExpression(testExpression, ImmutableSet.copyOf(expressions));
	}

	/**
	 * The String form wraps the substring as a string constant before delegating.
	 */
	public static SqlExpression indexOf(SqlExpression string, String substring) {
		return indexOf(string, constant(substring));
	}

	public static IndexOfSqlExpression indexOf(SqlExpression string, SqlExpression substring) {
		return new IndexOfSqlExpression(string, substring);
	}

	public static IsNullSqlExpression isNull(SqlExpression expression) {
		return new IsNullSqlExpression(expression);
	}

	/**
	 * Length and fill are wrapped as integer and string constants.
	 */
	public static LeftPadSqlExpression leftPad(SqlExpression string, int length, String fill) {
		return leftPad(string, constant(length), constant(fill));
	}

	public static LeftPadSqlExpression leftPad(SqlExpression string, SqlExpression length, SqlExpression fill) {
		return new LeftPadSqlExpression(string, length, fill);
	}

	public static LengthSqlExpression length(SqlExpression expression) {
		return new LengthSqlExpression(expression);
	}

	public static LtSqlExpression lt(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new LtSqlExpression(leftExpression, rightExpression);
	}

	public static LeftShiftSqlExpression leftShift(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new LeftShiftSqlExpression(leftExpression, rightExpression);
	}

	public static LeftTrimSqlExpression leftTrim(SqlExpression expression) {
		return new LeftTrimSqlExpression(expression);
	}

	public static Log10SqlExpression log10(SqlExpression expression) {
		return new Log10SqlExpression(expression);
	}

	public static MaxSqlExpression max(SqlExpression expression) {
		return new MaxSqlExpression(expression);
	}

	public static ModuloSqlExpression modulo(SqlExpression dividend, SqlExpression divisor) {
		return new ModuloSqlExpression(dividend, divisor);
	}

	public static ModuloSqlExpression modulo(SqlExpression dividend, int divisor) {
		return modulo(dividend, constant(divisor));
	}

	public static MultiplySqlExpression multiply(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new MultiplySqlExpression(leftExpression, rightExpression);
	}

	public static MultiplySqlExpression multiply(SqlExpression leftExpression, int multiplier) {
		return new MultiplySqlExpression(leftExpression, constant(multiplier));
	}

	public static NotSqlExpression not(SqlExpression expression) {
		return new NotSqlExpression(expression);
	}

	public static NotNullSqlExpression notNull(SqlExpression expression) {
		return new NotNullSqlExpression(expression);
	}

	public static NvlSqlExpression nvl(SqlExpression expression, SqlExpression ifNull) {
		return new NvlSqlExpression(expression, ifNull);
	}

	/**
	 * Creates a SqlExpression with the following semantics:
	 * <pre>
	 * if(x == null) {
	 *   return null;
	 * }
	 * else {
	 *   return x;
	 * }
	 * </pre>
	 */
	public static SqlExpression nullConditional(SqlExpression expression) {
		// The condition is isNull(expression) with a null constant as its result, and the
		// expression itself is the else branch. If the expression is a CaseSqlExpression without
		// an input expression, case_ flattens it. Its whens then follow the isNull one and its
		// else becomes the result's else, while the isNull test still refers to the whole original
		// case.
		return case_(
				else_(expression),
				when(isNull(expression), then(nullConstant()))
		);
	}

	public static OidSqlExpression oid(TableReference tableReference) {
		return new OidSqlExpression(tableReference);
	}

	public static SqlFunctionSqlExpression sqlFunction(String functionName, SqlExpression... arguments) {
		return sqlFunction(functionName, ImmutableList.copyOf(arguments));
	}

	/**
	 * Arguments are copied into an immutable list in their given order; the function name is
	 * stored as given.
	 */
	public static SqlFunctionSqlExpression sqlFunction(String functionName, List<SqlExpression> arguments) {
		return new SqlFunctionSqlExpression(functionName, ImmutableList.copyOf(arguments));
	}

	public static OrSqlExpression or(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new OrSqlExpression(leftExpression, rightExpression);
	}

	public static ParamSqlExpression param(SqlIdentifier paramName) {
		return new ParamSqlExpression(paramName);
	}

	public static PlusSqlExpression plus(SqlExpression leftExpression, int addend) {
		return new PlusSqlExpression(leftExpression, constant(addend));
	}

	public static PlusSqlExpression plus(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new PlusSqlExpression(leftExpression, rightExpression);
	}

	/**
	 * Only three or more operands reach this overload, because two-operand calls match the
	 * overloads above. The rest are folded left, so plus(a, b, c) becomes plus(plus(a, b), c).
	 */
	public static SqlExpression plus(SqlExpression first, SqlExpression second, SqlExpression... expressions) {
		return Stream.of(expressions).reduce(plus(first, second), SqlExpressions::plus);
	}

	public static RawSqlExpression rawSql(String rawSql) {
		return new RawSqlExpression(rawSql);
	}

	public static RegExpMatchSqlExpression regExpMatch(SqlExpression expression, String regExp) {
		return new RegExpMatchSqlExpression(expression, regExp);
	}

	public static ReplaceSqlExpression replace(SqlExpression string, String pattern, String stringToReplace) {
		return replace(string, constant(pattern), constant(stringToReplace));
	}

	public static ReplaceSqlExpression replace(SqlExpression string, SqlExpression pattern,
			SqlExpression stringToReplace) {
		return new ReplaceSqlExpression(string, pattern, stringToReplace);
	}

	public static ReplicateSqlExpression replicate(SqlExpression stringExpression, SqlExpression integerExpression) {
		return new ReplicateSqlExpression(stringExpression, integerExpression);
	}

	public static RoundSqlExpression round(SqlExpression numericExpression, SqlExpression length) {
		return new RoundSqlExpression(numericExpression, length);
	}

	public static RightTrimSqlExpression rightTrim(SqlExpression expression) {
		return new RightTrimSqlExpression(expression);
	}

	public static SignSqlExpression sign(SqlExpression numericExpression) {
		return new SignSqlExpression(numericExpression);
	}

	/**
	 * start and length stay plain Java ints here, unlike substring, whose positions are
	 * expressions. Only the replacement text is wrapped as a string constant.
	 */
	public static StuffSqlExpression stuff(SqlExpression string, int start, int length, String toReplace) {
		return stuff(string, start, length, constant(toReplace));
	}

	public static StuffSqlExpression stuff(SqlExpression string, int start, int length, SqlExpression toReplace) {
		return new StuffSqlExpression(string, start, length, toReplace);
	}

	public static SubquerySqlExpression subquery(SelectOperator subquery) {
		return new SubquerySqlExpression(subquery);
	}

	public static SubstringSqlExpression substring(SqlExpression expression, SqlExpression start, SqlExpression length) {
		return new SubstringSqlExpression(expression, start, length);
	}

	public static SubstringSqlExpression substring(SqlExpression expression, SqlExpression start, int length) {
		return substring(expression, start, constant(length));
	}

	/**
	 * start is wrapped here and length in the overload above, so substring(s, 1, 3) ends as
	 * substring(s, constant(1), constant(3)).
	 */
	public static SubstringSqlExpression substring(SqlExpression expression, int start, int length) {
		return substring(expression, constant(start), length);
	}

	public static SubtractSqlExpression subtract(SqlExpression leftExpression, SqlExpression rightExpression) {
		return new SubtractSqlExpression(leftExpression, rightExpression);
	}

	public static SubtractSqlExpression subtract(SqlExpression leftExpression, int value) {
		return subtract(leftExpression, constant(value));
	}

	public static ToLowerSqlExpression toLower(SqlExpression expression) {
		return new ToLowerSqlExpression(expression);
	}

	public static ToCharSqlExpression toChar(SqlExpression expression, String format) {
		return new ToCharSqlExpression(expression, format);
	}

	public static ToDateTimeSqlExpression toDateTime(SqlExpression expression, String format) {
		return new ToDateTimeSqlExpression(expression, format);
	}

	public static ToUpperSqlExpression toUpper(SqlExpression expression) {
		return new ToUpperSqlExpression(expression);
	}

	/**
	 * Right trim is applied first and left trim wraps it. The result is a LeftTrimSqlExpression
	 * whose operand is a RightTrimSqlExpression; no single trim node is built.
	 */
	public static SqlExpression trim(SqlExpression expression) {
		return leftTrim(rightTrim(expression));
	}

	public static TruncateSqlExpression truncate(SqlExpression numericExpression, SqlExpression length) {
		return new TruncateSqlExpression(numericExpression, length);
	}

	public static ConvertSqlExpression tryConvert(SqlExpression expression, SqlType dataType) {
		return tryConvert(expression, dataType, null);
	}

	public static ConvertSqlExpression tryConvert(SqlExpression expression, SqlType dataType, @Nullable Integer style) {
		return convert(true, expression, dataType, style);
	}

	public static UnicodeSqlExpression unicode(SqlExpression operand) {
		return new UnicodeSqlExpression(operand);
	}

	public static XorSqlExpression xor(SqlExpression left, SqlExpression right) {
		return new XorSqlExpression(left, right);
	}
}
