package com.example.module_home.bean;

import java.util.List;

/**
 * The home page's history notes (findContractHistoryNote). contractHistoryNoteType tells what a
 * note is: 1 a new file, 2 a contract, 3 to 8 other kinds of documents.
 */
public class HomeItemBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One note. For a contract the fields follow the contract list's items; the whole object is
     * handed to the contract screens as JSON (item_details), so the field names stay as the server
     * sends them.
     */
    public static class ListDTO {

        private String id;
        private String name;
        private String parentId;
        private String nowStatus;
        private String signStatus;
        private String role;
        private String promoterStatus;
        private String promoterEnterpriseName;
        private String contractRemindId;
        private String remarkContent;
        private String requestUrl;
        private String contractTypeName;
        private String tradeTypeName;
        private int contractHistoryNoteType;
        private int createType;
        private int contractModel;
        private int memberCount;
        private int contractStatus;
        private long createDate;
        private long updateDate;
        private long startDate;
        private long finishDate;
        private long fileSize;
        private long initFileSize;
        private boolean isPromoter;
        private boolean isMemberPromoter;
        private boolean isActive;
        private boolean isRecall;
        private boolean isInvalid;
        private boolean isParticipation;
        private Boolean isHaveCertificate = false;
        private Boolean promoterLogoff = false;
        private Boolean promoterEnterpriseLogoff = false;
        private Boolean signatoryLogoff = false;
        private PromoterDTO promoter;
        private List<SignatoryDTO> signatoryList;
        private ContractMemoParamDTO contractMemoParam;
        private CancellationStatementBean cancellationStatement;
        private ItemData itemData;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getNowStatus() {
            return nowStatus;
        }

        public void setNowStatus(String nowStatus) {
            this.nowStatus = nowStatus;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getPromoterStatus() {
            return promoterStatus;
        }

        public void setPromoterStatus(String promoterStatus) {
            this.promoterStatus = promoterStatus;
        }

        public String getPromoterEnterpriseName() {
            return promoterEnterpriseName;
        }

        public void setPromoterEnterpriseName(String promoterEnterpriseName) {
            this.promoterEnterpriseName = promoterEnterpriseName;
        }

        public String getContractRemindId() {
            return contractRemindId;
        }

        public void setContractRemindId(String contractRemindId) {
            this.contractRemindId = contractRemindId;
        }

        public String getRemarkContent() {
            return remarkContent;
        }

        public void setRemarkContent(String remarkContent) {
            this.remarkContent = remarkContent;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        public String getContractTypeName() {
            return contractTypeName;
        }

        public void setContractTypeName(String contractTypeName) {
            this.contractTypeName = contractTypeName;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        public void setTradeTypeName(String tradeTypeName) {
            this.tradeTypeName = tradeTypeName;
        }

        public int getContractHistoryNoteType() {
            return contractHistoryNoteType;
        }

        public void setContractHistoryNoteType(int contractHistoryNoteType) {
            this.contractHistoryNoteType = contractHistoryNoteType;
        }

        public int getCreateType() {
            return createType;
        }

        public void setCreateType(int createType) {
            this.createType = createType;
        }

        public int getContractModel() {
            return contractModel;
        }

        public void setContractModel(int contractModel) {
            this.contractModel = contractModel;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public long getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(long finishDate) {
            this.finishDate = finishDate;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public long getInitFileSize() {
            return initFileSize;
        }

        public void setInitFileSize(long initFileSize) {
            this.initFileSize = initFileSize;
        }

        public boolean isPromoter() {
            return isPromoter;
        }

        public void setPromoter(boolean isPromoter) {
            this.isPromoter = isPromoter;
        }

        public boolean isMemberPromoter() {
            return isMemberPromoter;
        }

        public void setMemberPromoter(boolean isMemberPromoter) {
            this.isMemberPromoter = isMemberPromoter;
        }

        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean isActive) {
            this.isActive = isActive;
        }

        public boolean isRecall() {
            return isRecall;
        }

        public void setRecall(boolean isRecall) {
            this.isRecall = isRecall;
        }

        public boolean isInvalid() {
            return isInvalid;
        }

        public void setInvalid(boolean isInvalid) {
            this.isInvalid = isInvalid;
        }

        public boolean isParticipation() {
            return isParticipation;
        }

        public void setParticipation(boolean isParticipation) {
            this.isParticipation = isParticipation;
        }

        public Boolean getHaveCertificate() {
            return isHaveCertificate;
        }

        public void setHaveCertificate(Boolean isHaveCertificate) {
            this.isHaveCertificate = isHaveCertificate;
        }

        public Boolean getPromoterLogoff() {
            return promoterLogoff;
        }

        public void setPromoterLogoff(Boolean promoterLogoff) {
            this.promoterLogoff = promoterLogoff;
        }

        public Boolean getPromoterEnterpriseLogoff() {
            return promoterEnterpriseLogoff;
        }

        public void setPromoterEnterpriseLogoff(Boolean promoterEnterpriseLogoff) {
            this.promoterEnterpriseLogoff = promoterEnterpriseLogoff;
        }

        public Boolean getSignatoryLogoff() {
            return signatoryLogoff;
        }

        public void setSignatoryLogoff(Boolean signatoryLogoff) {
            this.signatoryLogoff = signatoryLogoff;
        }

        public PromoterDTO getPromoter() {
            return promoter;
        }

        public void setPromoter(PromoterDTO promoter) {
            this.promoter = promoter;
        }

        public List<SignatoryDTO> getSignatoryList() {
            return signatoryList;
        }

        public void setSignatoryList(List<SignatoryDTO> signatoryList) {
            this.signatoryList = signatoryList;
        }

        public ContractMemoParamDTO getContractMemoParam() {
            return contractMemoParam;
        }

        public void setContractMemoParam(ContractMemoParamDTO contractMemoParam) {
            this.contractMemoParam = contractMemoParam;
        }

        public CancellationStatementBean getCancellationStatement() {
            return cancellationStatement;
        }

        public void setCancellationStatement(CancellationStatementBean cancellationStatement) {
            this.cancellationStatement = cancellationStatement;
        }

        public ItemData getItemData() {
            return itemData;
        }

        public void setItemData(ItemData itemData) {
            this.itemData = itemData;
        }

        public static class PromoterDTO {

            private String id;
            private String realName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }

        public static class SignatoryDTO {

            private String id;
            private String realName;
            private String signatoryStatus;
            private String signatoryEnterpriseName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getSignatoryStatus() {
                return signatoryStatus;
            }

            public void setSignatoryStatus(String signatoryStatus) {
                this.signatoryStatus = signatoryStatus;
            }

            public String getSignatoryEnterpriseName() {
                return signatoryEnterpriseName;
            }

            public void setSignatoryEnterpriseName(String signatoryEnterpriseName) {
                this.signatoryEnterpriseName = signatoryEnterpriseName;
            }
        }

        /**
         * type 3 is a memo without a counterpart; participation holds two digits, the first for
         * the promoter and the second for the other side.
         */
        public static class ContractMemoParamDTO {

            private int type;
            private int participation;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getParticipation() {
                return participation;
            }

            public void setParticipation(int participation) {
                this.participation = participation;
            }
        }

        /**
         * The cancellation statement drawn up for this contract.
         */
        public static class CancellationStatementBean {

            private String id;
            private String name;
            private String nowStatus;
            private String promoterEnterpriseName;
            private boolean isPromoter;
            private long fileSize;
            private long initFileSize;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNowStatus() {
                return nowStatus;
            }

            public void setNowStatus(String nowStatus) {
                this.nowStatus = nowStatus;
            }

            public String getPromoterEnterpriseName() {
                return promoterEnterpriseName;
            }

            public void setPromoterEnterpriseName(String promoterEnterpriseName) {
                this.promoterEnterpriseName = promoterEnterpriseName;
            }

            public boolean isPromoter() {
                return isPromoter;
            }

            public void setPromoter(boolean isPromoter) {
                this.isPromoter = isPromoter;
            }

            public long getFileSize() {
                return fileSize;
            }

            public void setFileSize(long fileSize) {
                this.fileSize = fileSize;
            }

            public long getInitFileSize() {
                return initFileSize;
            }

            public void setInitFileSize(long initFileSize) {
                this.initFileSize = initFileSize;
            }
        }

        /**
         * Display data of a note: its date text and the initiating company (fqCompany).
         */
        public static class ItemData {

            private String date;
            private String fqCompany;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getFqCompany() {
                return fqCompany;
            }

            public void setFqCompany(String fqCompany) {
                this.fqCompany = fqCompany;
            }
        }
    }
}
