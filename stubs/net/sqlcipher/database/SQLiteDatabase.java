// Stand-in for SQLCipher's SQLiteDatabase (SQLCipher is served, but its native library cannot load
// on the JVM): a small working replacement written from this app's callers, wrapping a plain
// android.database.sqlite.SQLiteDatabase. Passwords and the KEY clause of ATTACH are accepted but
// NOT used: nothing is encrypted. sqlcipher_export('db') is carried out here by copying the schema
// and rows of main into the attached database.
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;

    private static final Pattern EXPORT = Pattern.compile(
            "^\\s*SELECT\\s+sqlcipher_export\\s*\\(\\s*'([^']+)'\\s*\\)\\s*;?\\s*$",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTACH_KEY = Pattern.compile(
            "\\s+KEY\\s+'(?:[^']|'')*'", Pattern.CASE_INSENSITIVE);
    private static final Pattern CREATE_PREFIX = Pattern.compile(
            "^\\s*CREATE\\s+(?:UNIQUE\\s+)?(?:TABLE|INDEX|VIEW|TRIGGER)\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?",
            Pattern.CASE_INSENSITIVE);

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /** Plain SQLite needs no native library of its own; kept so callers run unchanged. */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, String password,
            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags) {
        // Whatever password is given, the file opens as plain SQLite. SQLCipher uses the password
        // as the key to decrypt, so a file that SQLCipher has encrypted cannot be read here.
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
    }

    /** Runs one statement of any kind, rows (if any) discarded. */
    public void rawExecSQL(String sql) {
        Matcher export = EXPORT.matcher(sql);
        if (export.matches()) {
            exportTo(export.group(1));
            return;
        }
        String trimmed = sql.trim();
        String head = trimmed.toUpperCase(Locale.ROOT);
        if (head.startsWith("ATTACH")) {
            db.execSQL(ATTACH_KEY.matcher(trimmed).replaceAll(""));
        } else if (head.startsWith("SELECT") || head.startsWith("PRAGMA")) {
            Cursor cursor = db.rawQuery(trimmed, null);
            try {
                cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        } else {
            db.execSQL(trimmed);
        }
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public void close() {
        db.close();
    }

    /** Copies every table (schema and rows), index, view and trigger of main into the attached target. */
    private void exportTo(String target) {
        List<String[]> objects = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT type, name, sql FROM main.sqlite_master"
                + " WHERE sql NOT NULL AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'"
                + " ORDER BY CASE type WHEN 'table' THEN 0 WHEN 'view' THEN 1 ELSE 2 END", null);
        try {
            while (cursor.moveToNext()) {
                objects.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        } finally {
            cursor.close();
        }
        String schema = quote(target);
        db.beginTransaction();
        try {
            for (String[] object : objects) {
                Matcher prefix = CREATE_PREFIX.matcher(object[2]);
                if (!prefix.find()) {
                    continue;
                }
                db.execSQL(object[2].substring(0, prefix.end()) + schema + "."
                        + object[2].substring(prefix.end()));
                if ("table".equals(object[0])) {
                    db.execSQL("INSERT INTO " + schema + "." + quote(object[1])
                            + " SELECT * FROM main." + quote(object[1]));
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
