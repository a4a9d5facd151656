/*
 * Holds one stuff call as an expression node. The source string and the replacement are child
 * expressions, while start and length are fixed Java ints. Because the constructor is
 * package-private, the node is built through SqlExpressions.stuff. Value-based equals and hashCode
 * let two separately built nodes compare equal.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

/**
 * Corresponds to SQL expression {@code stuff(a,b,c,d)}.
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class StuffSqlExpression extends SqlExpression {
	private final SqlExpression string;
	private final int start;
	private final int length;
	private final SqlExpression toReplace;
	
	// Only the two expression operands are null-checked. start and length are stored as given with
	// no range check, so zero or negative values pass through.
	StuffSqlExpression(SqlExpression string, int start, int length, SqlExpression toReplace) {
		Preconditions.checkNotNull(string, "string must not be null");
		Preconditions.checkNotNull(toReplace, "toReplace must not be null");
		
		this.string = string;
		this.start = start;
		this.length = length;
		this.toReplace = toReplace;
	}

	public SqlExpression getString() {
		return string;
	}

	public int getStart() {
		return start;
	}

	public int getLength() {
		return length;
	}

	public SqlExpression getToReplace() {
		return toReplace;
	}

	@Override
	public String toString() {
		// Each child is rendered through its own toString, so nested expressions appear inline
		// within the parentheses.
		return "stuff(" + string + ", " + start + ", " + length + ", " + toReplace + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof StuffSqlExpression)) {
			return false;
		}

		StuffSqlExpression that = (StuffSqlExpression) o;

		// The int fields are compared first, and any mismatch returns before the child expressions
		// are compared.
		if (start != that.start) {
			return false;
		}
		if (length != that.length) {
			return false;
		}
		if (!string.equals(that.string)) {
			return false;
		}
		return toReplace.equals(that.toReplace);
	}

	@Override
	public int hashCode() {
		int result = string.hashCode();
		result = 31 * result + start;
		result = 31 * result + length;
		result = 31 * result + toReplace.hashCode();
		return result;
	}
}
