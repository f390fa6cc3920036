// Stand-in for LitePal's entry point (org.litepal.LitePal): a table per model class, one column per
// instance field (plus "id"), in the SQLite database "litepal.db" of LitePalApplication's context.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase database;
    private static Context databaseContext;

    /** Deletes the rows of the class's table that match conditions[0] (all rows when it is missing
     *  or empty), with conditions[1..] bound to its "?" placeholders. Returns the rows deleted. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length == 0 || conditions[0].isEmpty() ? null : conditions[0];
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return open(modelClass).delete(table(modelClass), where, args);
    }

    /** Every saved row of the class's table, in the order they were saved. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = open(modelClass).query(table(modelClass), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndex(field.getName().toLowerCase());
                    Class<?> type = field.getType();
                    if (cursor.isNull(column)) continue;
                    if (type == long.class || type == Long.class) field.set(model, cursor.getLong(column));
                    else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(column));
                    else if (type == boolean.class || type == Boolean.class) field.set(model, cursor.getInt(column) != 0);
                    else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(column));
                    else if (type == float.class || type == Float.class) field.set(model, cursor.getFloat(column));
                    else field.set(model, cursor.getString(column));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return models;
    }

    /** Inserts the model's fields as a new row; returns its id, or -1 when the insert failed. */
    public static long insert(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                String column = field.getName().toLowerCase();
                if (value == null) values.putNull(column);
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Double || value instanceof Float) values.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return open(model.getClass()).insert(table(model.getClass()), null, values);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** The model's own instance fields, from its class up to (not including) LitePalSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** Opens the database of the current application (again when it changed) and makes the class's table. */
    private static synchronized SQLiteDatabase open(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (database == null || databaseContext != context || !database.isOpen()) {
            if (database != null && database.isOpen()) database.close();
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            databaseContext = context;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(modelClass)) {
            Class<?> type = field.getType();
            String column = type == double.class || type == Double.class || type == float.class || type == Float.class ? "REAL"
                    : type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class ? "INTEGER" : "TEXT";
            sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(column);
        }
        database.execSQL(sql.append(')').toString());
        return database;
    }
}
