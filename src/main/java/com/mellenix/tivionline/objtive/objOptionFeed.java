package com.mellenix.tivionline.objtive;

/**
 * One option of the option dialog: the text it shows.
 */
public class objOptionFeed {
	public String title;

	/**
	 * Leaves title null, which a row shows as empty text.
	 */
	public objOptionFeed() {

	}

	public objOptionFeed(String title) {
		this.title = title;
	}
}
