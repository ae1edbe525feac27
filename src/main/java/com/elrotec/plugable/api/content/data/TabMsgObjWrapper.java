/*
 * Carries the category data for a tab result: the current tab's categories and all categories,
 * each also in wrapped form with their content, plus an identifier for the page they belong to.
 * Fields are stored and returned by reference, without copies or checks. toString prints only the
 * two plain category lists and the page identifier, and leaves out both wrapper lists.
 */
package com.elrotec.plugable.api.content.data;

import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.List;

/**
 * msg obj 包装类
 */
public class TabMsgObjWrapper {

    /**
     * 当前tab的类别列表
     */
    private List<Category> currentCategoryList;

    /**
     * 所有类别列表
     */
    private List<Category> allCategoryList;

    /**
     * 当前tab 的类和对应的类的内容列表
     */
    private List<CategoryWrapper> curCategoryWrapperList;

    /**
     * Counterpart of curCategoryWrapperList that covers all categories rather than only the
     * current tab's.
     */
    private List<CategoryWrapper> allCategoryWrapperList;

    /**
     * Free-form string; nothing here checks or parses it.
     */
    private String currentPageIdentifier;

    /**
     * 获取当前页面标识
     *
     * @return 当前页面标识
     */
    public String getCurrentPageIdentifier() {
        return currentPageIdentifier;
    }

    /**
     * 设置当前页面标识
     *
     * @param currentPageIdentifier 当前页面标识
     */
    public void setCurrentPageIdentifier(String currentPageIdentifier) {
        this.currentPageIdentifier = currentPageIdentifier;
    }

    /**
     * 获取当前Tab的类别列表
     *
     * @return 当前Tab的类别列表
     */
    public List<Category> getCurrentCategoryList() {
        return currentCategoryList;
    }

    /**
     * 设置当前Tab的类别列表
     *
     * @param currentCategoryList 当前Tab的类别列表
     */
    public void setCurrentCategoryList(List<Category> currentCategoryList) {
        this.currentCategoryList = currentCategoryList;
    }

    /**
     * 获取所有类别列表
     *
     * @return 所有类别列表
     */
    public List<Category> getAllCategoryList() {
        return allCategoryList;
    }

    /**
     * 设置所有类别列表
     *
     * @param allCategoryList 所有类别列表
     */
    public void setAllCategoryList(List<Category> allCategoryList) {
        this.allCategoryList = allCategoryList;
    }

    /**
     * 获取当前Tab的类别对象和对应的内容列表
     *
     * @return 当前Tab的类别对象和对应的内容列表
     */
    public List<CategoryWrapper> getCurCategoryWrapperList() {
        return curCategoryWrapperList;
    }

    /**
     * 设置当前Tab的类别对象和对应的内容列表
     *
     * @param curCategoryWrapperList 当前Tab的类别对象和对应的内容列表
     */
    public void setCurCategoryWrapperList(List<CategoryWrapper> curCategoryWrapperList) {
        this.curCategoryWrapperList = curCategoryWrapperList;
    }

    public List<CategoryWrapper> getAllCategoryWrapperList() {
        return allCategoryWrapperList;
    }

    public void setAllCategoryWrapperList(List<CategoryWrapper> allCategoryWrapperList) {
        this.allCategoryWrapperList = allCategoryWrapperList;
    }

    @Override
    public String toString() {
        // The two wrapper lists are not printed, so the output does not include every category's
        // content.
        return "TabMsgObjWrapper{" + "currentCategoryList=" + currentCategoryList + ", allCategoryList="
            + allCategoryList + ", currentPageIdentifier='" + currentPageIdentifier + '\'' + '}';
    }
}
