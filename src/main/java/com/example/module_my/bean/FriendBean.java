/*
 * Plain holder for one row of the friend screens, with no logic. It carries the name, phone,
 * company, path, uid, the permission string with its display name, and a job title.
 */
package com.example.module_my.bean;

/**
 * A member or contact shown on the friend screens. The callers put the join time into mail and
 * the membership (userEnterpriseId) into uid.
 */
public class FriendBean {

    private String name;
    private String phone;
    private String company;
    private String mail;
    private String path;
    private String uid;
    /**
     * Permission string; authName is kept beside it for display.
     */
    private String auth;
    private String authName;
    // job title shown under the name ("合同审核人员"); empty when none
    private String zytype;

    /**
     * The empty constructor lets callers create the row and fill it through the setters; every
     * field starts null.
     */
    public FriendBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setZytype(String zytype) {
        this.zytype = zytype;
    }
}
