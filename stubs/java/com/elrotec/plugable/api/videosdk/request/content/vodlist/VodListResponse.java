package com.elrotec.plugable.api.videosdk.request.content.vodlist;

import com.elrotec.plugable.api.videosdk.data.Vod;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

import java.util.List;

/**
 * Stand-in for the video SDK's answer to a VodListRequest; counttotal is the number of all
 * matching VODs.
 */
public class VodListResponse extends BaseVideoResponse {
    private List<Vod> vodlist;

    private int counttotal;

    public List<Vod> getVodlist() {
        return vodlist;
    }

    public void setVodlist(List<Vod> vodlist) {
        this.vodlist = vodlist;
    }

    public int getCounttotal() {
        return counttotal;
    }

    public void setCounttotal(int counttotal) {
        this.counttotal = counttotal;
    }
}
