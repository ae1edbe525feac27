package com.huawei.odin.plugable.content.ui.core.bean.data;

import com.elrotec.plugable.api.player.data.PlayerInfo;

/**
 * Data info map one item of a column: its text, its picture and, for short videos, the player's
 * info.
 */
public class ItemData extends BaseData {
	private String desc;
	private String imageUrl;
	private PlayerInfo playerInfo;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public PlayerInfo getPlayerInfo() {
		return playerInfo;
	}

	public void setPlayerInfo(PlayerInfo playerInfo) {
		this.playerInfo = playerInfo;
	}

	@Override
	public String getCacheKey() {
		return null;
	}
}
