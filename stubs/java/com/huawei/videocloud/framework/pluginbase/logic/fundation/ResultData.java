package com.huawei.videocloud.framework.pluginbase.logic.fundation;

/**
 * Stand-in for the host's plug-in base: one answer to a request, with the tag of whoever sent it.
 */
public class ResultData {
    private final Object data;

    private final Object invokerTag;

    public ResultData(Object data, Object invokerTag) {
        this.data = data;
        this.invokerTag = invokerTag;
    }

    public Object getData() {
        return data;
    }

    public Object getInvokerTag() {
        return invokerTag;
    }

    @Override
    public String toString() {
        return "ResultData{data=" + data + ", invokerTag=" + invokerTag + '}';
    }
}
