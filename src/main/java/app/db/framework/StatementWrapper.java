/*
 * Holds a SQLiteStatement both as the inherited delegate, with type 1 so close goes through
 * SQLiteProgram, and typed as statement for executeUpdateDelete.
 */
package app.db.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * Wraps a framework {@link SQLiteStatement}.
 */
public final class StatementWrapper extends SqliteWrapper {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement, 1);
        this.statement = sQLiteStatement;
    }

    public final void executeUpdateDelete() {
        this.statement.executeUpdateDelete();
    }
}
