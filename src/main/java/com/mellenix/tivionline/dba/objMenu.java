/*
 * Menu entry that holds an int icon plus the _title and _sokenh strings.
 */
package com.mellenix.tivionline.dba;

public class objMenu {
	public int _icon;
	public String _sokenh;
	public String _title;
	public objMenu(){
		
	}
	public objMenu(int icon,String title, String sokenh){
		this._icon=icon;
		this._sokenh = sokenh;
		this._title = title;
	}
}
