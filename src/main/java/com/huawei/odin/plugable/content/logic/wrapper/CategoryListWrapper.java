/*
 * Pairs a category id with the list of categories fetched for it, and gives equality and hashing
 * over both fields, so two wrappers with the same id and equal lists compare equal and hash alike.
 * SubCategoryFetcherWrapper keeps a list of these.
 */
package com.huawei.odin.plugable.content.logic.wrapper;

import com.elrotec.plugable.api.videosdk.data.Category;

import java.util.List;
import java.util.Objects;

/**
 * 封装CategoryList的数据格式
 *
 */
public class CategoryListWrapper {

    private String categoryId;

    private List<Category> categoryList;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategoryListWrapper that = (CategoryListWrapper) o;

        // Null-safe check: two null ids count as equal, and a null id never equals a non-null one.
        if (categoryId != null ? !categoryId.equals(that.categoryId) : that.categoryId != null)
            return false;
        // List.equals compares element by element, so the result relies on Category's own equals.
        return categoryList != null ? categoryList.equals(that.categoryList) : that.categoryList == null;

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps equal wrappers at equal hashes;
        // Objects.hash accepts null fields.
        return Objects.hash(categoryId, categoryList);
    }

    @Override
    public String toString() {
        return "CategoryListWrapper{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryList=" + categoryList +
                '}';
    }
}
