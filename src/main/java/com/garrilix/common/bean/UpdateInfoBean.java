/*
 * Fields have getters but no setters or constructor, so only reflection can fill them. Unset
 * numbers read as 0 and unset strings as null.
 */
package com.garrilix.common.bean;

/** The latest app version the server offers: its code, name, notes, APK link and the APK's MD5. */
public class UpdateInfoBean {
    private int version;
    private String versionname;
    private String content;
    private String link;
    private String apkMd5;
    private int is_force;

    public int getVersion() { return version; }
    public String getVersionname() { return versionname; }
    public String getContent() { return content; }
    public String getLink() { return link; }
    public String getApkMd5() { return apkMd5; }
    public int getIs_force() { return is_force; }
}
