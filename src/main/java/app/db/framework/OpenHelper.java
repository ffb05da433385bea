/*
 * Opens the app's database through a lazily built WrapperCache, a SQLiteOpenHelper subclass kept
 * in database and guarded by lock. Both close and getConnection go through getDelegate, so either
 * one builds the helper when none exists yet. A write-ahead-logging choice made before the helper
 * exists is kept in writeAheadLogging and applied as soon as getDelegate creates it.
 */
package app.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;

import callback.DbFileHelper;
import sqlite.SqlOpenHelper;

/**
 * An open helper backed by a framework {@link SQLiteOpenHelper}.
 */
public final class OpenHelper implements SqlOpenHelper {
    public final DbFileHelper callback;
    public final Context context;
    public WrapperCache database;
    public final Object lock;
    public final String name;
    public boolean writeAheadLogging;
    public final boolean useNoBackupDirectory;


    public OpenHelper(Context context, String name, DbFileHelper dbFileHelper, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = dbFileHelper;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.lock = new Object();
    }

    /**
     * Creates the {@link SQLiteOpenHelper} on first use and returns it; later calls return the same instance.
     */
    public final WrapperCache getDelegate() {
        synchronized (this.lock) {
            if (this.database == null) {
                SqliteWrapper[] references = new SqliteWrapper[1];
                // The no-backup directory is used only on API 23 or later, with a non-null name
                // and the flag set; otherwise name is passed on unchanged.
                if (Build.VERSION.SDK_INT >= 23 && this.name != null && this.useNoBackupDirectory) {
                    File noBackupFile = new File(this.context.getNoBackupFilesDir(), this.name);
                    this.database = new WrapperCache(this.context, noBackupFile.getAbsolutePath(), references, this.callback);
                } else {
                    this.database = new WrapperCache(this.context, this.name, references, this.callback);
                }
                this.database.setWriteAheadLoggingEnabled(this.writeAheadLogging);
            }
            return this.database;
        }
    }

    @Override
    public final void close() {
        getDelegate().close();
    }

    @Override
    public final SqliteWrapper getConnection() {
        return getDelegate().getWritableWrapper();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (this.lock) {
            SQLiteOpenHelper helper = this.database;
            if (helper != null) {
                helper.setWriteAheadLoggingEnabled(enabled);
            }
            // The flag is stored in every case, so getDelegate applies the latest value if it
            // builds the helper later.
            this.writeAheadLogging = enabled;
        }
    }
}
