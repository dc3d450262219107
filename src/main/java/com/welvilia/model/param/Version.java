/*
 * Holds one version record as a Serializable bean whose String setters trim input, so Strings
 * stored through those setters carry no leading or trailing whitespace, while versionNo is kept as
 * given. VersionService wraps one instance together with a code.
 */
package com.welvilia.model.param;

import java.io.Serializable;

public class Version  implements Serializable{


    private String versionId;

    private String versionName;

    private String versionAdminId;

    private String versionAdminName;

    /**
     * Float wrapper, null until set; values are binary approximations, e.g. 1.1f is held as
     * 1.10000002384..., so equality tests against decimal inputs can give unexpected results.
     */
    private Float versionNo;

    private String versionType;

    private String versionTime;

    private String versionContent;

    private String versionField1;

    private String versionField2;


    public String getVersionAdminId() {
        return versionAdminId;
    }

    public String getVersionAdminName() {
        return versionAdminName;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public String getVersionField1() {
        return versionField1;
    }

    public String getVersionField2() {
        return versionField2;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public Float getVersionNo() {
        return versionNo;
    }

    public String getVersionTime() {
        return versionTime;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionAdminId(String versionAdminId) {
        // Every String setter here follows one rule: null stays null, otherwise String.trim()
        // removes leading and trailing characters up to U+0020, so "  2  " is stored as "2" and a
        // whitespace-only argument becomes the empty string, not null.
        this.versionAdminId = versionAdminId == null ? null : versionAdminId.trim();
    }

    public void setVersionAdminName(String versionAdminName) {
        this.versionAdminName = versionAdminName == null ? null : versionAdminName.trim();
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent == null ? null : versionContent.trim();
    }

    public void setVersionField1(String versionField1) {
        this.versionField1 = versionField1 == null ? null : versionField1.trim();
    }

    public void setVersionField2(String versionField2) {
        this.versionField2 = versionField2 == null ? null : versionField2.trim();
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId == null ? null : versionId.trim();
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName == null ? null : versionName.trim();
    }

    /**
     * The only setter without trimming, since versionNo is numeric; it stores null or NaN
     * unchanged.
     */
    public void setVersionNo(Float versionNo) {
        this.versionNo = versionNo;
    }

    public void setVersionTime(String versionTime) {
        this.versionTime = versionTime == null ? null : versionTime.trim();
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType == null ? null : versionType.trim();
    }


}
