/*
 * Opens search_history.db, creating its search_info table with both columns as text the first time
 * the file is made. getInstance hands out one shared helper built on the application context.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search history database: one table search_info(key_word, create_time).
 */
public class SearchHostoryDBHelp extends SQLiteOpenHelper {
    private static final String DB_NAME = "search_history.db";
    /**
     * Raising this number makes SQLite call onUpgrade on existing databases instead of onCreate.
     */
    private static final int DB_VERSION = 1;
    private static SearchHostoryDBHelp instance;
    private final Context context;

    private SearchHostoryDBHelp(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * One helper for the application.
     */
    public static synchronized SearchHostoryDBHelp getInstance(Context context) {
        // The helper is rebuilt only when the stored context differs from the current application
        // context. Passing an activity still stores the application context, so the helper holds
        // no activity.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SearchHostoryDBHelp(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only for a new database file; "if not exists" also makes any rerun
        // harmless.
        db.execSQL("create table if not exists search_info (key_word text, create_time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
