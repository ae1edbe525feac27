package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's value-added service item.
 */
public class Vas {
    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vas && String.valueOf(id).equals(String.valueOf(((Vas) o).id))
                && String.valueOf(name).equals(String.valueOf(((Vas) o).name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public String toString() {
        return "Vas{id='" + id + "', name='" + name + "'}";
    }
}
