/*
 * Keeps a keyword search history and launches searches from it. show() is the one path for every
 * search: it reads the edit box, writes the keyword and the current time to SearchDaoImpl
 * (updating the row if the keyword exists, inserting otherwise), then starts SreachResultsUI.
 * loadHistory reads the stored rows back into the adapter. It runs on every resume and after the
 * clear button, so the list always reflects the store after returning from a search.
 */
package com.elsanix.thousandnight.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.expand.xrecyclerview.adapter.BaseViewHolder;
import com.elsanix.expand.xrecyclerview.bean.BaseFootBean;
import com.elsanix.expand.xrecyclerview.bean.BaseHeadBean;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.MyBaseViewHold;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.search.impl.SearchDaoImpl;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The search entry (from the Home tab): a keyword typed or picked from the history opens
 * SreachResultsUI on its first category; each keyword is kept once in the history, newest first.
 */
public class HomeSearchUI extends BaseUI {
    /**
     * setControlBasis dereferences all three view fields, so they must already hold views from
     * ui_home_search when it runs.
     */
    RecyclerView rv_home_search;
    TextView tv_home_search;
    ContainsEmojiEditText edit_sreach;
    private SearchDaoImpl searchDaoImpl;
    private HistoryAdapter historyAdapter;

    @Override
    protected int getLayout() {
        return R.layout.ui_home_search;
    }

    @Override
    protected void setControlBasis() {
        searchDaoImpl = new SearchDaoImpl(this);
        rv_home_search.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter();
        historyAdapter.setActivity(this);
        rv_home_search.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A history pick goes through the same show() as typing, so it also refreshes that
                // keyword's stored time.
                edit_sreach.setText(historyAdapter.getList().get(position));
                show();
            }
        });
        edit_sreach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME actions such as Search arrive with a null event. A hardware Enter delivers
                // both a down and an up event, so acting only on ACTION_DOWN runs show() once.
                // Returning true consumes the action in every case.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    show();
                }
                return true;
            }
        });
        findViewById(R.id.tv_clear_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDaoImpl.deleteAll();
                loadHistory();
            }
        });
    }

    @Override
    protected void prepareData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only at creation lets a keyword searched just before opening
        // the results screen show up on return.
        loadHistory();
    }

    private void loadHistory() {
        List<String> keywords = new ArrayList<>();
        for (String row : searchDaoImpl.getSearchs()) {
            // Each row is cut at its last comma, so "love, song,1712345678901" becomes "love,
            // song". Rows must therefore contain a comma; with none, lastIndexOf gives -1 and
            // substring throws.
            keywords.add(row.substring(0, row.lastIndexOf(',')));
        }
        historyAdapter.setList(keywords);
    }

    void show() {
        String keywords = edit_sreach.getText().toString();
        // Only the exact empty string is refused. A space-only entry passes and is stored as a
        // keyword.
        if (keywords.equals("")) {
            makeText("请输入关键字");
            return;
        }
        String time = String.valueOf(System.currentTimeMillis());
        // Updating an existing keyword instead of inserting keeps one row per keyword.
        if (searchDaoImpl.isExists(keywords)) {
            searchDaoImpl.updateSearch(keywords, time);
        } else {
            searchDaoImpl.insertSearch(keywords, time);
        }
        Intent intent = new Intent(this, SreachResultsUI.class);
        intent.putExtra("type", "1");
        intent.putExtra("keywords", keywords);
        startActivity(intent);
    }

    void cancel() {
        finish();
    }

    @Override
    protected void back() {
        finish();
    }

    /**
     * The history: one keyword a row.
     */
    static class HistoryAdapter extends BaseRecyclerAdapter<String> {

        @Override
        protected BaseViewHolder loadView(Context context, int viewType) {
            // Inflating with a null parent drops the root's XML layout params, so a full-width
            // RecyclerView params object is set right after.
            View view = LayoutInflater.from(context).inflate(R.layout.item_letter_msg, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new MyBaseViewHold(view) {
                @Override
                protected void initHead(BaseHeadBean baseHeadBean) {
                }

                @Override
                protected void initFoot(BaseFootBean baseFootBean) {
                }

                @Override
                protected void prepareData() {
                    ((TextView) itemView.findViewById(R.id.tv_content)).setText((String) bean);
                }
            };
        }
    }
}
