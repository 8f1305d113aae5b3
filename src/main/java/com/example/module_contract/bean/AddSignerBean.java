/*
 * A mutable record for one signer row. The no-argument constructor leaves every string null and
 * both switches false, and the setters then fill the fields one at a time.
 */
package com.example.module_contract.bean;

/**
 * A signer added on the add-signer screen. id is the membership or user id, null for someone
 * known only by numberOrEmail; company is null for a personal signer; check is the
 * "participates" switch and select the row's chosen state.
 */
public class AddSignerBean {

    private String name;
    private String id;
    private String company;
    /**
     * This field holds whichever contact the user entered; nothing here checks its format.
     */
    private String numberOrEmail;
    private boolean check;
    /**
     * The select flag is independent of check: a row can be chosen without taking part, and the
     * reverse.
     */
    private boolean select;

    public AddSignerBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNumberOrEmail() {
        return numberOrEmail;
    }

    public void setNumberOrEmail(String numberOrEmail) {
        this.numberOrEmail = numberOrEmail;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
