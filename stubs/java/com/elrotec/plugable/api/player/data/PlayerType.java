package com.elrotec.plugable.api.player.data;

/**
 * Stand-in for the player plug-in's kinds of video.
 */
public enum PlayerType {
    SHORT_VOD
}
