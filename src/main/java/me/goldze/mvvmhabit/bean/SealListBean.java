/*
 * Holds one list response: a top-level time value, a flag and a list of ListDTO entries, each
 * carrying text, display, file and status fields for one record. Values only go in through setters
 * (or whatever fills the fields) and come back out unchanged through getters. No method validates,
 * copies or derives anything. Only isCheckPass starts as true. Every other field takes Java's
 * default (null, 0 or false) until it is set.
 */
package me.goldze.mvvmhabit.bean;

import java.util.ArrayList;

public class SealListBean {

    /**
     * A primitive long, so an unset value reads as 0; the code does no conversion on it.
     */
    private long currentTime;
    /**
     * A boxed Boolean, so it stays null until set. Unboxing getGrorqy() in a boolean context then
     * throws NullPointerException.
     */
    private Boolean grorqy;
    /**
     * Starts null. getList hands out this same list object, so adding or removing through it
     * changes the bean.
     */
    private ArrayList<ListDTO> list;

    public long getCurrentTime() {
        return currentTime;
    }

    public Boolean getGrorqy() {
        return grorqy;
    }

    public ArrayList<ListDTO> getList() {
        return list;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setGrorqy(Boolean grorqy) {
        this.grorqy = grorqy;
    }

    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }

    /**
     * One entry of the list. Its fields are independent of each other, and no setter checks a
     * value or updates another field.
     */
    public static class ListDTO {

        private String color;
        private String content;
        private long createDate;
        private boolean isDefault;
        private String downText;
        private String enterpriseName;
        /**
         * An int with no range check, so it cannot hold values above 2147483647; an unset value
         * reads as 0.
         */
        private int fileSize;
        private boolean isHavePurview;
        private String horizonText;
        private String id;
        private boolean isDeleted;
        private boolean isDisabled;
        private String shape;
        private String title;
        private long updateDate;
        private int version;
        /**
         * Exposed through getUrl and setUrl rather than accessors named after the field. Code that
         * looks up a url property and code that reads the field see two different names for the
         * same value.
         */
        private String addressUrl;
        /**
         * The only field with a non-default start value: an entry counts as passing until
         * setCheckPass(false) is called.
         */
        private boolean isCheckPass = true;

        public String getColor() {
            return color;
        }

        public String getContent() {
            return content;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getDownText() {
            return downText;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getHorizonText() {
            return horizonText;
        }

        public String getId() {
            return id;
        }

        public String getShape() {
            return shape;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String getUrl() {
            return addressUrl;
        }

        public int getVersion() {
            return version;
        }

        public boolean isCheckPass() {
            return isCheckPass;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public boolean isHavePurview() {
            return isHavePurview;
        }

        /**
         * The doubled prefix makes JavaBeans introspection derive the property name isDeleted,
         * which matches setIsDeleted; isIsDisabled works the same way.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public void setCheckPass(boolean checkPass) {
            isCheckPass = checkPass;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        /**
         * Pairs with isDefault(), so the bean property is named default even though the field is
         * isDefault.
         */
        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setDownText(String downText) {
            this.downText = downText;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setHavePurview(boolean havePurview) {
            isHavePurview = havePurview;
        }

        public void setHorizonText(String horizonText) {
            this.horizonText = horizonText;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUrl(String url) {
            this.addressUrl = url;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
