/*
 * Wraps a DatabaseConnection and picks the statement type from the SQL text. prepare returns a
 * ReadStatement when the trimmed text starts with SEL, PRA or WIT in any case, and a
 * WriteStatement otherwise. close closes the wrapped connection.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class SqliteConnectionImpl implements SqliteConnection {
    public final DatabaseConnection delegate;

    public SqliteConnectionImpl(DatabaseConnection delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final SqlStatement prepare(String sql) {
        sql.getClass();
        DatabaseConnection delegate = this.delegate;
        delegate.getClass();
        String trimmed = StringsUtils.trim(sql).toString();
        // Text shorter than three characters after trimming, including empty text, always gets a
        // WriteStatement.
        if (trimmed.length() >= 3) {
            // Only three letters are compared, upper-cased with the ROOT locale; for example,
            // leading spaces followed by with gives WIT, which makes a read statement.
            String prefix = trimmed.substring(0, 3).toUpperCase(Locale.ROOT);
            prefix.getClass();
            // Statements that return rows
            if (prefix.equals("SEL") || prefix.equals("PRA") || prefix.equals("WIT")) {
                // The untrimmed sql is passed on, and every binding array starts empty.
                ReadStatement readStatement = new ReadStatement(delegate, sql);
                readStatement.bindingTypes = new int[0];
                readStatement.longBindings = new long[0];
                readStatement.doubleBindings = new double[0];
                readStatement.stringBindings = new String[0];
                readStatement.blobBindings = new byte[0][];
                return readStatement;
            }
        }
        return new WriteStatement(delegate, sql);
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }
}
