package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's content entry of a category: its id and type ("VIDEO_VOD" or
 * "VAS").
 */
public class Content {
    private String id;

    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Content)) {
            return false;
        }
        Content that = (Content) o;
        return String.valueOf(id).equals(String.valueOf(that.id)) && String.valueOf(type).equals(String.valueOf(that.type));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public String toString() {
        return "Content{id='" + id + "', type='" + type + "'}";
    }
}
