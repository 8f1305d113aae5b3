/*
 * Holds one page of a contract listing: a list of ItemsDTO entries plus total and pages counters.
 * Every value goes in and out through plain getters and setters, with no logic of its own. Each
 * ItemsDTO describes one contract and nests its signatories (SignatoryDTO), its promoter
 * (PromoterDTO), a ContractMemo of integer options and a CancellationStatementBean. ContractMemo
 * and CancellationStatementBean are inner, non-static classes, so creating one needs an enclosing
 * ContractListBean instance; the other nested types are static. Nothing here validates or copies
 * values, so lists and nested objects are stored and returned as the same references.
 */
package com.example.module_contract.bean;

import java.util.List;

public class ContractListBean {
    /**
     * Null until setItems runs, so callers reading a bean that was never filled get null here, not
     * an empty list.
     */
    private List<ItemsDTO> items;
    /**
     * Defaults to 0 when no total was ever set.
     */
    private int total=0;
    /**
     * Starts at 1 rather than 0, so a bean whose counters were never set reports one page holding
     * zero contracts; a loop from page 1 to getPages therefore runs at least once.
     */
    private int pages=1;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One contract row. Unset primitive flags read false and unset numbers read 0. The boxed
     * Boolean fields start as false but can later hold null. The object fields (the signatory
     * list, memo, promoter and cancellation statement) start as null.
     */
    public static class ItemsDTO {
        private String id;
        private long createDate;
        private long updateDate;
        private boolean isDeleted;
        private boolean isDisabled;
        private boolean isRecall;
        private boolean isPromoter;
        private boolean isInvalid;
        private boolean isActive;
        private boolean isChecked;
        /**
         * The explicit false is the same value a boolean field gets by default, so it has no
         * effect of its own.
         */
        private boolean isHaveCertificate = false;
        /**
         * Boxed Boolean: it starts as false, but setMemberPromoter accepts null and
         * getMemberPromoter then returns null, and unboxing that into a boolean throws
         * NullPointerException.
         */
        private Boolean isMemberPromoter = false;
        private String name;
        private String nowStatus;
        private String parentId;
        private String signStatus;
        private String role;
        private int contractModel;
        private String contractTypeId;
        private long startDate;
        private long finishDate;
        /**
         * Null until setSignatoryList runs; the list is kept by reference, not copied.
         */
        private List<SignatoryDTO> signatoryList;
        private String contractRemindId;
        private String remarkContent;
        private int memberCount;
        private int type;
        private int contractStatus;
        /**
         * Its type is the inner ContractMemo class, so a value for it can only be built against
         * some ContractListBean instance, for example outer.new ContractMemo().
         */
        private ContractMemo contractMemoParam;
        private long fileSize;
        private long initFileSize;
        private String initSortId;
        /**
         * These three logoff flags follow the same rule as isMemberPromoter: false by default, and
         * null only if a setter is handed null.
         */
        private Boolean promoterLogoff = false;
        private Boolean promoterEnterpriseLogoff = false;
        private Boolean signatoryLogoff = false;
        private String promoterEnterpriseName;
        private String promoterStatus;
        /**
         * Also an inner-class type, so building one needs an enclosing ContractListBean, just as
         * contractMemoParam does.
         */
        private CancellationStatementBean cancellationStatement;
        private boolean isParticipation;
        /**
         * Holds the promoter's profile object; it is separate from the isPromoter flag above, and
         * each has its own setter.
         */
        private PromoterDTO promoter;

        public CancellationStatementBean getCancellationStatement() {
            return cancellationStatement;
        }

        public ContractMemo getContractMemoParam() {
            return contractMemoParam;
        }

        public int getContractModel() {
            return contractModel;
        }

        public String getContractRemindId() {
            return contractRemindId;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public String getContractTypeId() {
            return contractTypeId;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getFileSize() {
            return fileSize;
        }

        public long getFinishDate() {
            return finishDate;
        }

        public String getId() {
            return id;
        }

        public long getInitFileSize() {
            return initFileSize;
        }

        public String getInitSortId() {
            return initSortId;
        }

        public int getMemberCount() {
            return memberCount;
        }

        /**
         * Returns the boxed value, which can be null if setMemberPromoter was given null.
         */
        public Boolean getMemberPromoter() {
            return isMemberPromoter;
        }

        public String getName() {
            return name;
        }

        public String getNowStatus() {
            return nowStatus;
        }

        public String getParentId() {
            return parentId;
        }

        public PromoterDTO getPromoter() {
            return promoter;
        }

        public Boolean getPromoterEnterpriseLogoff() {
            return promoterEnterpriseLogoff;
        }

        public String getPromoterEnterpriseName() {
            return promoterEnterpriseName;
        }

        public Boolean getPromoterLogoff() {
            return promoterLogoff;
        }

        public String getPromoterStatus() {
            return promoterStatus;
        }

        public String getRemarkContent() {
            return remarkContent;
        }

        public String getRole() {
            return role;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public List<SignatoryDTO> getSignatoryList() {
            return signatoryList;
        }

        public Boolean getSignatoryLogoff() {
            return signatoryLogoff;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getType() {
            return type;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public boolean isActive() {
            return isActive;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isHaveCertificate() {
            return isHaveCertificate;
        }

        public boolean isInvalid() {
            return isInvalid;
        }

        /**
         * Accessor names differ between flags: isActive uses isActive()/setActive, while isDeleted
         * uses isIsDeleted()/setIsDeleted. Accessor-based property naming therefore sees "active"
         * for one and "isDeleted" for the other.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public boolean isParticipation() {
            return isParticipation;
        }

        /**
         * Reads the boolean flag only; whether a PromoterDTO is present is a separate question
         * answered by getPromoter.
         */
        public boolean isPromoter() {
            return isPromoter;
        }

        public boolean isRecall() {
            return isRecall;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public void setCancellationStatement(CancellationStatementBean cancellationStatement) {
            this.cancellationStatement = cancellationStatement;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setContractMemoParam(ContractMemo contractMemoParam) {
            this.contractMemoParam = contractMemoParam;
        }

        public void setContractModel(int contractModel) {
            this.contractModel = contractModel;
        }

        public void setContractRemindId(String contractRemindId) {
            this.contractRemindId = contractRemindId;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setContractTypeId(String contractTypeId) {
            this.contractTypeId = contractTypeId;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setFinishDate(long finishDate) {
            this.finishDate = finishDate;
        }

        public void setHaveCertificate(boolean haveCertificate) {
            isHaveCertificate = haveCertificate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitFileSize(long initFileSize) {
            this.initFileSize = initFileSize;
        }

        public void setInitSortId(String initSortId) {
            this.initSortId = initSortId;
        }

        public void setInvalid(boolean invalid) {
            isInvalid = invalid;
        }

        public void setIsDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public void setIsDisabled(boolean disabled) {
            isDisabled = disabled;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setMemberPromoter(Boolean memberPromoter) {
            isMemberPromoter = memberPromoter;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNowStatus(String nowStatus) {
            this.nowStatus = nowStatus;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setParticipation(boolean participation) {
            isParticipation = participation;
        }

        /**
         * setPromoter is overloaded: this one stores the PromoterDTO, and the boolean overload
         * further down sets the isPromoter flag. A literal setPromoter(null) resolves to this
         * method because null cannot be a boolean.
         */
        public void setPromoter(PromoterDTO promoter) {
            this.promoter = promoter;
        }

        public void setPromoterEnterpriseLogoff(Boolean promoterEnterpriseLogoff) {
            this.promoterEnterpriseLogoff = promoterEnterpriseLogoff;
        }

        public void setPromoterEnterpriseName(String promoterEnterpriseName) {
            this.promoterEnterpriseName = promoterEnterpriseName;
        }

        public void setPromoterLogoff(Boolean promoterLogoff) {
            this.promoterLogoff = promoterLogoff;
        }

        public void setPromoterStatus(String promoterStatus) {
            this.promoterStatus = promoterStatus;
        }

        public void setRecall(boolean recall) {
            isRecall = recall;
        }

        public void setRemarkContent(String remarkContent) {
            this.remarkContent = remarkContent;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public void setSignatoryList(List<SignatoryDTO> signatoryList) {
            this.signatoryList = signatoryList;
        }

        public void setSignatoryLogoff(Boolean signatoryLogoff) {
            this.signatoryLogoff = signatoryLogoff;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Sets the flag that isPromoter() returns. A Boolean argument also resolves here through
         * unboxing, so passing a null Boolean variable throws NullPointerException rather than
         * clearing the promoter object.
         */
        public void setPromoter(boolean promoter) {
            isPromoter = promoter;
        }

        /**
         * One signatory of a contract: four string fields, each null until its setter runs.
         */
        public static class SignatoryDTO {
            private String id;
            private String realName;
            private String signatoryStatus;
            private String signatoryEnterpriseName;

            public String getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getSignatoryEnterpriseName() {
                return signatoryEnterpriseName;
            }

            public String getSignatoryStatus() {
                return signatoryStatus;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setSignatoryEnterpriseName(String signatoryEnterpriseName) {
                this.signatoryEnterpriseName = signatoryEnterpriseName;
            }

            public void setSignatoryStatus(String signatoryStatus) {
                this.signatoryStatus = signatoryStatus;
            }
        }

        /**
         * The promoter's profile: identity, contact and face-login fields. Unset ints (version,
         * sex) read 0, unset booleans read false, and unset longs read 0.
         */
        public static class PromoterDTO {
            private String id;
            private long createDate;
            private long updateDate;
            private boolean isDeleted;
            private boolean isDisabled;
            private int version;
            private String realName;
            private String nickname;
            private String idNumber;
            private int sex;
            private String photo;
            private String manner;
            private String tradeTypeCode;
            private String email;
            private boolean isOpenFaceLogin;
            private String deviceId;
            private String facialInformation;
            private long facialInfoUpdateDate;

            public long getCreateDate() {
                return createDate;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getEmail() {
                return email;
            }

            public long getFacialInfoUpdateDate() {
                return facialInfoUpdateDate;
            }

            public String getFacialInformation() {
                return facialInformation;
            }

            public String getId() {
                return id;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public String getManner() {
                return manner;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRealName() {
                return realName;
            }

            public int getSex() {
                return sex;
            }

            public String getTradeTypeCode() {
                return tradeTypeCode;
            }

            public long getUpdateDate() {
                return updateDate;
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

            /**
             * Named isIsOpenFaceLogin/setIsOpenFaceLogin, following the isIsDeleted pattern rather
             * than the isActive one.
             */
            public boolean isIsOpenFaceLogin() {
                return isOpenFaceLogin;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFacialInfoUpdateDate(long facialInfoUpdateDate) {
                this.facialInfoUpdateDate = facialInfoUpdateDate;
            }

            public void setFacialInformation(String facialInformation) {
                this.facialInformation = facialInformation;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }

            public void setIsDeleted(boolean deleted) {
                isDeleted = deleted;
            }

            public void setIsDisabled(boolean disabled) {
                isDisabled = disabled;
            }

            public void setIsOpenFaceLogin(boolean openFaceLogin) {
                isOpenFaceLogin = openFaceLogin;
            }

            public void setManner(String manner) {
                this.manner = manner;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTradeTypeCode(String tradeTypeCode) {
                this.tradeTypeCode = tradeTypeCode;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
    /**
     * Inner (non-static) class: each instance keeps a hidden reference to the ContractListBean it
     * was created from. Code outside the class must write outer.new ContractMemo(), and reflective
     * construction must pass that outer instance.
     */
    public class ContractMemo{
        /**
         * All five values are ints that default to 0. The same five names and types appear as
         * fields of ContractMemoBean.ContractMemoCBean, but nothing here copies values between the
         * two classes.
         */
        private int beforeSeal;
        /**
         * Independent of ItemsDTO.memberCount; setting one leaves the other unchanged.
         */
        private int memberCount;
        private int officialSeal;
        private int participation;
        private int type;

        public int getBeforeSeal() {
            return beforeSeal;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public int getOfficialSeal() {
            return officialSeal;
        }

        public int getParticipation() {
            return participation;
        }

        public int getType() {
            return type;
        }

        public void setBeforeSeal(int beforeSeal) {
            this.beforeSeal = beforeSeal;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setOfficialSeal(int officialSeal) {
            this.officialSeal = officialSeal;
        }

        public void setParticipation(int participation) {
            this.participation = participation;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
    /**
     * Inner (non-static) class, like ContractMemo, so an instance needs an enclosing
     * ContractListBean. Its fields are public, so they can be read and written directly as well as
     * through the accessors, and both paths touch the same values.
     */
    public class CancellationStatementBean{
        public long createDate;
        public String promoterEnterpriseName;
        public String id;
        public boolean isDeleted;
        public boolean isDisabled;
        /**
         * Accessed as isPromoter()/setPromoter, while the sibling flags use isIsDeleted,
         * isIsRecall and similar names.
         */
        public boolean isPromoter;
        public String name;
        public String nowStatus;
        public long initFileSize;
        public long fileSize;
        /**
         * signNowStatus, creatorNowStatus and nowStatus are three separate strings, and no
         * accessor links or derives one from another.
         */
        public String signNowStatus;
        public String parentId;
        public String creatorNowStatus;
        /**
         * Null until set, whether through setInvalidReason or by direct field assignment.
         */
        public String invalidReason;
        public String signStatus;
        public long updateDate;
        /**
         * An int that defaults to 0; setVersion stores any value without comparing it to the
         * current one.
         */
        public int version;
        public boolean isRecall;
        public boolean isHaveCertificate;

        public long getCreateDate() {
            return createDate;
        }

        public String getPromoterEnterpriseName() {
            return promoterEnterpriseName;
        }

        public String getId() {
            return id;
        }


        public String getName() {
            return name;
        }

        public String getNowStatus() {
            return nowStatus;
        }

        public long getInitFileSize() {
            return initFileSize;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getSignNowStatus() {
            return signNowStatus;
        }

        public String getParentId() {
            return parentId;
        }

        public String getCreatorNowStatus() {
            return creatorNowStatus;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public long getUpdateDate() {
            return updateDate;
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

        public boolean isPromoter() {
            return isPromoter;
        }

        public boolean isIsRecall() {
            return isRecall;
        }

        public boolean isIsHaveCertificate() {
            return isHaveCertificate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setPromoterEnterpriseName(String promoterEnterpriseName) {
            this.promoterEnterpriseName = promoterEnterpriseName;
        }

        public void setId(String id) {
            this.id = id;
        }


        public void setName(String name) {
            this.name = name;
        }

        public void setNowStatus(String nowStatus) {
            this.nowStatus = nowStatus;
        }

        public void setInitFileSize(long initFileSize) {
            this.initFileSize = initFileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setSignNowStatus(String signNowStatus) {
            this.signNowStatus = signNowStatus;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setCreatorNowStatus(String creatorNowStatus) {
            this.creatorNowStatus = creatorNowStatus;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setPromoter(boolean promoter) {
            isPromoter = promoter;
        }

        public void setIsRecall(boolean isRecall) {
            this.isRecall = isRecall;
        }

        public void setIsHaveCertificate(boolean isHaveCertificate) {
            this.isHaveCertificate = isHaveCertificate;
        }

    }
}
