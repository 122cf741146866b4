/*
 * One home-screen category: its name, id, thumbnail and channels, which Gson fills from the stored
 * JSON through objTrangChu.categoryList.
 */
package com.mellenix.tivionline.dba;

import java.util.ArrayList;

public class objListTrangChu {

	public String categoryName;
	public String categoryId;
	public String thumbnail;
	public ArrayList<objTivi> channelList;

	public objListTrangChu() {

	}

	/**
	 * channelList is left null by this constructor.
	 */
	public objListTrangChu(String category, String categoryid, String thumbnail) {
		this.categoryName = category;
		this.categoryId = categoryid;
		this.thumbnail = thumbnail;
	}
}
