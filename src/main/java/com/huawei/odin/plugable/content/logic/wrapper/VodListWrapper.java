/*
 * Carries one category's episode VOD list with a server-success flag and a separate total count,
 * and compares and hashes on all four fields.
 */
package com.huawei.odin.plugable.content.logic.wrapper;

import com.elrotec.plugable.api.videosdk.data.Vod;

import java.util.List;
import java.util.Objects;

/**
 * 封装vod分集列表的数据格式
 */
public class VodListWrapper {

    private String categoryId; // 分集categoryId

    private List<Vod> vodList; // 分集数据列表

    /**
     * Defaults to true, so a wrapper built without setServerSuccess(false) reports success even
     * with no list set.
     */
    private boolean isServerSuccess = true; // 服务端响应情况

    /**
     * Defaults to 0 and is never derived from vodList, so getCountTotal can differ from
     * vodList.size() unless a caller sets it.
     */
    private int countTotal = 0; // 符合条件的分集总数

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<Vod> getVodList() {
        return vodList;
    }

    public void setVodList(List<Vod> vodList) {
        this.vodList = vodList;
    }

    public boolean isServerSuccess() {
        return isServerSuccess;
    }

    public void setServerSuccess(boolean serverSuccess) {
        isServerSuccess = serverSuccess;
    }

    public int getCountTotal() {
        return countTotal;
    }

    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VodListWrapper that = (VodListWrapper) o;

        // The primitive fields are compared first, so a mismatch there returns before the list
        // comparison runs.
        if (isServerSuccess != that.isServerSuccess) return false;
        if (countTotal != that.countTotal) return false;
        if (categoryId != null ? !categoryId.equals(that.categoryId) : that.categoryId != null)
            return false;
        // A null vodList equals only another null vodList; otherwise List.equals compares element
        // by element.
        return vodList != null ? vodList.equals(that.vodList) : that.vodList == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals checks, keeping hashCode consistent with equals.
        return Objects.hash(categoryId, vodList, isServerSuccess, countTotal);
    }

    @Override
    public String toString() {
        return "VodListWrapper{" +
                "categoryId='" + categoryId + '\'' +
                ", vodList=" + vodList +
                ", isServerSuccess=" + isServerSuccess +
                ", countTotal=" + countTotal +
                '}';
    }
}
