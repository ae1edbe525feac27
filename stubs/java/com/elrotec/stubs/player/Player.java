package com.elrotec.stubs.player;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elrotec.plugable.api.player.IServicePlayer;
import com.elrotec.plugable.api.player.data.PlayerInfo;
import com.elrotec.plugable.api.player.view.IPlayerView;

/**
 * Stand-in for the player plug-in, which plays videos. Its short-video view is a text that shows
 * the video's name and keeps the PlayerInfo it was given as its tag; "playing" one only marks its
 * position, and clearing stops the one that plays when it is cleared.
 */
public class Player implements IServicePlayer {
    private ShortVideoPlayerView playing;

    @Override
    public IPlayerView getShortVideoView(Activity activity) {
        return new ShortVideoPlayerView(activity);
    }

    @Override
    public void clearCurrentShortVideoView() {
        playing = null;
    }

    @Override
    public void clearShortVideoView(int firstVisiblePos, int lastVisiblePos) {
        if (playing != null) {
            int position = playing.playerInfo.getCurrentPos();
            if (position < firstVisiblePos || position > lastVisiblePos) {
                playing = null;
            }
        }
    }

    @Override
    public int getCurShortVodPosition() {
        return playing == null ? -1 : playing.playerInfo.getCurrentPos();
    }

    /**
     * The view of one short video.
     */
    public class ShortVideoPlayerView implements IPlayerView {
        private final TextView view;
        private PlayerInfo playerInfo;

        ShortVideoPlayerView(Activity activity) {
            view = new TextView(activity);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void setDataSourceOnly(PlayerInfo playerInfo) {
            this.playerInfo = playerInfo;
            view.setText(playerInfo.getVideoName());
            view.setTag(playerInfo);
        }

        @Override
        public void restartPlayShortVideo() {
            if (playerInfo != null) {
                playing = this;
            }
        }
    }
}
