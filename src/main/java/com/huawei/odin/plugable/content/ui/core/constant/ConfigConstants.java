/*
 * Holds the constants the content UI shares: three fixed virtual category ids, key names for
 * arguments and configuration entries, type tags for sources and actions, and four enums that tie
 * each layout to an integer code. Each enum stores its code in its constructor and exposes it
 * through getValue and getStringValue. A static valueOf(int) maps a code back to its constant.
 * That int overload sits beside the compiler-generated valueOf(String). The String form still
 * resolves constant names and throws IllegalArgumentException for an unknown name, while the int
 * form returns null.
 */
package com.huawei.odin.plugable.content.ui.core.constant;

public final class ConfigConstants {
    /**
     * All three ids begin with the same letters and zeros, so a prefix test cannot tell them
     * apart; only a full equals can.
     */
    public static final String VIRTUAL_CATEGORY_ID_ROOT = "VIDEOCLOUD0000";
    public static final String VIRTUAL_CATEGORY_ID_HOME = "VIDEOCLOUD002";
    public static final String VIRTUAL_CATEGORY_ID_MY = "VIDEOCLOUD0001";

    /**
     * Key names for argument entries, all lowercase. BANNER_ID and GENRE_ID join their words with
     * no separator, unlike the underscored ConfigKey values.
     */
    public static final class ArgsKey {
        public static final String URL = "url";
        public static final String LANG = "lang";
        public static final String AREA = "area";
        public static final String GENRE = "genre";
        public static final String ID = "id";
        public static final String BANNER_ID = "bannerid";
        public static final String GENRE_ID = "genreid";
        public static final String PLAYLET = "playlet";
        public static final String VAS = "vas";
        public static final String ORDER = "order";
        public static final String TAB = "tab";
        public static final String MORE = "more";
        public static final String YEAR = "year";
        public static final String LOGO = "logo";
        public static final String REFRESH = "refresh";
        public static final String BATCH = "batch";
        public static final String SCOPE = "scope";
        public static final String NAME = "name";
    }

    /**
     * The nx_ prefix is part of each KEY_NX_ string, but KEY_ST_ strings do not carry an st_
     * prefix. The constant's name prefix therefore is not always part of the key it holds.
     */
    public static final class ConfigKey {
        public static final String KEY_CONFIGURATIONS = "configurations";

        public static final String KEY_NX_GLOBAL_SETTING = "nx_global_setting";
        public static final String KEY_NX_SOURCE_SETTING = "nx_source_setting";
        public static final String KEY_NX_CATEGORY_SOURCE = "nx_category_source";
        public static final String KEY_NX_CATEGORY_ACTION = "nx_category_action";
        public static final String KEY_NX_CATEGORY_LAYOUT = "nx_category_layout";
        public static final String KEY_NX_STRINGS = "nx_strings";

        public static final String KEY_ST_MOVIES_CATEGORY_LAYOUT = "movies_category_layout";
        public static final String KEY_ST_SERIES_CATEGORY_LAYOUT = "series_category_layout";
        public static final String KEY_ST_MOVIES_CATEGORY_ACTION = "movies_category_action";
        public static final String KEY_ST_DISCOVER_CATEGORY_LAYOUT = "discover_category_layout";
        public static final String KEY_ST_SERIES_CATEGORY_ACTION = "series_category_action";
        public static final String KEY_ST_PLAYLET_CATEGORY_LAYOUT = "playlet_category_layout";
        public static final String KEY_ST_PLAYLET_CATEGORY_ACTION = "playlet_category_action";
        public static final String KEY_ST_VOD_ORDER = "vod_order";
        public static final String KEY_ST_VOD_FILTER_AREA = "vod_filter_area";

        public static final String KEY_ST_ALL_SERIES_CATALOGID = "all_series_catalogid";
        public static final String KEY_ST_ALL_MOVIES_CATALOGID = "all_movies_catalogid";
        public static final String KEY_ST_ALL_PLAYLET_CATALOGID = "all_playlet_catalogid";
        public static final String KEY_ST_TAB_CATEGORY = "tab_category";
        public static final String KEY_ST_VOD_FILTER_GENRE = "vod_filter_genre";
        public static final String KEY_ST_VOD_FILTER_YEAR = "vod_filter_year";
        public static final String KEY_ST_VOD_FILTER_LANGUAGE = "vod_filter_language";
        public static final String KEY_ST_CATEGORY_HEADER = "category_header";
        public static final String KEY_ST_PLAYLET_CATEGORY_LIST = "playlet_category_list";
        public static final String KEY_ST_BROWSE_CATEGORY = "browse_category";
    }

    /**
     * FILTER here holds the same "filter" string as SourceSettingType.FILTER, and GENRE equals
     * ArgsKey.GENRE, so a value alone cannot show which class it came from.
     */
    public static class SourceType {
        public static final String FILTER = "filter";
        public static final String GENRE = "genre";
    }

    /**
     * Two action type tags, "link" and "switch", compared as plain strings.
     */
    public static class ActionType {
        public static final String LINK = "link";
        public static final String SWITCH = "switch";
    }

    public static class SourceSettingType {
        public static final String FILTER = "filter";
    }

    /**
     * The values are singular, such as "movie", while the related ConfigKey names use plural
     * words, such as "movies".
     */
    public static class GlobalSettingKey {
        public static final String SEARCH_SERIES = "series";
        public static final String SEARCH_MOVIE = "movie";
        public static final String SEARCH_PLAYLET = "playlet";
    }

    public enum PageLayout {
        MineMain(4001),
        LiveMain(2003);

        /**
         * Assigned only in the constructor and never changed afterwards, so each constant keeps
         * its code for the life of the program.
         */
        private int value;

        private PageLayout(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Gives the decimal text of the code, for example MineMain gives "4001". Integer.parseInt
         * of that text passed to valueOf(int) returns the same constant.
         */
        public String getStringValue() {
            return String.valueOf(value);
        }

        /**
         * Scans values() in declaration order and returns the first match. valueOf(2003) gives
         * LiveMain. valueOf(1001) gives null because that code belongs to ContainerLayout, so
         * callers must check for null.
         */
        public static PageLayout valueOf(int v) {
            for (PageLayout pageLayout : values()) {
                if (v == pageLayout.getValue()) {
                    return pageLayout;
                }
            }
            return null;
        }
    }

    public enum ContainerLayout {
        TopTab(1001),
        BottomTab(1002);

        private int value;

        private ContainerLayout(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getStringValue() {
            return String.valueOf(value);
        }

        /**
         * Only 1001 and 1002 resolve; any other int, including 0 and negatives, falls through the
         * loop to null.
         */
        public static ContainerLayout valueOf(int v) {
            for (ContainerLayout containerLayout : values()) {
                if (v == containerLayout.getValue()) {
                    return containerLayout;
                }
            }
            return null;
        }
    }

    /**
     * Holds a single constant, so only 2001 yields a result here.
     */
    public enum ListLayout {
        ColumnList(2001);

        private int value;

        private ListLayout(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getStringValue() {
            return String.valueOf(value);
        }

        public static ListLayout valueOf(int v) {
            for (ListLayout listLayout : values()) {
                if (v == listLayout.getValue()) {
                    return listLayout;
                }
            }
            return null;
        }
    }

    /**
     * Codes run without a gap from 3001 to 3011, then jump to 3013, 3014 and 3100.
     */
    public enum ColumnLayout {
        CT1(3001),
        BT2(3002),
        AT3(3003),
        FT4(3004),
        CT5(3005),
        DT6(3006),
        BT7(3007),
        GT8(3008),
        BT9(3009),
        ET10(3010),
        Banner(3011),
        Genres(3013),
        ShortVideo(3014),
        NoData(3100);

        private int value;

        private ColumnLayout(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getStringValue() {
            return String.valueOf(value);
        }

        /**
         * Codes in the gaps, such as 3012 or 3099, return null just like unknown codes, so a null
         * result does not mean the number is out of range.
         */
        public static ColumnLayout valueOf(int v) {
            for (ColumnLayout columnLayout : values()) {
                if (v == columnLayout.getValue()) {
                    return columnLayout;
                }
            }
            return null;
        }
    }
}
