package com.elrotec.plugable.api.player.view;

import android.view.View;

import com.elrotec.plugable.api.player.data.PlayerInfo;

/**
 * Stand-in for the player plug-in's view of one video.
 */
public interface IPlayerView {
    View getView();

    void setDataSourceOnly(PlayerInfo playerInfo);

    void restartPlayShortVideo();
}
