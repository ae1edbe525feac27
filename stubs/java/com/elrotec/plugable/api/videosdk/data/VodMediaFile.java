package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's media file of a VOD.
 */
public class VodMediaFile {
    private String id;

    private String fileFormat;

    private String videoCodec;

    private Integer elapsetime;

    public String getId() {
        return id;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public Integer getElapsetime() {
        return elapsetime;
    }
}
