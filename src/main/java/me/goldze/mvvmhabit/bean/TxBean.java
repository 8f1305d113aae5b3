/*
 * Wraps one contract reminder record and gives a toString that prints the whole nested record on
 * one line. The outer class only holds the ContractRemindDTO, and its toString passes the work to
 * the inner one. Fields added to the reminder therefore need adding to the inner toString as well
 * to show up in the output. Setters store values unchanged, and no field is validated.
 */
package me.goldze.mvvmhabit.bean;

public class TxBean {

    /**
     * Null until setContractRemind is called.
     */
    private ContractRemindDTO contractRemind;

    public ContractRemindDTO getContractRemind() {
        return contractRemind;
    }

    public void setContractRemind(ContractRemindDTO contractRemind) {
        this.contractRemind = contractRemind;
    }

    @Override
    public String toString() {
        // Calls contractRemind.toString() directly, so contractRemind must be set first; a null
        // field makes this throw NullPointerException.
        return "TxBean{" +
                "contractRemind=" + contractRemind.toString() +
                '}';
    }

    public static class ContractRemindDTO {
        private String id;
        private String remindName;
        private String contractId;
        private String userId;
        /**
         * A primitive long, so an unset reminder date reads as 0; nothing converts or checks it.
         */
        private long remindDate;
        private String remindWay;
        private String remindContent;
        private boolean isDisabled;
        private boolean isDeleted;
        private long createDate;
        private long updateDate;
        private int version;

        public String getContractId() {
            return contractId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getRemindContent() {
            return remindContent;
        }

        public long getRemindDate() {
            return remindDate;
        }

        public String getRemindName() {
            return remindName;
        }

        public String getRemindWay() {
            return remindWay;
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
         * The doubled prefix gives introspected properties isDeleted and isDisabled, matching the
         * setters' names.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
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

        public void setRemindContent(String remindContent) {
            this.remindContent = remindContent;
        }

        public void setRemindDate(long remindDate) {
            this.remindDate = remindDate;
        }

        public void setRemindName(String remindName) {
            this.remindName = remindName;
        }

        public void setRemindWay(String remindWay) {
            this.remindWay = remindWay;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserId(String user) {
            this.userId = user;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, while numbers and booleans are not, and
            // a null string prints as 'null'. For example, id "a1" with remindName unset and
            // version 3 gives ContractRemindDTO{id='a1', remindName='null', ..., version=3}.
            return "ContractRemindDTO{" +
                    "id='" + id + '\'' +
                    ", remindName='" + remindName + '\'' +
                    ", contractId='" + contractId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", remindDate=" + remindDate +
                    ", remindWay='" + remindWay + '\'' +
                    ", remindContent='" + remindContent + '\'' +
                    ", isDisabled=" + isDisabled +
                    ", isDeleted=" + isDeleted +
                    ", createDate=" + createDate +
                    ", updateDate=" + updateDate +
                    ", version=" + version +
                    '}';
        }
    }
}
