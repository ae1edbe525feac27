/*
 * Shared constants for the content UI: fixed two-number image size pairs, enums that turn string
 * codes into constants, and string keys for intent data.
 */
package com.huawei.odin.plugable.content.ui.core.constant;

public class Constants {
    /**
     * Each array holds exactly two numbers; A and D carry the same pair, 652 and 368.
     */
    public static final int[] IMAGE_WIDTH_HEIGHT_TEMPLATE_ITEM_A = new int[]{652, 368};
    public static final int[] IMAGE_WIDTH_HEIGHT_TEMPLATE_ITEM_B = new int[]{248, 369};
    public static final int[] IMAGE_WIDTH_HEIGHT_TEMPLATE_ITEM_C = new int[]{750, 424};
    public static final int[] IMAGE_WIDTH_HEIGHT_TEMPLATE_ITEM_D = new int[]{652, 368};

    public enum DataFetcherMode {
        firstAndCache,
        firstNoCache,
        more
    }

    public enum ActionType {
        Default("default"),
        Switch("switch"),
        Link("link");

        private String value;

        ActionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Scans every constant and matches its string value exactly and case-sensitively, so
         * "link" gives Link but "Link" gives null; null input also gives null, because
         * equals(null) is false.
         */
        public static ActionType parse(String actionTypeStr) {
            for (ActionType actionType:values()) {
                if (actionType.value.equals(actionTypeStr)) {
                    return actionType;
                }
            }

            return null;
        }
    }

    public enum ViewType {
        Page("page"),
        Container("container"),
        List("list"),
        Column("column"),
        ShortVideo("shortvideo");

        private String value;

        ViewType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Works the same way as ActionType.parse: "shortvideo" maps to ShortVideo, and any
         * unmatched string returns null.
         */
        public static ViewType parse(String viewType) {
            for (ViewType tempViewType:values()) {
                if (tempViewType.value.equals(viewType)) {
                    return tempViewType;
                }
            }

            return null;
        }
    }

    /**
     * String keys under which category id, position and column data are stored in intent data.
     */
    public static class IntentDataKey {
        public static final String CATEGORY_ID = "category_id";
        public static final String POSITION = "position";
        public static final String COLUMN_DATA = "column_data";
    }
}
