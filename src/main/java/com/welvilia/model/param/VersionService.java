/*
 * Pairs a Version, held in the field named date, with a String code; since Version is also
 * Serializable, an instance serializes together with its nested record.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class VersionService  implements Serializable {
    private Version date;
    private String code;


    public Version getDate() {
        return date;
    }

    public void setDate(Version date) {
        this.date = date;
    }


    public String getCode() {
        return code;
    }



    public void setCode(String code) {
        this.code = code;
    }


}
