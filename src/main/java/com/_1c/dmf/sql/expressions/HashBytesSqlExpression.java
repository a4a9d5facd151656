/*
 * Represents hashing an expression with one constant of the nested Algorithm enum, as an immutable
 * node. The constructor rejects a null algorithm or expression. equals and hashCode use both
 * fields, so the same expression under two algorithms yields unequal nodes.
 */
package com._1c.dmf.sql.expressions;

import com._1c.dmf.common.DatabaseType;
import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SupportedDatabases;
import com.google.common.base.Preconditions;

/**
 * Generates a hash value of the {@code expression}.
 *
 * Supported on: <ul><li>MS SQL Server</li></ul>
 */
@SupportedDatabases({DatabaseType.MS_SQL_SERVER})
public final class HashBytesSqlExpression extends SqlExpression {

    private final HashBytesSqlExpression.Algorithm algorithm;

    private final SqlExpression expression;

    HashBytesSqlExpression(HashBytesSqlExpression.Algorithm algorithm, SqlExpression expression) {
        super();
        Preconditions.checkNotNull(algorithm, "algorithm must not be null");
        Preconditions.checkNotNull(expression, "expression must not be null");
        this.algorithm = algorithm;
        this.expression = expression;
    }

    public HashBytesSqlExpression.Algorithm getAlgorithm() {
        return algorithm;
    }

    public SqlExpression getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        // Enum constants print their declared names, so MD5 over an expression printing as x
        // yields hashBytes(MD5, x).
        return "hashBytes(" + algorithm + ", " + expression + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HashBytesSqlExpression)) {
            return false;
        }
        HashBytesSqlExpression that = (HashBytesSqlExpression) o;
        if (algorithm != that.algorithm) {
            return false;
        }
        return expression.equals(that.expression);
    }

    @Override
    public int hashCode() {
        // Enum hashCode is identity-based, so this value can differ between JVM runs, though
        // within one run it stays consistent with equals.
        int result = algorithm.hashCode();
        result = 31 * result + expression.hashCode();
        return result;
    }

    // toString prints these constant names verbatim, so renaming a constant changes the printed
    // form.
    public enum Algorithm {
        MD2,
        MD4,
        MD5,
        SHA,
        SHA1,
        SHA2_256,
        SHA2_512
    }
}
