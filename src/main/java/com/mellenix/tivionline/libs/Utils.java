package com.mellenix.tivionline.libs;

/** Key names of a promoted app in the ads list. */
public class Utils {
	/**
	 * These must match the keys of the maps QcListViewAdapter shows.
	 */
	public static final String TITLE = "title";
	public static final String DESC = "desc";
	public static final String PACKAGE = "package";
	public static final String LINKAPP = "linkapp";
	public static final String IMAGE = "image";
}
