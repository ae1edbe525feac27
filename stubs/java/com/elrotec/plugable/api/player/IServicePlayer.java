package com.elrotec.plugable.api.player;

import android.app.Activity;

import com.elrotec.framework.foundation.ExposedService;
import com.elrotec.plugable.api.player.view.IPlayerView;

/**
 * Stand-in for the player plug-in's API: short-video player views, and which of them plays.
 * Its implementation here is the player stand-in.
 */
@ExposedService(impl = "com.elrotec.stubs.player.Player")
public interface IServicePlayer {
    IPlayerView getShortVideoView(Activity activity);

    void clearCurrentShortVideoView();

    void clearShortVideoView(int firstVisiblePos, int lastVisiblePos);

    int getCurShortVodPosition();
}
