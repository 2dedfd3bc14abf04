/*
 * Shows dance news as one swipeable page per news type; each page is a pull-to-refresh list with
 * load-more, and a tapped article opens in WebUI. `setControlBasis` builds the lists, adapters and
 * pager wiring, then `prepareData` asks NewsP for page 1 of every type. Results come back tagged
 * with the tab index through `setNewsList` or `setFailure`. The `pages` array keeps each tab's
 * last requested page, and the radio group and pager keep each other in step.
 */
package com.elsanix.thousandnight.ui.found.news;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.elsanix.expand.xrecyclerview.XRecyclerView;
import com.elsanix.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.adapter.NewsListAdapter;
import com.elsanix.thousandnight.beans.NewsBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.WebUI;

import java.util.ArrayList;

/**
 * 舞蹈资讯: a page of news for each type (the radio buttons, an indicator under the checked one);
 * an article opens as the backend's H5 page in WebUI.
 */
public class FoundNewsUI extends BaseUI implements NewsP.Face {
    /**
     * Type codes sent to the server, where index i is tab i. `lists`, `pages` and `adapters` all
     * follow this order and length.
     */
    private static final String[] TYPES = {"1", "2"};
    RadioGroup rg_found_news;
    View v_found_news_indicator;
    ViewPager vp_found_news;
    NewsP newsP;
    final XRecyclerView[] lists = new XRecyclerView[TYPES.length];
    final ArrayList<NewsListAdapter<NewsBean>> adapters = new ArrayList<>();
    /**
     * Last requested page per tab, starting at 1. It is read when a result arrives: page 1
     * replaces that tab's list and any later page appends.
     */
    final int[] pages = new int[TYPES.length];

    @Override
    protected int getLayout() {
        return R.layout.ui_found_news;
    }

    @Override
    protected void setControlBasis() {
        setTitle("舞蹈资讯");
        newsP = new NewsP(this, getActivity());
        for (int i = 0; i < TYPES.length; i++) {
            // Copied into a final local so the listeners below capture this tab's index rather
            // than the loop counter.
            final int tab = i;
            final NewsListAdapter<NewsBean> adapter = new NewsListAdapter<>();
            adapter.setActivity(getActivity());
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    open(adapter.getList().get(position));
                }
            });
            adapters.add(adapter);
            lists[i] = new XRecyclerView(this);
            lists[i].setLayoutManager(new LinearLayoutManager(this));
            lists[i].setAdapter(adapter);
            lists[i].setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    pages[tab] = 1;
                    newsP.newsList(tab, TYPES[tab], pages[tab]);
                }

                @Override
                public void onLoadMore() {
                    // Raised before the request; `setFailure` steps it back if the load fails, so
                    // the next load-more retries the same page.
                    pages[tab]++;
                    newsP.newsList(tab, TYPES[tab], pages[tab]);
                }
            });
        }
        vp_found_news.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return lists.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(lists[position]);
                return lists[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_found_news.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator one indicator width per page. For example, halfway from page
                // 0 to page 1 (offset 0.5) shifts it by half its width.
                v_found_news_indicator.setTranslationX((position + positionOffset) * v_found_news_indicator.getWidth());
            }

            @Override
            public void onPageSelected(int position) {
                // This relies on the radio buttons being the group's children in tab order.
                // Checking one fires the group listener, which selects the same page again.
                rg_found_news.check(rg_found_news.getChildAt(position).getId());
            }
        });
        rg_found_news.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id into the button's child index and shows that page.
                vp_found_news.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    @Override
    protected void prepareData() {
        for (int i = 0; i < TYPES.length; i++) {
            pages[i] = 1;
            newsP.newsList(i, TYPES[i], 1);
        }
    }

    private void open(NewsBean news) {
        // The detail URL is the host and path string resources followed by the article's `newsId`
        // as a query parameter.
        String url = getString(R.string.service_host_address) + getString(R.string.newsDetailH5)
                + "?newsId=" + news.getNewsId();
        Intent intent = new Intent(getActivity(), WebUI.class);
        intent.putExtra("title", news.getTitle());
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void setNewsList(int tab, ArrayList<NewsBean> data) {
        // Both indicators are ended because the result may answer either a refresh or a load-more.
        lists[tab].refreshComplete();
        lists[tab].loadMoreComplete();
        if (pages[tab] == 1) {
            adapters.get(tab).setList(data);
        } else {
            adapters.get(tab).addList(data);
        }
    }

    @Override
    public void setFailure(int tab) {
        // Only pages after the first are stepped back, so the page number never drops below 1.
        if (pages[tab] > 1) {
            pages[tab]--;
        }
        lists[tab].refreshComplete();
        lists[tab].loadMoreComplete();
    }

    @Override
    protected void back() {
        finish();
    }
}
