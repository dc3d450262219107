/*
 * Pairs two Strings, code and smsCode, stored exactly as set; unlike VersionService it does not
 * implement Serializable.
 */
package com.welvilia.model.param;

public class SmsService {
    private String code;
    private String  smsCode;


    public String getCode() {
        return code;
    }



    public void setCode(String code) {
        this.code = code;
    }


    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
