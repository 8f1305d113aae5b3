/*
 * Carries one counterpart chosen on the choose screen. The constructor sets all four values, and
 * setters can replace any of them later; nothing is checked or defaulted.
 */
package com.example.module_contract.bean;

/**
 * The counterpart picked on the choose screen: name, picture, id (membership or user id, may be
 * empty) and mobile, which holds the mobile number or, failing that, the email.
 */
public class DrBean {

    private String name;
    private String picture;
    private String id;
    /**
     * This bean does not record whether the value is a number or an email, so callers tell them
     * apart from the value itself.
     */
    private String mobile;

    /**
     * All four arguments are Strings, so swapping two of them still compiles.
     */
    public DrBean(String name, String picture, String id, String mobile) {
        this.name = name;
        this.picture = picture;
        this.id = id;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
