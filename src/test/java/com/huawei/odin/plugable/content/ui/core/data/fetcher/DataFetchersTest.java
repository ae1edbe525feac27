/*
 * Pages ColumnDataFetcher, ListDataFetcher and VodListDataFetcher through loadData in firstNoCache
 * and more modes and checks what reaches the test handler. load() sets the mode, starts the load,
 * then runs the main looper until it is idle, so every message posted by then has been recorded
 * before the assertions. Assertions cast the obj of the last message: ColumnData gives the items
 * of one column, and ListData gives the columns gathered so far. A fetcher keeps its category id
 * and paging position between calls, which is what lets a load-more follow a failed one.
 */
package com.huawei.odin.plugable.content.ui.core.data.fetcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.odin.plugable.content.ui.core.bean.data.ColumnData;
import com.huawei.odin.plugable.content.ui.core.bean.data.ListData;
import com.huawei.odin.plugable.content.ui.core.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fetchers' paging against the video server replacement: first loads, load-more, and a
 * load-more that fails and is asked for again.
 */
@RunWith(RobolectricTestRunner.class)
public class DataFetchersTest {
    /**
     * Kept in arrival order, because assertions index into it, for example messages.get(1).
     */
    private final List<Message> messages = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The looper recycles msg once handleMessage returns, so a copy is stored instead of
            // msg itself.
            messages.add(Message.obtain(msg));
        }
    };

    private void load(BaseDataFetcher fetcher, Constants.DataFetcherMode mode) {
        fetcher.setFetcherMode(mode);
        fetcher.loadData();
        // Runs every queued main-looper task, so results that were posted are handled before load
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A load-more that the server refuses for its empty category id, then the same load-more again.
     */
    private void failAndRetryMore(BaseDataFetcher fetcher, String categoryId) {
        fetcher.setCategoryId("");
        load(fetcher, Constants.DataFetcherMode.more);
        fetcher.setCategoryId(categoryId);
        load(fetcher, Constants.DataFetcherMode.more);
    }

    /**
     * Needs at least one recorded message; with none, the index is -1 and the call throws.
     */
    private Object last() {
        return messages.get(messages.size() - 1).obj;
    }

    private int columns() {
        return ((ListData) last()).getColumnDataList().size();
    }

    @Test
    public void aColumnLoadsWithoutAHandlerAndARefreshAfterMoreIsTheFirstPage() {
        ColumnDataFetcher fetcher = new ColumnDataFetcher();
        fetcher.setCategoryId("documentary");
        // No handler is set yet, so this load records nothing; after the second load, exactly one
        // message is present.
        load(fetcher, Constants.DataFetcherMode.firstNoCache);
        fetcher.setHandler(handler);
        load(fetcher, Constants.DataFetcherMode.firstNoCache);
        assertEquals(1, messages.size());
        assertEquals(6, ((ColumnData) last()).getBodyData().getItemDataList().size());

        load(fetcher, Constants.DataFetcherMode.more);
        // A load-more of this column yields no items; the firstNoCache load after it returns the
        // first six again.
        assertEquals(0, ((ColumnData) last()).getBodyData().getItemDataList().size());
        load(fetcher, Constants.DataFetcherMode.firstNoCache);
        assertEquals(6, ((ColumnData) last()).getBodyData().getItemDataList().size());
    }

    @Test
    public void aFailedLoadMoreOfColumnsIsAskedForAgainAndAnEmptyPageEndsTheList() {
        ListDataFetcher fetcher = new ListDataFetcher();
        fetcher.setHandler(handler);
        fetcher.setCategoryId("movies");
        load(fetcher, Constants.DataFetcherMode.firstNoCache);
        assertEquals(4, columns());

        failAndRetryMore(fetcher, "movies");
        // Messages so far: the first page, the failure, then the retried page, which takes the
        // count from 4 to 7 columns.
        assertEquals(BaseDataFetcher.MESSAGE_LOAD_DATA_FAILED, messages.get(1).what);
        assertEquals(7, columns());

        // A fourth message arrives with nothing new, so the count stays at 7 and hasMoreData turns
        // false.
        load(fetcher, Constants.DataFetcherMode.more);
        assertEquals(4, messages.size());
        assertEquals(7, columns());
        assertFalse(fetcher.hasMoreData());
        load(fetcher, Constants.DataFetcherMode.firstNoCache);
        // A new first load replaces the gathered columns with the first page's 4.
        assertEquals(4, columns());
    }

    @Test
    public void aFailedLoadMoreOfShortVideosIsAskedForAgain() {
        VodListDataFetcher fetcher = new VodListDataFetcher();
        fetcher.setHandler(handler);
        fetcher.setCategoryId("shorts");
        load(fetcher, Constants.DataFetcherMode.firstNoCache);
        assertEquals(10, columns());

        failAndRetryMore(fetcher, "shorts");
        // The retried load-more adds 2 short videos to the first page's 10.
        assertEquals(12, columns());
    }
}
