/*
 * fastjson mapping for eight String values: Hard, len, sequence, cmd, DEV, Version, Size and CRC.
 * Every getter and setter carries @JSONField with the exact key. As a result, JSON keys keep these
 * spellings, capitals included, instead of names that fastjson would derive from the accessor
 * names.
 */
package cn.jalvirex.dalletra3g.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TcpUdpateDeviceModel {

	/**
	 * All values, including len, Size and CRC, are held as Strings. The fields are
	 * package-private, and the class is not Serializable.
	 */
	String Hard;
	String len;
	String sequence;
	String cmd;
	String DEV;
	String Version;
	String Size;
	String CRC;

	@JSONField(name = "Hard")
	public String getHard() {
		return Hard;
	}

	@JSONField(name = "Hard")
	public void setHard(String Hard) {
		this.Hard = Hard;
	}

	@JSONField(name = "len")
	public String getLen() {
		return len;
	}

	@JSONField(name = "len")
	public void setLen(String len) {
		this.len = len;
	}

	@JSONField(name = "sequence")
	public String getSequence() {
		return sequence;
	}

	@JSONField(name = "sequence")
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	@JSONField(name = "cmd")
	public String getCmd() {
		return cmd;
	}

	@JSONField(name = "cmd")
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	@JSONField(name = "DEV")
	public String getDEV() {
		return DEV;
	}

	@JSONField(name = "DEV")
	public void setDEV(String DEV) {
		this.DEV = DEV;
	}

	@JSONField(name = "Version")
	public String getVersion() {
		return Version;
	}

	@JSONField(name = "Version")
	public void setVersion(String Version) {
		this.Version = Version;
	}

	@JSONField(name = "Size")
	public String getSize() {
		return Size;
	}

	@JSONField(name = "Size")
	public void setSize(String Size) {
		this.Size = Size;
	}

	@JSONField(name = "CRC")
	public String getCRC() {
		return CRC;
	}

	@JSONField(name = "CRC")
	public void setCRC(String CRC) {
		this.CRC = CRC;
	}
}
