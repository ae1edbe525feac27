package com.elrotec.plugable.api.player.data;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the player plug-in's description of a video to play.
 */
public class PlayerInfo implements Serializable {
    private final PlayerType playerType;
    private String contentId;
    private int videoTimeLength;
    private List<MediaInfo> mediaInfoList;
    private String pictureUrl;
    private String videoName;
    private String watchNumber;
    private int currentPos;

    private PlayerInfo(PlayerType playerType) {
        this.playerType = playerType;
    }

    public static PlayerInfo create(PlayerType playerType) {
        return new PlayerInfo(playerType);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getVideoTimeLength() {
        return videoTimeLength;
    }

    public void setVideoTimeLength(int videoTimeLength) {
        this.videoTimeLength = videoTimeLength;
    }

    public void setMediaInfoList(List<MediaInfo> mediaInfoList) {
        this.mediaInfoList = mediaInfoList;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public void setWatchNumber(String watchNumber) {
        this.watchNumber = watchNumber;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }
}
