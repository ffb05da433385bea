/*
 * Puts a framework SQLiteDatabase or SQLiteProgram behind one class, with each method picking its
 * own cast rather than checking type. Transaction, execSQL and query methods cast delegate to
 * SQLiteDatabase and the bind methods cast it to SQLiteProgram, so calling a method meant for the
 * other kind throws ClassCastException.
 */
package app.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

import sqlite.SqlQuery;
import sqlquery.StringQuery;

/**
 * Wraps either a framework {@link SQLiteDatabase} (type 0) or an {@link SQLiteProgram} (any other type).
 */

public class SqliteWrapper implements Closeable {

    public static final String[] EMPTY_ARGS = new String[0];

    public final SQLiteClosable delegate;
    /**
     * 0 marks a database; 1 and every other value are closed as a program.
     */
    public final int type;

    public SqliteWrapper(SQLiteClosable delegate, int type) { this.type = type; this.delegate = delegate; }

    public void beginTransaction2() { ((SQLiteDatabase) delegate).beginTransaction(); }

    public void setTransactionSuccessful2() { ((SQLiteDatabase) delegate).setTransactionSuccessful(); }

    public void endTransaction2() { ((SQLiteDatabase) delegate).endTransaction(); }

    public void execSQL2(String sql) { ((SQLiteDatabase) delegate).execSQL(sql); }

    /**
     * Bind indexes follow SQLiteProgram, which counts parameters from 1.
     */
    public void bindNull2(int i) { ((SQLiteProgram) delegate).bindNull(i); }

    public void bindLong2(int i, long value) { ((SQLiteProgram) delegate).bindLong(i, value); }

    public void bindDouble2(int i, double d) { ((SQLiteProgram) delegate).bindDouble(i, d); }

    public void bindString2(int i, String value) { ((SQLiteProgram) delegate).bindString(i, value); }

    public void bindBlob2(int i, byte[] value) { ((SQLiteProgram) delegate).bindBlob(i, value); }

    @Override
    public final void close() {
        switch (this.type) {
            case 0:
                ((SQLiteDatabase) this.delegate).close();
                return;
            case 1:
            default:
                ((SQLiteProgram) this.delegate).close();
                return;
        }
    }

    public Cursor query(String sql) {
        return queryWith(new StringQuery(sql));
    }

    public Cursor queryWith(SqlQuery supportSQLiteQuery) {
        QueryCursorFactory supportSQLiteCursorFactory = new QueryCursorFactory(supportSQLiteQuery);
        // The cursor factory built from the query is what creates the cursor; the selection
        // arguments passed are always the empty EMPTY_ARGS and the edit table is null.
        return ((SQLiteDatabase) this.delegate).rawQueryWithFactory(supportSQLiteCursorFactory, supportSQLiteQuery.getSql(), EMPTY_ARGS, null);
    }
}
