/*
 * Wraps one SQLite table of currencies behind a shared SQLiteOpenHelper. The first open creates
 * the table and inserts every entry of the bundled JSON list with rate 0; later calls only update
 * or read rows. Rate refreshes go through saveAll, which writes in one transaction and then
 * notifies observers of CHANGED_URI, while setSelected sends no notification. Every finder funnels
 * into query, which maps each row to a Currency.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import model.Currency;

/**
 * The app's own currency database, seeded on first use from the list shipped in
 * assets/currencies.json. Saved rates are announced on CHANGED_URI.
 */
public class CurrencyDao {
    public static final Uri CHANGED_URI = Uri.parse("content://com.zhima.currency/currency");

    public Context context;
    public Helper helper;

    public static class Helper extends SQLiteOpenHelper {
        public final Context context;

        public Helper(Context context) {
            super(context, "currency.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // code is UNIQUE, so the seed list cannot hold a code twice and saveAll's UPDATE by
            // code touches at most one row.
            db.execSQL("CREATE TABLE currency (id INTEGER PRIMARY KEY AUTOINCREMENT, code TEXT UNIQUE NOT NULL, name TEXT, remark TEXT, rate REAL NOT NULL DEFAULT 0, selected INTEGER NOT NULL DEFAULT -1, update_time TEXT, source TEXT)");
            try (InputStream in = this.context.getAssets().open("currencies.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // read returns -1 at end of stream, which ends the copy.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray list = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    values.put("code", item.getString("code"));
                    values.put("name", item.getString("name"));
                    values.put("remark", item.optString("remark"));
                    // A missing or false selected flag stores -1, matching the column default.
                    values.put("selected", item.optBoolean("selected") ? 1 : -1);
                    db.insertOrThrow("currency", null, values);
                }
            } catch (Exception e) {
                // Any read, parse or insert failure, such as a duplicate code, surfaces from the
                // first database open; SQLiteOpenHelper runs onCreate inside a transaction, so the
                // half-seeded table is rolled back.
                throw new IllegalStateException("currencies.json unreadable", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** One helper for the app, so that threads opening the database at once create it once. */
    public static Helper sharedHelper;

    public CurrencyDao(Context context) {
        this.context = context.getApplicationContext();
        synchronized (CurrencyDao.class) {
            // The helper is rebuilt only when the application context differs, so the DAOs of one
            // app share one helper; the class lock stops two threads from each creating one.
            if (sharedHelper == null || sharedHelper.context != this.context) {
                sharedHelper = new Helper(this.context);
            }
            this.helper = sharedHelper;
        }
    }

    /** Stores each listed code's rate, update time and source; codes not in the list are skipped. */
    public void saveAll(List<Currency> list) {
        SQLiteDatabase db = this.helper.getWritableDatabase();
        // All updates commit together or not at all; an exception in the loop rolls them back in
        // endTransaction and skips the notification.
        db.beginTransaction();
        try {
            for (Currency c : list) {
                db.execSQL("UPDATE currency SET rate = ?, update_time = ?, source = ? WHERE code = ?",
                        new Object[]{c.rate, c.updateTime, c.source, c.code});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Sent after the commit, even when no code matched.
        this.context.getContentResolver().notifyChange(CHANGED_URI, null);
    }

    /** selected is 1 (shown on the main list) or -1. */
    public void setSelected(int selected, int id) {
        this.helper.getWritableDatabase().execSQL("UPDATE currency SET selected = ? WHERE id = ?", new Object[]{selected, id});
    }

    public List<Currency> findSelected() {
        // The text argument matches the INTEGER column through SQLite type affinity; ordering by
        // id keeps the insertion order of the JSON list.
        return query("SELECT * FROM currency WHERE selected = ? ORDER BY id", "1");
    }

    public List<Currency> findAll() {
        return query("SELECT * FROM currency ORDER BY code", null);
    }

    public Currency findByCode(String code) {
        List<Currency> list = query("SELECT * FROM currency WHERE code = ?", code);
        // null when the code is absent; UNIQUE means at most one row.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Currency> query(String sql, String arg) {
        List<Currency> list = new ArrayList<>();
        // A null arg runs the SQL with no bindings; the cursor closes when the loop ends or
        // throws.
        try (Cursor cursor = this.helper.getReadableDatabase().rawQuery(sql, arg == null ? null : new String[]{arg})) {
            while (cursor.moveToNext()) {
                Currency c = new Currency();
                c.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                c.code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
                c.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                c.remark = cursor.getString(cursor.getColumnIndexOrThrow("remark"));
                c.rate = cursor.getDouble(cursor.getColumnIndexOrThrow("rate"));
                c.selected = cursor.getInt(cursor.getColumnIndexOrThrow("selected"));
                c.updateTime = cursor.getString(cursor.getColumnIndexOrThrow("update_time"));
                c.source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                list.add(c);
            }
        }
        return list;
    }
}
