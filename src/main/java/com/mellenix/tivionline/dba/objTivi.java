/*
 * A single channel record; MainFragment.playTivi uses urls to choose the player and passes
 * channelName and idfpt on to it.
 */
package com.mellenix.tivionline.dba;

public class objTivi {
	public String channelId;
	public String idfpt;
	public String channelName;
	public String description;
	public String thumbnail;
	public String urls;
	public int isvip;
	public objTivi() {

	}

	/**
	 * Argument order differs from field order: url goes into urls, idfpt is sixth and isvip is
	 * last.
	 */
	public objTivi(String channelID, String ChannelName,String description, String thumbnail, String url,String idfpt, int isvip) {
		this.channelId = channelID;
		this.channelName = ChannelName;
		this.description = description;
		this.thumbnail=thumbnail;
		this.urls = url;
		this.idfpt=idfpt;
		this.isvip = isvip;
	}

}
