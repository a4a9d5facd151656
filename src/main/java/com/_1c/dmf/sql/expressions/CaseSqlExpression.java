/*
 * Immutable SQL CASE node, marked for SQL Server and PostgreSQL. It holds an optional input
 * expression, an optional ELSE result and a non-empty list of When branches, each pairing a
 * condition with a result. Construction is package-private, and When objects are also built only
 * inside this package. toString, equals and hashCode each walk all three parts, treating the two
 * optional parts as null-safe.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;

import javax.annotation.Nullable;

@SupportedDatabases({DatabaseType.MS_SQL_SERVER, DatabaseType.POSTGRESQL})
public final class CaseSqlExpression extends SqlExpression {

  // Optional; when null it is left out of toString and is equal only to another null input.
  private final SqlExpression inputExpression;
  // Branch order is kept, and because ImmutableList equality is order-sensitive, the same branches
  // in a different order make a different expression.
  private final ImmutableList<When> whens;
  // Optional ELSE result; null means no else_ part is printed.
  private final SqlExpression elseResultExpression;

  CaseSqlExpression(
      @Nullable SqlExpression inputExpression,
      @Nullable SqlExpression elseResultExpression,
      ImmutableList<When> whens) {
    Preconditions.checkNotNull(whens, "whens must not be null");
    // A CASE with no branches is rejected here with IllegalArgumentException, so getWhens never
    // returns an empty list.
    Preconditions.checkArgument(whens.size() > 0, "whens must not be empty");
    this.inputExpression = inputExpression;
    this.whens = whens;
    this.elseResultExpression = elseResultExpression;
  }

  @Nullable
  public SqlExpression getInputExpression() {
    return inputExpression;
  }

  public ImmutableList<When> getWhens() {
    return whens;
  }

  @Nullable
  public SqlExpression getElseResultExpression() {
    return elseResultExpression;
  }

  @Override
  public String toString() {
    // The input comes first, then the ELSE, then the branches; for example input X, no ELSE and
    // one branch prints as case_(X, when(C, then(R))).
    return "case_("
        + (inputExpression != null ? inputExpression + ", " : "")
        + (elseResultExpression != null ? "else_(" + elseResultExpression + "), " : "")
        + Joiner.on(", ").join(whens)
        + ")";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof is enough here because the class is final, so no subclass can compare equal by
    // mistake.
    if (!(o instanceof CaseSqlExpression)) {
      return false;
    }

    CaseSqlExpression that = (CaseSqlExpression) o;

    if (inputExpression != null ? !inputExpression.equals(that.inputExpression) : that.inputExpression != null) {
      return false;
    }
    if (!whens.equals(that.whens)) {
      return false;
    }
    return elseResultExpression != null
        ? elseResultExpression.equals(that.elseResultExpression)
        : that.elseResultExpression == null;
  }

  @Override
  public int hashCode() {
    // Null optional parts add 0 to the hash, matching equals, which treats two nulls as equal.
    int result = inputExpression != null ? inputExpression.hashCode() : 0;
    result = 31 * result + whens.hashCode();
    result = 31 * result + (elseResultExpression != null ? elseResultExpression.hashCode() : 0);
    return result;
  }

  // One CASE branch, with a required condition and a required result, compared by both.
  public static class When implements Serializable {

    private final SqlExpression booleanExpression;
    private final SqlExpression resultExpression;

    /**
     * Both parts are checked here, so equals and hashCode can dereference them without null
     * checks.
     */
    When(SqlExpression booleanExpression, SqlExpression resultExpression) {
      Preconditions.checkNotNull(booleanExpression, "booleanExpression must not be null");
      Preconditions.checkNotNull(resultExpression, "resultExpression must not be null");
      this.booleanExpression = booleanExpression;
      this.resultExpression = resultExpression;
    }

    public SqlExpression getBooleanExpression() {
      return booleanExpression;
    }

    public SqlExpression getResultExpression() {
      return resultExpression;
    }

    @Override
    public String toString() {
      return "when(" + booleanExpression + ", then(" + resultExpression + "))";
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof When)) {
        return false;
      }

      When when = (When) o;

      if (!booleanExpression.equals(when.booleanExpression)) {
        return false;
      }
      return resultExpression.equals(when.resultExpression);
    }

    @Override
    public int hashCode() {
      int result = booleanExpression.hashCode();
      result = 31 * result + resultExpression.hashCode();
      return result;
    }
  }
}
