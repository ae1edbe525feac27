package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's category. haschildren is "1" for a category of sub-categories and
 * "0" for one of VODs.
 */
public class Category {
    private String id;

    private String name;

    private String haschildren;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHaschildren() {
        return haschildren;
    }

    public void setHaschildren(String haschildren) {
        this.haschildren = haschildren;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Category)) {
            return false;
        }
        Category that = (Category) o;
        return String.valueOf(id).equals(String.valueOf(that.id)) && String.valueOf(name).equals(String.valueOf(that.name))
                && String.valueOf(haschildren).equals(String.valueOf(that.haschildren));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public String toString() {
        return "Category{id='" + id + "', name='" + name + "', haschildren='" + haschildren + "'}";
    }
}
