/*
 * Reacts to a corruption report by looking up the wrapper in connections for the reported
 * database, logging its path and deleting its files. An open database is closed first and the
 * files of its attached databases are removed; a closed one, or a failed read of the attached
 * list, removes only its own path.
 */
package app.db.framework;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

import callback.DbFileHelper;

/**
 * {@link DatabaseErrorHandler} that logs a corruption, closes the database and deletes its files
 * (or the files of all attached databases).
 */
public final class CorruptionHandler implements DatabaseErrorHandler {
    public final DbFileHelper callback;
    public final SqliteWrapper[] connections;

    public CorruptionHandler(DbFileHelper dbFileHelper, SqliteWrapper[] sqliteWrapperArr) {
        this.callback = dbFileHelper;
        this.connections = sqliteWrapperArr;
    }

    @Override
    public final void onCorruption(SQLiteDatabase db) {
        SqliteWrapper wrapEntry = WrapperCache.getWrapper(this.connections, db);
        this.callback.getClass();
        String logStr = "Corruption reported by sqlite on database: " + ((SQLiteDatabase) wrapEntry.delegate).getPath();
        Log.e("SupportSQLite", logStr);
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) wrapEntry.delegate;
        if (!sqLiteDatabase.isOpen()) {
            DbFileHelper.deleteDatabaseFile(sqLiteDatabase.getPath());
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            try {
                // A SQLiteException here leaves attachedDbs null, which sends the finally block
                // down the single-file branch.
                attachedDbs = sqLiteDatabase.getAttachedDbs();
            } catch (SQLiteException ignore) { }
            // Closing runs inside try so the finally block still deletes the files when close
            // throws.
            wrapEntry.close();
        } finally {
            if (attachedDbs != null) {
                for (Pair pair : attachedDbs) {
                    DbFileHelper.deleteDatabaseFile((String) pair.second);
                }
            } else {
                DbFileHelper.deleteDatabaseFile(sqLiteDatabase.getPath());
            }
        }
    }
}
