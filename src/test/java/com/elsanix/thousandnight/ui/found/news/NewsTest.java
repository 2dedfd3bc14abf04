/*
 * Opens the news list through the Backend helper, switches to the second page with the match radio
 * button, taps a named row and checks that the WebUI activity it starts carries a url whose page
 * holds the article text.
 */
package com.elsanix.thousandnight.ui.found.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.Screens;
import com.elsanix.thousandnight.ui.WebUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Dance news: a list per type (FoundNewsUI) and one article, the backend's H5 page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void readAnArticleOfTheSecondType() throws Exception {
        FoundNewsUI news = Robolectric.buildActivity(FoundNewsUI.class).setup().get();
        // Both adapters must have rows before the switch, because the row lookup below reads
        // lists[1].
        Backend.idleUntil(() -> news.adapters.get(0).getList().size() > 0 && news.adapters.get(1).getList().size() > 0);
        assertEquals(2, news.adapters.get(0).getList().size());

        news.findViewById(R.id.rb_found_news_match).performClick();
        assertEquals(1, news.vp_found_news.getCurrentItem());
        Screens.row(news.lists[1], "千夜杯街舞大赛开赛").performClick();
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(WebUI.class.getName(), article.getComponent().getClassName());
        assertTrue(Backend.get(article.getStringExtra("url")).contains("比赛将于本月在上海举行。"));
    }
}
