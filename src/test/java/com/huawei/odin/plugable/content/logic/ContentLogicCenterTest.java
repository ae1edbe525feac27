/*
 * Checks the tab logic and the tab content logic of the shared ContentLogicCenter against the
 * video server replacement. Each check passes a Handler that records every message, then drains
 * the main looper so that posted replies arrive, and compares the what codes and objects it
 * recorded. Both logics are singletons shared by every check, so setUp clears their caches and the
 * current tab first.
 */
package com.huawei.odin.plugable.content.logic;

import static com.elrotec.plugable.api.content.IServiceContent.MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_CONTENT_SUCCESS;
import static com.elrotec.plugable.api.content.IServiceContent.MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_FAILED;
import static com.elrotec.plugable.api.content.IServiceContent.MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS;
import static com.elrotec.plugable.api.content.IServiceContent.MESSAGE_CONTENT_GET_TAB_FAILED;
import static com.elrotec.plugable.api.content.IServiceContent.MESSAGE_CONTENT_GET_TAB_FROM_CACHE;
import static com.elrotec.plugable.api.content.IServiceContent.MESSAGE_CONTENT_GET_TAB_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elrotec.framework.foundation.Framework;
import com.elrotec.plugable.api.content.data.CategoryWrapper;
import com.elrotec.plugable.api.content.data.ContentWrapper;
import com.elrotec.plugable.api.content.data.TabIdWrapper;
import com.elrotec.plugable.api.content.data.TabMsgObjWrapper;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.huawei.odin.plugable.content.logic.api.ILogicTab;
import com.huawei.odin.plugable.content.logic.api.ILogicTabContent;
import com.huawei.odin.plugable.content.logic.impl.TabLogic;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The service's tab requests, through ContentLogicCenter as ContentService makes them, against the
 * video server replacement and its catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentLogicCenterTest {
    /**
     * whats and objs fill in step: index i of each belongs to the same message.
     */
    private final List<Integer> whats = new ArrayList<>();

    private final List<Object> objs = new ArrayList<>();

    /**
     * Bound to the main looper, so nothing is recorded until the looper is idled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            whats.add(msg.what);
            objs.add(msg.obj);
        }
    };

    private ILogicTab tabLogic;

    private ILogicTabContent tabContentLogic;

    /**
     * Without this clearing, tabs cached by an earlier check would come back as
     * GET_TAB_FROM_CACHE, and handlers it registered would still be registered.
     */
    @Before
    public void setUp() {
        tabLogic = ContentLogicCenter.getInstance().getTabLogic();
        tabContentLogic = ContentLogicCenter.getInstance().getTabContentLogic();
        tabLogic.clearTabCache();
        tabContentLogic.clearTabContentCache();
        tabLogic.setCurrentTab(null);
    }

    @Test
    public void homeSecondTabsPostTheSingleTabThenThePackageChildren() {
        // movies is a single tab and [kids] stands for the kids categories: the one SUCCESS
        // message lists movies first, then kids_cartoons and kids_songs.
        tabLogic.getHomeSecondTabList("movies,[kids]", handler);
        idle();
        assertEquals(Arrays.asList(MESSAGE_CONTENT_GET_TAB_SUCCESS), whats);
        assertEquals(Arrays.asList("movies", "kids_cartoons", "kids_songs"), categoryIds(objs.get(0)));
        assertEquals(Arrays.asList("movies", "kids_cartoons", "kids_songs"), categoryIds(tabLogic.getLocalHomeSecondTabList()));

        // The same id string is then answered from the cache, with the same three categories.
        tabLogic.getHomeSecondTabList("movies,[kids]", handler);
        idle();
        assertEquals(Arrays.asList(
                MESSAGE_CONTENT_GET_TAB_SUCCESS,
                MESSAGE_CONTENT_GET_TAB_FROM_CACHE), whats);
        assertEquals(Arrays.asList("movies", "kids_cartoons", "kids_songs"), categoryIds(objs.get(1)));

        // An empty id string yields GET_TAB_FAILED.
        tabLogic.getHomeSecondTabList("", handler);
        idle();
        assertEquals(Arrays.asList(
                MESSAGE_CONTENT_GET_TAB_SUCCESS,
                MESSAGE_CONTENT_GET_TAB_FROM_CACHE,
                MESSAGE_CONTENT_GET_TAB_FAILED), whats);
    }

    @Test
    public void idsThatMakeNoTabFailAndLeaveTheLogicFree() {
        // "[]" makes no tab and fails; the success of the next request shows that the failure left
        // the logic able to take new work.
        tabLogic.getHomeSecondTabList("[]", handler);
        idle();
        assertEquals(Arrays.asList(MESSAGE_CONTENT_GET_TAB_FAILED), whats);

        tabLogic.getHomeSecondTabList("movies", handler);
        idle();
        assertEquals(Arrays.asList(
                MESSAGE_CONTENT_GET_TAB_FAILED,
                MESSAGE_CONTENT_GET_TAB_SUCCESS), whats);
    }

    @Test
    public void packageTabsArePostedWhenTheSingleReplyComesLastWithNoMatch() {
        final IServiceVideoSDK server = (IServiceVideoSDK) Framework.getInstance().findService("videosdk.IServiceVideoSDK");
        // The instance initializer replaces videoSDKService with one that posts each send to the
        // main looper, which moves the replies to later looper turns.
        ILogicTab slowDetails = new TabLogic() {
            {
                videoSDKService = new IServiceVideoSDK() {
                    @Override
                    public void send(final BaseVideoRequest request, final CallbackBridge callback) {
                        // The real registered server still answers, so only the timing changes and
                        // not the catalogue data.
                        new Handler(Looper.getMainLooper()).post(() -> server.send(request, callback));
                    }
                };
            }
        };
        slowDetails.getHomeSecondTabList("no_such_tab,[kids]", handler);
        idle();
        // no_such_tab matches nothing, so only the two kids categories are posted, still in one
        // SUCCESS message.
        assertEquals(Arrays.asList(MESSAGE_CONTENT_GET_TAB_SUCCESS), whats);
        assertEquals(Arrays.asList("kids_cartoons", "kids_songs"), categoryIds(objs.get(0)));
    }

    @Test
    public void homeTabIdsKeepTheirOrderAndLoseTheirSpaces() {
        // Spaces around the ids are dropped and the given order is kept, so the kids categories
        // come first here.
        tabLogic.getHomeSecondTabList(" [kids] , movies,discover", handler);
        idle();
        assertEquals(Arrays.asList("kids_cartoons", "kids_songs", "movies", "discover"), categoryIds(objs.get(0)));
    }

    @Test
    public void currentTabIsTheFirstTabUntilAnotherIsSet() {
        tabLogic.getHomeSecondTabList("movies,[kids]", handler);
        idle();
        // Without setCurrentTab, the current tab is the first of the list, movies.
        assertEquals("movies", tabLogic.getCurrentTab().getId());
        // Index 2 of movies, kids_cartoons and kids_songs is kids_songs.
        Category songs = tabLogic.getLocalHomeSecondTabList().get(2);
        tabLogic.setCurrentTab(songs);
        assertEquals(songs, tabLogic.getCurrentTab());
    }

    @Test
    public void tabCategoriesArrivePageByPageWithTheirContent() {
        TabIdWrapper tab = tab("movies");
        // Registering returns 0; an empty tab id is refused with -1.
        assertEquals(0, tabContentLogic.registerTabHandler(tab));
        assertEquals(-1, tabContentLogic.registerTabHandler(tab("")));

        // 0 means a fetch was started; each page then yields two messages, the page's categories
        // and after them their content.
        assertEquals(0, tabContentLogic.fetcherTabCategoryList(tab));
        idle();
        assertEquals(Arrays.asList(
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS,
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_CONTENT_SUCCESS), whats);
        TabMsgObjWrapper page = (TabMsgObjWrapper) objs.get(0);
        // The page identifier is the tab id, "@" and the page number, starting at 1.
        assertEquals("movies@1", page.getCurrentPageIdentifier());
        assertEquals(Arrays.asList("banner_movies", "action", "comedy", "drama", "scifi"), categoryIds(page.getCurrentCategoryList()));

        List<CategoryWrapper> content = ((TabMsgObjWrapper) objs.get(1)).getCurCategoryWrapperList();
        assertEquals(Arrays.asList("banner_movies", "action", "comedy", "drama", "scifi"), wrapperIds(content));
        // The first category of a tab is the banner, with content ids v3, vas1 and v7.
        assertTrue(content.get(0).isBanner());
        List<String> bannerContent = new ArrayList<>();
        for (ContentWrapper contentWrapper : content.get(0).getContentWrapperList()) {
            bannerContent.add(contentWrapper.getContentId());
        }
        assertEquals(Arrays.asList("v3", "vas1", "v7"), bannerContent);
        // action holds child categories, while comedy holds the vods v4, v5 and v10, for a total
        // of 3.
        assertEquals(Arrays.asList("action_classic", "action_new"), categoryIds(content.get(1).getCategoryList()));
        assertEquals(Arrays.asList("v4", "v5", "v10"), vodIds(content.get(2).getVodList()));
        assertEquals(3, content.get(2).getVodCountTotal());
        assertTrue(content.get(2).isVodListSuccess());
        assertTrue(tabContentLogic.tabCategoryHasMore(tab));

        // The second page's messages take indexes 2 and 3 in objs.
        assertEquals(0, tabContentLogic.fetcherTabCategoryList(tab));
        idle();
        assertEquals(Arrays.asList(
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS,
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_CONTENT_SUCCESS,
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS,
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_CONTENT_SUCCESS), whats);
        TabMsgObjWrapper second = (TabMsgObjWrapper) objs.get(3);
        assertEquals("movies@2", second.getCurrentPageIdentifier());
        assertEquals(Arrays.asList("family", "documentary"), wrapperIds(second.getCurCategoryWrapperList()));
        // v5 also appears under comedy, so one vod can belong to several categories.
        assertEquals(Arrays.asList("v8", "v11", "v12", "v5"), vodIds(second.getCurCategoryWrapperList().get(0).getVodList()));
        // The full list gathers both pages: 5 + 2 = 7 categories.
        assertEquals(Arrays.asList("banner_movies", "action", "comedy", "drama", "scifi", "family", "documentary"),
                wrapperIds(second.getAllCategoryWrapperList()));
        assertFalse(tabContentLogic.tabCategoryHasMore(tab));
        // After the last page there is no more to fetch, and fetching returns -1.
        assertEquals(-1, tabContentLogic.fetcherTabCategoryList(tab));

        assertEquals(0, tabContentLogic.unRegisterTabHandler(tab));
        // A second unregistration finds nothing and returns -1.
        assertEquals(-1, tabContentLogic.unRegisterTabHandler(tab));
    }

    @Test
    public void aTabFetchesOnePageAtATimeAndACommonFetcherHasNoBanner() {
        TabIdWrapper tab = tab("movies");
        // A CommonFetcher produces no banner wrapper.
        tab.setFetcherType(TabIdWrapper.FETCHER_TYPE.CommonFetcher);
        tabContentLogic.registerTabHandler(tab);
        assertEquals(0, tabContentLogic.fetcherTabCategoryList(tab));
        // While one page is still being fetched, another fetch is refused with -1; once the looper
        // is idled, fetching is accepted again.
        assertEquals(-1, tabContentLogic.fetcherTabCategoryList(tab));
        idle();
        assertEquals(Arrays.asList(
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS,
                MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_CONTENT_SUCCESS), whats);
        for (CategoryWrapper wrapper : ((TabMsgObjWrapper) objs.get(1)).getAllCategoryWrapperList()) {
            assertFalse(wrapper.isBanner());
        }
        assertEquals(0, tabContentLogic.fetcherTabCategoryList(tab));
    }

    @Test
    public void aFailedPageIsReportedLateAndRetriedAndAnEmptyTabEnds() {
        // " " is accepted for registration, unlike "", but its fetch fails.
        TabIdWrapper failing = tab(" ");
        tabContentLogic.registerTabHandler(failing);
        assertEquals(0, tabContentLogic.fetcherTabCategoryList(failing));
        idle();
        // The failure is not delivered by idle; it only arrives after one second of looper time,
        // with a null object.
        assertTrue(whats.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_FAILED), whats);
        assertNull(objs.get(0));
        // A failed page still counts as more to fetch and can be fetched again.
        assertTrue(tabContentLogic.tabCategoryHasMore(failing));
        assertEquals(0, tabContentLogic.fetcherTabCategoryList(failing));

        TabIdWrapper unknown = tab("no_such_tab");
        tabContentLogic.registerTabHandler(unknown);
        tabContentLogic.fetcherTabCategoryList(unknown);
        idle();
        // An unknown tab yields an empty success, and after it nothing more to fetch.
        assertEquals(MESSAGE_CONTENT_FETCHER_TAB_CATEGORY_LIST_SUCCESS,
                (int) whats.get(whats.size() - 1));
        assertFalse(tabContentLogic.tabCategoryHasMore(unknown));
    }

    @Test
    public void clearingTheCachesForgetsTabsAndRegistrations() {
        tabLogic.getHomeSecondTabList("movies,[kids]", handler);
        TabIdWrapper tab = tab("movies");
        tabContentLogic.registerTabHandler(tab);
        // Idling before the clearing lets the tab list arrive, so the clearing has something to
        // remove.
        idle();

        tabLogic.clearTabCache();
        tabContentLogic.clearTabContentCache();
        assertTrue(tabLogic.getLocalHomeSecondTabList().isEmpty());
        // The clearing also drops the registration, so fetching is refused and no more is
        // reported.
        assertEquals(-1, tabContentLogic.fetcherTabCategoryList(tab));
        assertFalse(tabContentLogic.tabCategoryHasMore(tab));
    }

    /**
     * Every tab reports to the one recording handler.
     */
    private TabIdWrapper tab(String id) {
        TabIdWrapper tab = new TabIdWrapper();
        tab.setTabId(id);
        tab.setHandler(handler);
        return tab;
    }

    private static void idle() {
        // idle runs only the tasks that are due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes an Object because msg.obj is untyped, and casts each element to Category.
     */
    private static List<String> categoryIds(Object categories) {
        List<String> ids = new ArrayList<>();
        for (Object category : (List<?>) categories) {
            ids.add(((Category) category).getId());
        }
        return ids;
    }

    private static List<String> wrapperIds(List<CategoryWrapper> wrappers) {
        List<String> ids = new ArrayList<>();
        for (CategoryWrapper wrapper : wrappers) {
            ids.add(wrapper.getCategory().getId());
        }
        return ids;
    }

    private static List<String> vodIds(List<Vod> vods) {
        List<String> ids = new ArrayList<>();
        for (Vod vod : vods) {
            ids.add(vod.getId());
        }
        return ids;
    }
}
