package com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence;

import com.huawei.videocloud.framework.pluginbase.logic.fetcher.data.FetcherInfo;
import com.huawei.videocloud.framework.pluginbase.logic.fetcher.sequence.callback.SequenceFetcherCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's plug-in base: sends a list of requests, at most seqSize at a time, and
 * tells the callback once every request has its result. T is the type of a result, R that of a
 * request; a result is matched to its request by identity.
 */
public abstract class BaseSequenceDataFetcher<T, R> {
    private final List<R> requests;

    private final Object[] results;

    private final String identifier;

    private final int seqSize;

    private final SequenceFetcherCallback callback;

    private int nextRequest;

    private int pending;

    /**
     * Sends every request at once.
     */
    public BaseSequenceDataFetcher(List<R> requests, String identifier, SequenceFetcherCallback callback) {
        this(requests, identifier, Integer.MAX_VALUE, callback);
    }

    public BaseSequenceDataFetcher(List<R> requests, String identifier, int seqSize, SequenceFetcherCallback callback) {
        this.requests = requests == null ? new ArrayList<R>() : requests;
        this.results = new Object[this.requests.size()];
        this.identifier = identifier;
        this.seqSize = Math.max(1, seqSize);
        this.callback = callback;
    }

    protected abstract void sendFetcherRequest(R requestData);

    public void fetchData() {
        if (requests.isEmpty()) {
            callback.onFetchDataFinished(identifier);
            return;
        }
        sendNext();
    }

    /**
     * Records the result of one request; a second result for the same request replaces the first.
     */
    protected void finishFetchedData(Object data, FetcherInfo fetcherInfo, Object request) {
        int index = indexOf(request);
        if (index < 0) {
            return;
        }
        if (results[index] == null) {
            pending--;
        }
        results[index] = data;
        if (pending == 0 && nextRequest == requests.size()) {
            callback.onFetchDataFinished(identifier);
        } else {
            sendNext();
        }
    }

    /**
     * The results so far, in the order of their requests.
     */
    @SuppressWarnings("unchecked")
    public List<T> getFetchedDataList() {
        List<T> fetched = new ArrayList<T>();
        for (Object result : results) {
            if (result != null) {
                fetched.add((T) result);
            }
        }
        return fetched;
    }

    private void sendNext() {
        while (pending < seqSize && nextRequest < requests.size()) {
            pending++;
            sendFetcherRequest(requests.get(nextRequest++));
        }
    }

    private int indexOf(Object request) {
        for (int i = 0; i < requests.size(); i++) {
            if (requests.get(i) == request) {
                return i;
            }
        }
        return -1;
    }
}
