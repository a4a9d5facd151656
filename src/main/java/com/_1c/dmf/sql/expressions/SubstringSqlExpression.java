/*
 * Node for a substring call whose source, start and length are all expressions, so positions can
 * be computed in SQL rather than fixed. Every part is required to be non-null at construction. The
 * annotation lists MS SQL Server and PostgreSQL. equals and hashCode cover all three parts, so
 * separately built trees with equal parts compare equal.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class SubstringSqlExpression extends SqlExpression {
	private final SqlExpression expression;
	private final SqlExpression start;
	private final SqlExpression length;

	SubstringSqlExpression(SqlExpression expression, SqlExpression start, SqlExpression length) {
		Preconditions.checkNotNull(expression, "expression must not be null");
		Preconditions.checkNotNull(start, "start must not be null");
		Preconditions.checkNotNull(length, "length must not be null");

		this.expression = expression;
		this.start = start;
		this.length = length;
	}

	public SqlExpression getExpression() {
		return expression;
	}

	public SqlExpression getStart() {
		return start;
	}

	public SqlExpression getLength() {
		return length;
	}

	@Override
	public String toString() {
		return "substring(" + expression + ", " + start + ", " + length + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof SubstringSqlExpression)) {
			return false;
		}

		SubstringSqlExpression that = (SubstringSqlExpression) o;

		// Parts are compared in declaration order, and the first mismatch ends the check.
		if (!expression.equals(that.expression)) {
			return false;
		}
		if (!start.equals(that.start)) {
			return false;
		}
		return length.equals(that.length);
	}

	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, using a 31 multiplier, which keeps
		// equal nodes on equal hashes.
		int result = expression.hashCode();
		result = 31 * result + start.hashCode();
		result = 31 * result + length.hashCode();
		return result;
	}
}
