package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

/**
 * Test helper: the system calendar (CalendarContract) as an in-memory SQLite store. One table per
 * first path segment (calendars, events, reminders); columns are added as values name them. The
 * calendar access level, which the real provider always has, comes with every table.
 */
public class FakeCalendarProvider extends ContentProvider {
    private SQLiteDatabase db;
    private final Set<String> columns = new HashSet<>();

    public static FakeCalendarProvider install() {
        return Robolectric.setupContentProvider(FakeCalendarProvider.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    private String table(Uri uri) {
        String t = uri.getPathSegments().get(0);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + t + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, description TEXT, calendar_access_level INTEGER)");
        return t;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String t = table(uri);
        for (String key : values.keySet()) {
            if (columns.add(t + "." + key)) {
                try {
                    db.execSQL("ALTER TABLE " + t + " ADD COLUMN " + key);
                } catch (SQLException alreadyThere) {
                    // title, description and calendar_access_level come with the table
                }
            }
        }
        return ContentUris.withAppendedId(uri, db.insert(t, null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
