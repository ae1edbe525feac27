/*
 * Keeps a sequential sub-category fetcher together with the category list wrappers gathered for
 * it, so the two travel as one object. There is no equals or hashCode override, so two instances
 * compare by identity.
 */
package com.huawei.odin.plugable.content.logic.wrapper;

import com.huawei.odin.plugable.content.logic.fetcher.SubCategoryListSeqFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 将顺序拉取的fetcher与其获取的子集数据列表封装在一起
 *
 */
public class SubCategoryFetcherWrapper {

    private SubCategoryListSeqFetcher subCategoryListSeqFetcher;

    /**
     * Starts as an empty list, not null, so callers can add without a null check; the setter swaps
     * the reference as given, so passing null makes the getter return null.
     */
    private List<CategoryListWrapper> subCategoryWrapperList = new ArrayList<CategoryListWrapper>();

    public SubCategoryListSeqFetcher getSubCategoryListSeqFetcher() {
        return subCategoryListSeqFetcher;
    }

    public void setSubCategoryListSeqFetcher(SubCategoryListSeqFetcher subCategoryListSeqFetcher) {
        this.subCategoryListSeqFetcher = subCategoryListSeqFetcher;
    }

    public List<CategoryListWrapper> getSubCategoryWrapperList() {
        return subCategoryWrapperList;
    }

    public void setSubCategoryWrapperList(List<CategoryListWrapper> subCategoryWrapperList) {
        this.subCategoryWrapperList = subCategoryWrapperList;
    }

    @Override
    public String toString() {
        return "SubCategoryFetcherWrapper{" +
                "subCategoryListSeqFetcher=" + subCategoryListSeqFetcher +
                ", subCategoryWrapperList=" + subCategoryWrapperList +
                '}';
    }
}
