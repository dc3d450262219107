package com.welvilia.model.param;

/**
 * 只带返回码的应答：{"code":"200"}
 */
public class Code {
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
