package com.elsanix.thousandnight.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsanix.thousandnight.ui.search.impl.SearchDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The local search history (table search_info): a keyword searched again moves to the top, one
 * row a keyword; one or all can be removed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void keepsOneRowPerKeywordNewestFirst() {
        SearchDaoImpl history = new SearchDaoImpl(RuntimeEnvironment.getApplication());
        history.deleteAll();
        history.insertSearch("爵士", "1000");
        history.insertSearch("广场舞", "2000");
        assertTrue(history.isExists("爵士"));
        history.updateSearch("爵士", "3000");
        assertEquals(Arrays.asList("爵士,3000", "广场舞,2000"), history.getSearchs());

        history.deleteSearch("爵士");
        assertEquals(Arrays.asList("广场舞,2000"), history.getSearchs());
        history.deleteAll();
        assertTrue(history.getSearchs().isEmpty());
    }
}
