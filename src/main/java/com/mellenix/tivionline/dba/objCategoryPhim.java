/*
 * Holds four public strings for one category; it is the element type of objTest's result list.
 */
package com.mellenix.tivionline.dba;

public class objCategoryPhim {
	public String id;
	public String name;
	public String image;
	public String contains;

	
	public objCategoryPhim(){
		
	}
	
	public objCategoryPhim(String id,String name, String image, String contains){
		this.id=id;
		this.name=name;
		this.image=image;
		this.contains=contains;
	}
}
