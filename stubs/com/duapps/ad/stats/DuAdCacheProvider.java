/*
 * Stand-in for the ad library's cache provider: a content provider over SQLite holding the
 * search records (table 8, columns content and ts). Selections, arguments and sort orders are
 * handed to SQLiteDatabase as given.
 */
package com.duapps.ad.stats;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class DuAdCacheProvider extends ContentProvider {
    private static final String SEARCH_RECORD_TABLE = "search_record";
    private SQLiteOpenHelper helper;

    public static Uri a(Context context, int table) {
        return Uri.parse("content://" + context.getPackageName() + ".DuAdCacheProvider/" + table);
    }

    private static String table(Uri uri) {
        if ("8".equals(uri.getLastPathSegment())) {
            return SEARCH_RECORD_TABLE;
        }
        throw new IllegalArgumentException("Unknown table: " + uri);
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "du_ad_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + SEARCH_RECORD_TABLE
                        + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, ts INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        return id == -1 ? null : Uri.withAppendedPath(uri, Long.toString(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
