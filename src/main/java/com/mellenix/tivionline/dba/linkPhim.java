/*
 * Plain holder that pairs a title string with a link string.
 */
package com.mellenix.tivionline.dba;

public class linkPhim {

	public String title;
	public String link;
	public linkPhim() {

	}
	public linkPhim(String title, String link) {
		this.title = title;
		this.link = link;
	}

}
