/*
 * Serializable fastjson model of a timer's target: DevType, Type and a DevIDs list, with each
 * accessor pinned to its exact JSON key by @JSONField.
 */
package cn.jalvirex.dalletra3g.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TimerConfigerationModel implements Serializable {

	/**
	 * The TYPE_ and LIGHT_ constants are String codes, and nothing in this class compares them
	 * with its fields.
	 */
	public static final String TYPE_ALL = "0";
	public static final String TYPE_ROOM = "1";
	public static final String TYPE_DEV = "2";

	public static final String LIGHT_OFF = "0";
	public static final String LIGHT_ON = "1";
	public static final String LIGHT_SCENE = "2";

	private String DevType;
	private Integer Type;
	private List<Integer> DevIDs;

	/**
	 * This text is built by concatenation, not by fastjson. DevType "2", Type 1 and DevIDs [3, 5]
	 * give {"DevType":2,"Type":1, "DevIDs":[3, 5]}, with DevType unquoted and nulls printed as
	 * null.
	 */
	@Override
	public String toString() {
		return "{" +
				"\"DevType\":" + DevType +
				",\"Type\":" + Type +
				", \"DevIDs\":" + DevIDs +
				'}';
	}

	@JSONField(name = "DevType")
	public String getDevType() {
		return DevType;
	}

	@JSONField(name = "DevType")
	public void setDevType(String DevType) {
		this.DevType = DevType;
	}

	@JSONField(name = "Type")
	public Integer getType() {
		return Type;
	}

	@JSONField(name = "Type")
	public void setType(Integer Type) {
		this.Type = Type;
	}

	@JSONField(name = "DevIDs")
	public List<Integer> getDevIDs() {
		return DevIDs;
	}

	@JSONField(name = "DevIDs")
	public void setDevIDs(List<Integer> DevIDs) {
		this.DevIDs = DevIDs;
	}
}
