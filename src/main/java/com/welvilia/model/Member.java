/*
 * Serializable pair of a User object and a code string; the code is stored as given, without
 * trimming.
 */
package com.welvilia.model;

import java.io.Serializable;

public class Member implements Serializable{
    private User member;

    private String code;

    public String getCode() {
        return code;
    }

    public User getMember() {
        return member;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMember(User member) {
        this.member = member;
    }
}
