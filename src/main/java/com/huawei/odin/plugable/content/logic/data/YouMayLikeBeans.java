/*
 * Holds three plain integer settings named layout, refresh and index, editable through setters,
 * with a factory giving fixed starting values.
 */
package com.huawei.odin.plugable.content.logic.data;

public class YouMayLikeBeans {
    private int layout;

    private int refresh;

    private int index;

    /**
     * Returns a fresh object each call with index 4, refresh 0 and layout 1; a plain constructor
     * leaves all three at zero instead.
     */
    public static YouMayLikeBeans defaultInstance() {
        YouMayLikeBeans ym = new YouMayLikeBeans();
        ym.index = 4;
        ym.refresh = 0;
        ym.layout = 1;
        return ym;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // Prints each field after its name, for logging.
        return "YouMayLikeBeans [  layout " + layout
               + " refresh " + refresh + " index " + index + " ]";
    }
}
