// Stand-in for an androidx core fonts internal: a query against a font provider, closed when done.
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface FontQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
