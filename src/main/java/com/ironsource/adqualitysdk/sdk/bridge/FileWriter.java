package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class FileWriter {

    public static final String TABLE_NAME = StringFog.decrypt("", "");
    public static final String KEY_COLUMN = StringFog.decrypt("", "");
    public static final String VALUE_COLUMN = StringFog.decrypt("", "");
    public static final String[] COLUMNS;

    public final SQLiteDatabase database;

    static {
        StringFog.decrypt("", "");
        COLUMNS = new String[]{StringFog.decrypt("", ""), StringFog.decrypt("", "")};
    }

    public FileWriter(Context context, String name) {
        super();
        DatabaseHelper helper = new DatabaseHelper(context, name);
        database = helper.getWritableDatabase();
    }

    public final synchronized int getIntValue(String pattern) {
        Cursor cursor = null;
        try {
            String key = pattern.replace('*', '%');
            String[] selectionArgs = {key};
            String selection = StringFog.decrypt("", "");
            String[] projection = {StringFog.decrypt("", "")};

            cursor = database.query(TABLE_NAME, projection, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final synchronized HashMap getRecords(String key, int datetime) {
        Cursor cursor = null;
        try {
            key = key.replace('*', '%');
            String[] where = {key};
            String selection = StringFog.decrypt("", "");
            String limitString = datetime <= 0 ? null : Integer.toString(datetime);

            cursor = database.query(TABLE_NAME, COLUMNS, selection, where, null, null, null, limitString);

            HashMap result = new HashMap();
            while (cursor != null && cursor.moveToNext()) {
                try {
                    int columnIndex = cursor.getColumnIndexOrThrow(VALUE_COLUMN);
                    String _key = cursor.getString(cursor.getColumnIndexOrThrow(KEY_COLUMN));
                    result.put(_key, cursor.getString(columnIndex));
                } catch (IllegalArgumentException ignored) {

                }
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final synchronized String getValue(String key) {
        Cursor cursor = null;
        try {
            String selection = StringFog.decrypt("", "");
            String[] selectionArgs = {key};

            cursor = database.query(TABLE_NAME, COLUMNS, selection, selectionArgs, null, null, null);

            if (cursor == null || !cursor.moveToNext()) {
                return null;
            }

            int index = cursor.getColumnIndexOrThrow(VALUE_COLUMN);
            return cursor.getString(index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final synchronized void putValue(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(VALUE_COLUMN, value);

        String selection = StringFog.decrypt("", "");
        String[] selectionArgs = { key };
        int result = database.update(TABLE_NAME, values, selection, selectionArgs);

        if (result == 0) {
            values.put(KEY_COLUMN, key);
            database.replace(TABLE_NAME, null, values);
        }
    }
}
