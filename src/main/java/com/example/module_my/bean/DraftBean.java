/*
 * Holds a paged result of file entries. The outer object carries three integer counters and a
 * list, and each list entry pairs a file record, a per-user record and a local check flag. All
 * state is plain and mutable behind getters and setters, with no validation, so the counters and
 * the list are never kept consistent with each other. For example, a caller that sets total to 5
 * and passes a two-element list gets both back unchanged. The nested types have no behaviour of
 * their own and only reference each other through fields.
 */
package com.example.module_my.bean;

import java.util.List;

public class DraftBean {

    /**
     * fileCount, pages and total are primitive ints, so an object whose setters were never called
     * reports 0 rather than null, and callers cannot tell an unset counter from a real zero.
     */
    private int fileCount;
    /**
     * Stays null until setList runs, so callers iterating it must check for null first.
     */
    private List<ListDTO> list;
    private int pages;
    private int total;

    public int getFileCount() {
        return fileCount;
    }

    public List<ListDTO> getList() {
        // Returns the stored list reference itself, so adding or removing entries through the
        // result changes this object's contents too.
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One list entry holds a file record, the matching per-user record and a check flag; either
     * record may be null when its setter was never called.
     */
    public static class ListDTO {

        private WpsFileDTO wpsFile;
        private WpsUserFileDTO wpsUserFile;
        /**
         * Boxed Boolean initialised to false, so a fresh entry reads as unchecked instead of null.
         * Only an explicit setCheck(null) makes getCheck return null, after which unboxing it in
         * an if or with ! throws NullPointerException.
         */
        private Boolean check=false;

        public Boolean getCheck() {
            return check;
        }

        public WpsFileDTO getWpsFile() {
            return wpsFile;
        }

        public WpsUserFileDTO getWpsUserFile() {
            return wpsUserFile;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }

        public void setWpsFile(WpsFileDTO wpsFile) {
            this.wpsFile = wpsFile;
        }

        public void setWpsUserFile(WpsUserFileDTO wpsUserFile) {
            this.wpsUserFile = wpsUserFile;
        }

        /**
         * File-level record whose timestamps come in two widths: createDate and updateDate are
         * long, while createTime and modifyTime are int, so the latter pair cannot hold values
         * above 2147483647. size is also an int and is capped at the same maximum.
         */
        public static class WpsFileDTO {

            private long createDate;
            private int createTime;
            private int createType;
            private String creator;
            private String downloadUrl;
            private String id;
            /**
             * The three flags are primitives that default to false. Their getters are named
             * isIsDeleted, isIsDisabled and isIsUpload because they put "is" in front of field
             * names that already start with it.
             */
            private boolean isDeleted;
            private boolean isDisabled;
            private boolean isUpload;
            private String modifier;
            private int modifyTime;
            private String name;
            private int size;
            private long updateDate;
            private int version;
            private int wpsVersion;

            public long getCreateDate() {
                return createDate;
            }

            public int getCreateTime() {
                return createTime;
            }

            public int getCreateType() {
                return createType;
            }

            public String getCreator() {
                return creator;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getId() {
                return id;
            }

            public String getModifier() {
                return modifier;
            }

            public int getModifyTime() {
                return modifyTime;
            }

            public String getName() {
                return name;
            }

            public int getSize() {
                return size;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public int getVersion() {
                return version;
            }

            public int getWpsVersion() {
                return wpsVersion;
            }

            public boolean isIsDeleted() {
                return isDeleted;
            }

            public boolean isIsDisabled() {
                return isDisabled;
            }

            public boolean isIsUpload() {
                return isUpload;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public void setCreateType(int createType) {
                this.createType = createType;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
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

            public void setIsUpload(boolean isUpload) {
                this.isUpload = isUpload;
            }

            public void setModifier(String modifier) {
                this.modifier = modifier;
            }

            public void setModifyTime(int modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setWpsVersion(int wpsVersion) {
                this.wpsVersion = wpsVersion;
            }
        }

        /**
         * Per-user record kept apart from the file record in the same entry. Nothing here checks
         * that fileId matches the file record's id, so a caller that needs them to agree must
         * compare them itself.
         */
        public static class WpsUserFileDTO {

            private long createDate;
            private String fileId;
            private String id;
            /**
             * All four flags, including isDraftBox and isWorking, default to false when never set,
             * so an absent value cannot be told apart from an explicit false.
             */
            private boolean isDeleted;
            private boolean isDisabled;
            private boolean isDraftBox;
            private boolean isWorking;
            /**
             * permission is a free-form String, and this class defines no set of allowed values
             * for it.
             */
            private String permission;
            private long updateDate;
            private String userId;
            private int version;
            private String wpsRequestUrl;

            public long getCreateDate() {
                return createDate;
            }

            public String getFileId() {
                return fileId;
            }

            public String getId() {
                return id;
            }

            public String getPermission() {
                return permission;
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

            public String getWpsRequestUrl() {
                return wpsRequestUrl;
            }

            public boolean isIsDeleted() {
                return isDeleted;
            }

            public boolean isIsDisabled() {
                return isDisabled;
            }

            public boolean isIsDraftBox() {
                return isDraftBox;
            }

            public boolean isIsWorking() {
                return isWorking;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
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

            public void setIsDraftBox(boolean isDraftBox) {
                this.isDraftBox = isDraftBox;
            }

            public void setIsWorking(boolean isWorking) {
                this.isWorking = isWorking;
            }

            public void setPermission(String permission) {
                this.permission = permission;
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

            public void setWpsRequestUrl(String wpsRequestUrl) {
                this.wpsRequestUrl = wpsRequestUrl;
            }
        }
    }
}
