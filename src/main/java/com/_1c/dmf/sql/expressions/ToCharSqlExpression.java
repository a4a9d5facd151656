/*
 * Node applying a format to an expression, annotated for PostgreSQL only. Unlike the operand, the
 * format is a plain Java String, not a child expression. It is compared with String.equals and
 * included in the hash, so nodes that differ only in format are unequal.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

@SupportedDatabases(DatabaseType.POSTGRESQL)
public final class ToCharSqlExpression extends SqlExpression {
	private final SqlExpression expression;
	private final String format;

	ToCharSqlExpression(SqlExpression expression, String format) {
		Preconditions.checkNotNull(expression, "expression must not be null");
		Preconditions.checkNotNull(format, "format must not be null");

		this.expression = expression;
		this.format = format;
	}

	public SqlExpression getExpression() {
		return expression;
	}

	public String getFormat() {
		return format;
	}

	@Override
	public String toString() {
		// The format is appended as raw text without quotes.
		return "toChar(" + expression + ", " + format + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ToCharSqlExpression))
			return false;

		ToCharSqlExpression that = (ToCharSqlExpression) o;

		if (!expression.equals(that.expression))
			return false;
		return format.equals(that.format);
	}

	@Override
	public int hashCode() {
		int result = expression.hashCode();
		result = 31 * result + format.hashCode();
		return result;
	}
}
