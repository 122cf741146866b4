/*
 * Gson-mapped response wrapper whose annotations bind the JSON keys result, total, err_msg and
 * err_code to these fields.
 */
package com.mellenix.tivionline.dba;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class objTest {
	@SerializedName("result")
	public ArrayList<objCategoryPhim> result;
	@SerializedName("total")
	public String total;
	@SerializedName("err_msg")
	public String err_msg;
	@SerializedName("err_code")
	public String err_code;
	

}
