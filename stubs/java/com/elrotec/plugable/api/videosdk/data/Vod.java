package com.elrotec.plugable.api.videosdk.data;

import java.util.List;

/**
 * Stand-in for the video SDK's VOD: a film or episode with its pictures, media files and watch
 * count.
 */
public class Vod {
    private String id;

    private String name;

    private Picture picture;

    private List<VodMediaFile> mediafiles;

    private int visittimes;

    private List<NamedParameter> extensionInfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Picture getPicture() {
        return picture;
    }

    public List<VodMediaFile> getMediafiles() {
        return mediafiles;
    }

    public int getVisittimes() {
        return visittimes;
    }

    public List<NamedParameter> getExtensionInfo() {
        return extensionInfo;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vod && String.valueOf(id).equals(String.valueOf(((Vod) o).id))
                && String.valueOf(name).equals(String.valueOf(((Vod) o).name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(id).hashCode();
    }

    @Override
    public String toString() {
        return "Vod{id='" + id + "', name='" + name + "'}";
    }

    /**
     * The VOD's poster and title pictures, as addresses.
     */
    public static class Picture {
        private String poster;

        private String title;

        public String getPoster() {
            return poster;
        }

        public String getTitle() {
            return title;
        }
    }
}
