/*
 * Holds one category together with whatever was loaded for it: sub-categories, VOD items, generic
 * content and content wrappers. It also carries a flag for whether the VOD request succeeded, a
 * banner flag and a total count. All fields are package-private and set through setters with no
 * checks, and lists are stored and returned as given, so callers that share a list see each
 * other's changes. equals and hashCode cover the same eight fields, so two wrappers built from
 * equal data compare equal and hash alike.
 */
package com.elrotec.plugable.api.content.data;

import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.data.Content;
import com.elrotec.plugable.api.videosdk.data.Vod;

import java.util.List;
import java.util.Objects;

/**
 * Category包装类
 */
public class CategoryWrapper {

    Category category;

    List<Category> categoryList;

    List<Vod> vodList;

    List<Content> contentList;

    List<ContentWrapper> contentWrapperList;

    /**
     * Starts true, so a wrapper reads as successful until setVodListSuccess(false) is called, even
     * if no VOD request was ever made.
     */
    boolean isVodListSuccess = true;

    boolean isBanner = false;

    /**
     * Set independently of vodList; nothing here keeps it equal to vodList.size(), so the two can
     * differ.
     */
    int vodCountTotal = 0;

    /**
     * Category
     *
     * @return category
     */
    public Category getCategory() {
        return category;
    }

    /**
     * set Category
     *
     * @param category category
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Category List
     *
     * @return categoryList
     */
    public List<Category> getCategoryList() {
        return categoryList;
    }

    /**
     * set Category List
     *
     * @param categoryList categoryList
     */
    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Vod List
     *
     * @return vodlist
     */
    public List<Vod> getVodList() {
        return vodList;
    }

    /**
     * Set Vod List
     *
     * @param vodList vodlist
     */
    public void setVodList(List<Vod> vodList) {
        this.vodList = vodList;
    }

    /**
     * Content List
     *
     * @return contentList
     */
    public List<Content> getContentList() {
        return contentList;
    }

    /**
     * Set Content List
     *
     * @param contentList contentList
     */
    public void setContentList(List<Content> contentList) {
        this.contentList = contentList;
    }

    /**
     * Content wrapper List
     *
     * @return contentWrapperList
     */
    public List<ContentWrapper> getContentWrapperList() {
        return contentWrapperList;
    }

    /**
     * Set content wrapper List
     *
     * @param contentWrapperList contentWrapperList
     */
    public void setContentWrapperList(List<ContentWrapper> contentWrapperList) {
        this.contentWrapperList = contentWrapperList;
    }

    /**
     * 判断vod列表是否请求成功
     *
     * @return true-请求成功，false-失败
     */
    public boolean isVodListSuccess() {
        return isVodListSuccess;
    }

    /**
     * 设置vod列表请求是否成功
     *
     * @param vodListSuccess true-成功，false-失败
     */
    public void setVodListSuccess(boolean vodListSuccess) {
        isVodListSuccess = vodListSuccess;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public int getVodCountTotal() {
        return vodCountTotal;
    }

    public void setVodCountTotal(int vodCountTotal) {
        this.vodCountTotal = vodCountTotal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CategoryWrapper that = (CategoryWrapper) o;

        // Primitive fields are compared first as a cheap early exit. Each object field then counts
        // as equal when both sides are null or equals() holds, so a null list and an empty list
        // differ.
        if (isVodListSuccess != that.isVodListSuccess) {
            return false;
        }
        if (isBanner != that.isBanner) {
            return false;
        }
        if (vodCountTotal != that.vodCountTotal) {
            return false;
        }
        if (category != null ? !category.equals(that.category) : that.category != null) {
            return false;
        }
        if (categoryList != null ? !categoryList.equals(that.categoryList) : that.categoryList != null) {
            return false;
        }
        if (vodList != null ? !vodList.equals(that.vodList) : that.vodList != null) {
            return false;
        }
        if (contentList != null ? !contentList.equals(that.contentList) : that.contentList != null) {
            return false;
        }
        return contentWrapperList != null ? contentWrapperList.equals(that.contentWrapperList)
            : that.contentWrapperList == null;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, which keeps equal wrappers on equal hashes;
        // Objects.hash accepts null fields.
        return Objects.hash(category, categoryList, vodList, contentList, contentWrapperList, isVodListSuccess,
            isBanner, vodCountTotal);
    }

    @Override
    public String toString() {
        return "CategoryWrapper{" + "category=" + category + ", categoryList=" + categoryList + ", vodList=" + vodList
            + ", contentList=" + contentList + ", contentWrapperList=" + contentWrapperList + ", isVodListSuccess="
            + isVodListSuccess + ", isBanner=" + isBanner + ", vodCountTotal=" + vodCountTotal + '}';
    }
}
