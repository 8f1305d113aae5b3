/*
 * Wraps a list of items, each holding an id, a name, a user id, two timestamps, a version number
 * and three boolean flags. Both types are plain holders with getters and setters, and they do no
 * checks or conversions.
 */
package com.example.module_my.bean;

import java.util.List;

public class MesItemBean {


    /**
     * Null until setList is called; the getter returns this same reference, so changes made
     * through it show up here.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * createDate and updateDate are longs that default to 0, so an item whose dates were never
         * set reports 0 rather than a missing value.
         */
        private long createDate;
        private String id;
        private boolean isDeleted;
        private boolean isDisabled;
        /**
         * isOpen, like isDeleted and isDisabled, is a primitive that starts as false, and its
         * getter is named isIsOpen.
         */
        private boolean isOpen;
        private String name;
        private long updateDate;
        private String userId;
        private int version;

        public long getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String getUserId() {
            return userId;
        }

        public int getVersion() {
            return version;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
