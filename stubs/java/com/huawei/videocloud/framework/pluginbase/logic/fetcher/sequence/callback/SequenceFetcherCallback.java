package com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.callback;

import java.util.List;

/**
 * Stand-in for the host's plug-in base: told when every item of a sequence has its result.
 */
public interface SequenceFetcherCallback {
    void onFetchDatas(String identifier, List dataList);

    void onFetchDataFinished(String identifier);
}
