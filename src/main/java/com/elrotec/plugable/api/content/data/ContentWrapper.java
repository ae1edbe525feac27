/*
 * Wraps one playable item that is either a VOD or a VAS entry, tagged by a type field that tells a
 * reader which of vod and vas to look at. Nothing here checks that the field set matches the type,
 * and setters store values as given. equals and hashCode use all five fields.
 */
package com.elrotec.plugable.api.content.data;

import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.data.Vas;
import com.elrotec.plugable.api.videosdk.data.Vod;

import java.util.Objects;

/**
 * Content包装类
 */
public class ContentWrapper {

    /**
     * ContentWrapper类型
     */
    public enum ContentWrapperType {
        VodContentWrapper,
        VasContentWrapper
    }

    /**
     * Defaults to the VOD kind, so a wrapper filled only through setVas still reports
     * VodContentWrapper unless setType is also called.
     */
    private ContentWrapperType type = ContentWrapperType.VodContentWrapper;

    /**
     * VOD中的Category
     */
    private Category category;

    /**
     * 点播内容
     */
    private Vod vod;

    /**
     * 直播点播内容
     */
    private Vas vas;

    /**
     * 直播点播内容ID
     */
    private String contentId;

    /**
     * 获取type
     */
    public ContentWrapperType getType() {
        return type;
    }

    /**
     * {@link #type}
     */
    public void setType(ContentWrapperType type) {
        this.type = type;
    }

    /**
     * get Category
     */
    public Category getCategory() {
        return category;
    }

    /**
     * {@link #category}
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * get Vod
     */
    public Vod getVod() {
        return vod;
    }

    /**
     * {@link #vod}
     */
    public void setVod(Vod vod) {
        this.vod = vod;
    }

    /**
     * get Vas
     */
    public Vas getVas() {
        return vas;
    }

    /**
     * {@link #vas}
     */
    public void setVas(Vas vas) {
        this.vas = vas;
    }

    /**
     * get ContentId
     */
    public String getContentId() {
        return contentId;
    }

    /**
     * {@link #contentId}
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ContentWrapper that = (ContentWrapper) o;

        // Enum constants are singletons, so the identity check is exact. The other fields use
        // null-safe equals, which treats two nulls as equal.
        if (type != that.type) {
            return false;
        }
        if (category != null ? !category.equals(that.category) : that.category != null) {
            return false;
        }
        if (vod != null ? !vod.equals(that.vod) : that.vod != null) {
            return false;
        }
        if (vas != null ? !vas.equals(that.vas) : that.vas != null) {
            return false;
        }
        return contentId != null ? contentId.equals(that.contentId) : that.contentId == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal wrappers share a hash.
        return Objects.hash(type, category, vod, vas, contentId);
    }

    @Override
    public String toString() {
        return "ContentWrapper{" + "type=" + type + ", category=" + category + ", vod=" + vod + ", vas=" + vas
            + ", contentId='" + contentId + '\'' + '}';
    }
}
