package com.elrotec.plugable.api.player.data;

import java.io.Serializable;

/**
 * Stand-in for the player plug-in's description of one media file of a video.
 */
public class MediaInfo implements Serializable {
    private String mediaId;
    private String fileFormat;
    private String videoCodec;

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }
}
