/*
 * Stores a keyword search history in the search_info SQLite table, whose key_word and create_time
 * columns hold the keyword and its time string. Each method gets a database from the
 * SearchHostoryDBHelp instance, runs one statement and closes it before returning, so no
 * connection is kept between calls. insertSearch does not check for duplicates, so callers keep
 * keywords unique by asking isExists first and then choosing updateSearch or insertSearch.
 */
package com.elsanix.thousandnight.ui.search.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elsanix.thousandnight.beans.HistorySreachBean;
import com.elsanix.thousandnight.ui.search.SearchHostoryDBHelp;
import com.elsanix.thousandnight.ui.search.dao.SearchDao;

import java.util.ArrayList;
import java.util.List;

public class SearchDaoImpl implements SearchDao {

    private final SearchHostoryDBHelp dbHelper;
    private HistorySreachBean sreachBean;

    public SearchDaoImpl(Context context) {
        dbHelper = SearchHostoryDBHelp.getInstance(context);
        sreachBean = new HistorySreachBean();
    }

    @Override
    public void insertSearch(String keyword, String time) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Values are bound through ? placeholders rather than joined into the SQL text.
        db.execSQL("insert into search_info ( key_word, create_time) values (?,?)",
                new Object[]{keyword, time});
        db.close();
    }


    @Override
    public void updateSearch(String keyword, String time) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Matches on key_word, so every row with that keyword gets the new time; an unknown
        // keyword changes nothing.
        db.execSQL("update search_info set create_time = ? where key_word = ?", new Object[]{time, keyword});
        db.close();
    }

    @Override
    public void deleteSearch(String keyword) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from search_info where key_word = ?", new Object[]{keyword});
        db.close();
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from search_info");
        db.close();
    }

    @Override
    public List<String> getSearchs() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Newest first, ordered by create_time as SQLite compares the stored values.
        Cursor cursor = db.rawQuery("select * from search_info order by create_time desc", null);
        List<String> keys = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each entry packs both columns as "keyword,time", e.g. "tea,42"; a keyword that
            // itself contains a comma makes the split ambiguous for callers.
            keys.add(cursor.getString(cursor.getColumnIndex("key_word")) + "," + cursor.getString(cursor.getColumnIndex("create_time")));
        }
        cursor.close();
        db.close();
        return keys;
    }

    @Override
    public boolean isExists(String keyword) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from search_info where key_word = ? ", new String[]{keyword});
        // moveToNext is true only when at least one row matched.
        boolean exists = cursor.moveToNext();
        cursor.close();
        db.close();
        return exists;
    }
}
