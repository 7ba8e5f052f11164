package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The analytics group's log database (Analytics.start3): one table of the logged events, each
 * with its tag, its body and the time it was logged, kept until they are sent. A version change
 * drops the stored events and starts the table anew.
 */
public final class LogDatabase extends SQLiteOpenHelper {
    public PlayerBridge bridge;

    public LogDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS log (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT NOT NULL, body TEXT NOT NULL, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS log");
        onCreate(db);
    }
}
