/*
 * Wraps a single ContractMemoCBean record under the contractMemo property, which stays null until
 * setContractMemo runs. The nested record holds memo settings as ints (seal and participation
 * options, member count limits, display, weight, type). It also holds file locations as strings
 * and creation and update times as longs, all reached through plain accessors with no checks. Its
 * beforeSeal, memberCount, officialSeal, participation and type fields share names and int types
 * with ContractListBean.ContractMemo.
 */
package com.example.module_contract.bean;

public class ContractMemoBean {
    /**
     * Null until setContractMemo runs; getContractMemo returns the same object that was stored.
     */
    private ContractMemoCBean contractMemo;

    public ContractMemoCBean getContractMemo() {
        return contractMemo;
    }

    public void setContractMemo(ContractMemoCBean contractMemo) {
        this.contractMemo = contractMemo;
    }

    /**
     * Static nested class, so it can be created without a ContractMemoBean instance, unlike
     * ContractListBean.ContractMemo.
     */
    public static class ContractMemoCBean {
        private long createDate;
        /**
         * Reached through getUPopFrame/setUPopFrame; the int defaults to 0.
         */
        private int uPopFrame;
        private boolean isDeleted;
        /**
         * The three path strings (preview, thumbnail, file) are independent of each other and null
         * until their setters run.
         */
        private String previewFilePath;
        private String thumbnailFilePath;
        private int weight;
        private boolean isDisabled;
        private int display;
        private String name;
        private String id;
        private long updateDate;
        /**
         * Held as an int, so it ranges up to 2,147,483,647, whereas ContractListBean.ItemsDTO
         * keeps its file sizes as long.
         */
        private int fileSize;
        private int type;
        private int version;
        /**
         * Setters store any values: no order between minCount, memberCount and maxCount is
         * enforced, so for example min 5 with max 2 is kept as given.
         */
        private int minCount;
        private int memberCount;
        private int officialSeal;
        private String parentId;
        private String filePath;
        private int beforeSeal;
        private int participation;
        private int maxCount;

        public int getBeforeSeal() {
            return beforeSeal;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getDisplay() {
            return display;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getId() {
            return id;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public int getMinCount() {
            return minCount;
        }

        public String getName() {
            return name;
        }

        public int getOfficialSeal() {
            return officialSeal;
        }

        public String getParentId() {
            return parentId;
        }

        public int getParticipation() {
            return participation;
        }

        public String getPreviewFilePath() {
            return previewFilePath;
        }

        public String getThumbnailFilePath() {
            return thumbnailFilePath;
        }

        public int getType() {
            return type;
        }

        public int getUPopFrame() {
            return uPopFrame;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public int getVersion() {
            return version;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Named isIsDeleted/setIsDeleted, the same doubled-prefix pattern the other beans use for
         * this flag.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public void setBeforeSeal(int beforeSeal) {
            this.beforeSeal = beforeSeal;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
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

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setMinCount(int minCount) {
            this.minCount = minCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOfficialSeal(int officialSeal) {
            this.officialSeal = officialSeal;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setParticipation(int participation) {
            this.participation = participation;
        }

        public void setPreviewFilePath(String previewFilePath) {
            this.previewFilePath = previewFilePath;
        }

        public void setThumbnailFilePath(String thumbnailFilePath) {
            this.thumbnailFilePath = thumbnailFilePath;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUPopFrame(int uPopFrame) {
            this.uPopFrame = uPopFrame;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
