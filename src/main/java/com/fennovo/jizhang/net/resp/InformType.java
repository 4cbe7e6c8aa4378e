/*
 * Holds an inform type's id and name; its string form is the name alone.
 */
package com.fennovo.jizhang.net.resp;

public class InformType {
	public String id;
	public String inform_name;

	public InformType() {}
	public InformType(String id, String inform_name) {
		this.id = id;
		this.inform_name = inform_name;
	}
	
	@Override
	public String toString() {
		return inform_name;
	}
}
