/*
 * Holds a list of ListDTO folder entries, each with an owner userId, id, sortName, fileCount,
 * creation and update times, deleted and disabled flags, a version number and a Drawable picture.
 * All of these are reached through plain accessors with no checks. The list is null until setList
 * runs, and getList returns that same reference. Only the picture is marked transient, so Java
 * serialization leaves it out and it must be set on each entry separately.
 */
package com.example.module_contract.bean;

import android.graphics.drawable.Drawable;

import java.util.List;

public class FolderBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        private String userId;
        private long createDate;
        private long updateDate;
        private boolean isDeleted;
        private boolean isDisabled;
        private int version;
        private String id;
        private String sortName;
        private int fileCount;
        /**
         * Declared transient, so default Java serialization skips it and a deserialized entry
         * holds null here until setPicture is called; getPicture can therefore return null.
         */
        private transient Drawable picture;

        public long getCreateDate() {
            return createDate;
        }

        public int getFileCount() {
            return fileCount;
        }

        public String getId() {
            return id;
        }

        public Drawable getPicture() {
            return picture;
        }

        public String getSortName() {
            return sortName;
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

        /**
         * Named isIsDeleted/setIsDeleted, matching the pattern ContractListBean.ItemsDTO uses for
         * this flag.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setFileCount(int fileCount) {
            this.fileCount = fileCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public void setIsDisabled(boolean disabled) {
            isDisabled = disabled;
        }

        public void setPicture(Drawable picture) {
            this.picture = picture;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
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
