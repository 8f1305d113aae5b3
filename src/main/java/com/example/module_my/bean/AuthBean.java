/*
 * Plain holder for one string taken from the findAuth answer; its accessors only read or write it.
 */
package com.example.module_my.bean;

/**
 * The permissions now held by a membership (findAuth), as the comma list of digits.
 */
public class AuthBean {

    private String auth;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }
}
