/*
 * Holds one signer entry as a grid cell uses it. The constructor sets every field, and the setters
 * allow later changes.
 */
package com.example.module_contract.bean;

/**
 * A chosen signer (签署人) as the signer grids hold it: name, picture and the membership id. An
 * entry with all three empty is the grid's "add" placeholder.
 */
public class QsBean {

    private String name;
    private String picture;
    private String id;

    /**
     * To build the "add" placeholder, pass three empty strings; nothing here marks it, so callers
     * test the fields.
     */
    public QsBean(String name, String picture, String id) {
        this.name = name;
        this.picture = picture;
        this.id = id;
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
}
