/*
 * Plain holder for one grid tile; its fields are public and are also exposed through accessors.
 */
package com.example.module_my.bean;

/**
 * A tile of the feedback picture grid: type 0 is the add tile, type 1 a chosen picture whose path
 * is image.
 */
public class PictureBean {

    /**
     * A boxed Integer, so it may be null; compare it with equals or after a null check, since
     * unboxing null throws.
     */
    public Integer type;
    public String image;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
