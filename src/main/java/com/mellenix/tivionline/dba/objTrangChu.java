/*
 * Root object that Gson parses the stored channel JSON into.
 */
package com.mellenix.tivionline.dba;

import java.util.ArrayList;

public class objTrangChu {

	public ArrayList<objListTrangChu> categoryList;

}
