/*
 * Opens a SQLite calendar database kept in the app's database directory, copying it first from a
 * bundled raw resource when no file exists there yet. The constructor checks for the file, runs
 * copyDatabase if it is absent, and only then opens it read-write into the public database field.
 * getDayInfo then queries that handle for the rows of one date and maps each row into a
 * CalendarDayInfo bean.
 */
package data.calendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralveria.bean.CalendarDayInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CalendarDatabase {
    public final SQLiteDatabase database;

    public CalendarDatabase(Context context) {
        boolean dbexist = false;
        try {
            // If getDatabasePath throws, the error is ignored and dbexist stays false, so a copy
            // is attempted.
            dbexist = context.getDatabasePath("calendar.db").exists();
        } catch (Exception ignored) {
        }
        if (!dbexist) {
            try {
                copyDatabase(context);
            } catch (Exception e) {
                // Any copy failure becomes an Error, so construction fails instead of going on to
                // open a missing file.
                throw new Error("Error copying database");
            }
        }
        database = SQLiteDatabase.openDatabase(context.getDatabasePath("calendar.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void copyDatabase(Context context) throws IOException {
        File file = context.getDatabasePath("calendar.db").getParentFile();
        // Creates the parent directory when absent, because FileOutputStream cannot create the
        // file inside a missing directory.
        if (!file.exists()) {
            file.mkdir();
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(context.getDatabasePath("calendar.db"));
            // raw resource holding the bundled calendar database
            inputStream = context.getResources().openRawResource(2131755035);
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, so the loop ends on any count that is not
            // positive.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
                outputStream.flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // No partial file stays behind, so the next start copies again.
            context.getDatabasePath("calendar.db").delete();
            // Rethrown so the constructor sees the failure and turns it into an Error.
            throw ex;
        } finally {
            // Runs on success and on failure, closing whichever streams were opened.
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Returns one bean per row whose date column equals the argument exactly, bound through the ?
     * placeholder. The list is empty when nothing matches or when the query fails, because
     * exceptions are only printed.
     */
    public List<CalendarDayInfo> getDayInfo(String date) {
        List<CalendarDayInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.rawQuery("select * from calendardayinfo where date = ?", new String[]{date});
            while (cursor.moveToNext()) {
                CalendarDayInfo dayInfo = new CalendarDayInfo();
                // getColumnIndex gives -1 for an absent column, which makes the getter throw; the
                // catch then returns only the rows read so far.
                dayInfo.setId(cursor.getLong(cursor.getColumnIndex("id")));
                dayInfo.setSuit(cursor.getString(cursor.getColumnIndex("suit")));
                dayInfo.setAvoid(cursor.getString(cursor.getColumnIndex("avoid")));
                dayInfo.setDate(cursor.getString(cursor.getColumnIndex("date")));
                dayInfo.setZrxs(cursor.getString(cursor.getColumnIndex("zrxs")));
                dayInfo.setWuxing(cursor.getString(cursor.getColumnIndex("wuxing")));
                dayInfo.setChong(cursor.getString(cursor.getColumnIndex("chong")));
                dayInfo.setJsyq(cursor.getString(cursor.getColumnIndex("jsyq")));
                dayInfo.setXsyj(cursor.getString(cursor.getColumnIndex("xsyj")));
                dayInfo.setTszf(cursor.getString(cursor.getColumnIndex("tszf")));
                list.add(dayInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is still null when rawQuery itself threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
