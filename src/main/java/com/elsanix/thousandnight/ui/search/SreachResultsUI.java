/*
 * Search results screen: a text box on top and seven result pages in a ViewPager with a sliding
 * tab strip. The start category and keyword come from the launching intent. The static index
 * tracks the page shown; swiping only updates it, while tapping a tab or submitting from the
 * keyboard reloads that page's search. A submitted keyword is also saved to history with the
 * current time. The pages are cast back to their concrete classes by position, so the order in
 * initPager, mTitles and the switch statements must stay aligned.
 */
package com.elsanix.thousandnight.ui.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.SreachTypeBean;
import com.elsanix.thousandnight.ui.BaseUI;
import com.elsanix.thousandnight.ui.search.impl.SearchDaoImpl;
import com.elsanix.thousandnight.views.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class SreachResultsUI extends BaseUI implements ViewPager.OnPageChangeListener,OnTabSelectListener {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_home_sreach)
    ViewPager vp_home_sreach;
    @BindView(R.id.edit_sreach)
    ContainsEmojiEditText edit_sreach;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Filled in initPager with one page per search type, in the same order as mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Category id from the intent, "1" to "7"; initPager turns it into the first page shown.
     */
    private String type = "";//点击跳转要跳到的页面
    /**
     * The last submitted keyword; tab taps reload with this, not with whatever is currently typed.
     */
    private String keywords = "";
    private List<SreachTypeBean> typeBeans;
    /**
     * Tab labels by position, matching the page order in initPager and the names in
     * SreachDataUtil.
     */
    private final String[] mTitles = {
            "课程", "音乐", "视频","用户", "动态", "千夜信息", "相册"
    };

    private SearchDaoImpl searchDaoImpl;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.ui_sreach_result;
    }

    @Override
    protected void setControlBasis() {
        // Keeps search history; created before the listener below so a keyboard search can use it.
        searchDaoImpl =new SearchDaoImpl(this);
        edit_sreach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A hardware key reports both down and up; only the down event searches, so one
                // press runs one search.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                // Empty input only shows a prompt; nothing is saved and no page reloads.
                if(edit_sreach.getText().toString().equals("")){
                    makeText("请输入关键字");
                }else{
                    keywords = edit_sreach.getText().toString();
                    // A keyword already stored takes the update path instead of a second insert.
                    if(searchDaoImpl.isExists(keywords)){
                        // The time is stored as a millisecond string, for example "1700000000000".
                        searchDaoImpl.updateSearch(keywords,System.currentTimeMillis()+"");
                    }else{
                        searchDaoImpl.insertSearch(keywords,System.currentTimeMillis()+"");
                    }
                   // Reloads only the page on screen; case n casts mFragments.get(n) to the page
                   // class added at position n in initPager.
                   switch (index){
                       case 0:
                           SearchFragment1 sf1 = ((SearchFragment1) mFragments.get(index));
                           sf1.search1Data(keywords);
                           break;
                       case 1:
                           SearchFragment2 sf2 = ((SearchFragment2) mFragments.get(index));
                           sf2.search2Data(keywords);
                           break;
                       case 2:
                           SearchFragment3 sf3 = ((SearchFragment3) mFragments.get(index));
                           sf3.search3Data(keywords);
                           break;
                       case 3:
                           SearchFragment4 sf4 = ((SearchFragment4) mFragments.get(index));
                           sf4.search4Data(keywords);
                           break;
                       case 4:
                           SearchFragment5 sf5 = ((SearchFragment5) mFragments.get(index));
                           sf5.search5Data(keywords);
                           break;
                       case 5:
                           SearchFragment6 sf6 = ((SearchFragment6) mFragments.get(index));
                           sf6.search6Data(keywords);
                           break;
                       case 6:
                           SearchFragment7 sf7 = ((SearchFragment7) mFragments.get(index));
                           sf7.search7Data(keywords);
                           break;
                       default:
                           break;
                   }
                }
                // Consumed, so the keyboard's search action does not come back as an Enter key.
                return true;
            }
        });
    }

    @Override
    protected void prepareData() {
        // Both extras are expected from the caller; the keyword also fills the text box.
        type = getIntent().getStringExtra("type");
        keywords = getIntent().getStringExtra("keywords");
        edit_sreach.setText(keywords);
        typeBeans = SreachDataUtil.createData();
        initPager();
    }

    private void initPager() {

        // Each factory stores the keyword for its page before any request is made.
        mFragments.add(SearchFragment1.getInstance(keywords));
        mFragments.add(SearchFragment2.getInstance(keywords));
        mFragments.add(SearchFragment3.getInstance(keywords));
        mFragments.add(SearchFragment4.getInstance(keywords));
        mFragments.add(SearchFragment5.getInstance(keywords));
        mFragments.add(SearchFragment6.getInstance(keywords));
        mFragments.add(SearchFragment7.getInstance(keywords));
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp_home_sreach.addOnPageChangeListener(this);
        vp_home_sreach.setAdapter(myPagerAdapter);
        tablayout.setViewPager(vp_home_sreach);
        tablayout.setOnTabSelectListener(this);
        // The intent's type must be a number; for example "7" gives index 6, the album page, and
        // "1" gives the first page.
        index = Integer.valueOf(type) - 1;
        vp_home_sreach.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe records the page but does not reload it.
        index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {


    }
    /**
     * The page shown, set when the screen opens, on a swipe and in onTabSelect; keyboard searches
     * reload it.
     */
    public static int index = 0;

    @Override
    public void onTabSelect(int position) {
      // A tap both records the page and reruns its search with the last submitted keyword.
      index  = position;
      switch (position){
          case 0:
              SearchFragment1 sf1 = ((SearchFragment1) mFragments.get(position));
              sf1.search1Data(keywords);
              break;
          case 1:
              SearchFragment2 sf2 = ((SearchFragment2) mFragments.get(position));
              sf2.search2Data(keywords);
              break;
          case 2:
              SearchFragment3 sf3 = ((SearchFragment3) mFragments.get(position));
              sf3.search3Data(keywords);
              break;
          case 3:
              SearchFragment4 sf4 = ((SearchFragment4) mFragments.get(position));
              sf4.search4Data(keywords);
              break;
          case 4:
              SearchFragment5 sf5 = ((SearchFragment5) mFragments.get(position));
              sf5.search5Data(keywords);
              break;
          case 5:
              SearchFragment6 sf6 = ((SearchFragment6) mFragments.get(position));
              sf6.search6Data(keywords);
              break;
          case 6:
              SearchFragment7 sf7 = ((SearchFragment7) mFragments.get(position));
              sf7.search7Data(keywords);
              break;
          default:
              break;
      }
    }

    @Override
    public void onTabReselect(int position) {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The FragmentManager may return a restored fragment instead of the one built in
            // initPager; storing it here makes the later casts and reloads reach the page actually
            // shown.
            mFragments.set(position, fragment);
            return fragment;
        }
    }

    /**
     * The cancel text closes the screen, as the back action does.
     */
    @OnClick({R.id.tv_home_search_cancel})
    void oncanel(View view) {
        finish();
    }
}
