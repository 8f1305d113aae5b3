/*
 * Holds one approver entry for the approver grids. It has the same shape as QsBean but with
 * s-prefixed accessors, so code written for one type does not compile against the other.
 */
package com.example.module_contract.bean;

/**
 * A chosen approver (审核人) as the approver grids hold it: name, picture and the membership id.
 * An entry with all three empty is the grid's "add" placeholder.
 */
public class ShBean {

    private String sname;
    private String spicture;
    private String sid;

    /**
     * To build the "add" placeholder, pass three empty strings; callers detect it by testing the
     * fields.
     */
    public ShBean(String sname, String spicture, String sid) {
        this.sname = sname;
        this.spicture = spicture;
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSpicture() {
        return spicture;
    }

    public void setSpicture(String spicture) {
        this.spicture = spicture;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
