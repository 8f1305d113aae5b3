/*
 * Holds one contract record as a plain mutable bean: identity, sizes, dates, status strings, role
 * flags and counters, plus a nested ItemBean as its cancellation statement, a ContractMemo, a
 * PromoterDTO and a list of SignatoryListDTO. No method computes or validates anything; every
 * getter returns the stored value or reference and every setter overwrites it. Primitive fields
 * start at zero or false, object fields at null, except the Boolean wrappers, which start at false
 * but accept null through their setters. ContractMemo and CancellationStatementBean are inner
 * classes tied to an enclosing ItemBean, while PromoterDTO and SignatoryListDTO are static and
 * stand alone.
 */
package me.goldze.mvvmhabit.bean;

import java.util.List;

public class ItemBean {

    /**
     * id, name and the status strings below stay null until a setter runs; nothing here trims,
     * checks or defaults them, so readers must handle null.
     */
    private String id;
    private String name;
    /**
     * fileSize and initFileSize are independent longs; no code ties one to the other or keeps them
     * non-negative, and both read 0 when never set.
     */
    private long fileSize;
    private long initFileSize;
    /**
     * createDate, updateDate and startDate are raw longs with no unit or order enforced here; an
     * unset date reads as 0, not null, so 0 is the only sign that it was never filled.
     */
    private long createDate;
    private long updateDate;
    private String contractTypeId;
    private String contractRemindId;
    /**
     * Typed as ItemBean itself, so a record can nest another full record here; the chain ends
     * wherever this reference is null, and code walking it must stop there.
     */
    private ItemBean cancellationStatement;
    /**
     * Holds a ContractMemo, which as an inner class can only be built against some ItemBean
     * instance, e.g. item.new ContractMemo(); null until set.
     */
    private ContractMemo contractMemoParam;
    private String role;
    private String nowStatus;
    private PromoterDTO promoter;
    private String promoterEnterpriseName;
    private String remarkContent;
    /**
     * The three logoff flags are Boolean wrappers initialised to false, but their setters accept
     * null, so unboxing a getter result in an if statement throws NullPointerException once null
     * has been stored.
     */
    private Boolean promoterLogoff = false;
    private Boolean promoterEnterpriseLogoff = false;
    private Boolean signatoryLogoff = false;

    /**
     * isActive and isHaveCertificate spell out false, which the other primitive flags below also
     * get by default, so every flag reads false on a fresh instance.
     */
    private boolean isActive = false;
    private boolean isPromoter;
    private boolean isParticipation;
    private boolean isSeal;
    private boolean isRecall;
    private boolean isInvalid;
    private boolean isDeleted;
    private boolean isDisabled;
    private boolean isHaveCertificate = false;

    private long startDate;
    /**
     * Null until set; the getter hands back the same list object, so adding to or removing from it
     * changes this bean's contents.
     */
    private List<SignatoryListDTO> signatoryList;
    private String signStatus;
    private String parentId;

    /**
     * Like the logoff flags, isOrder, isHaveOfficialSignet and isMemberPromoter start at false yet
     * can hold null after a setter call.
     */
    private Boolean isOrder = false;
    /**
     * contractStatus and memberCount default to 0 implicitly, the same value that contractModel,
     * contractMemoType and type set explicitly; none of them is range-checked.
     */
    private int contractStatus;
    private int contractModel = 0;
    private int memberCount;
    private int contractMemoType = 0;
    private int type = 0;
    private Boolean isHaveOfficialSignet = false;
    private Boolean isMemberPromoter = false;


    public ItemBean getCancellationStatement() {
        return cancellationStatement;
    }

    public ContractMemo getContractMemoParam() {
        return contractMemoParam;
    }

    public int getContractMemoType() {
        return contractMemoType;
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

    /**
     * The accessor uses a get prefix without the is because the field is a Boolean wrapper; the
     * result may be null.
     */
    public Boolean getHaveOfficialSignet() {
        return isHaveOfficialSignet;
    }

    public String getId() {
        return id;
    }

    public long getInitFileSize() {
        return initFileSize;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /**
     * Returns the Boolean isMemberPromoter as stored, which may be null after
     * setMemberPromoter(null).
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

    /**
     * Returns isOrder, the Boolean behind setOrder: false on a fresh bean, null if setOrder(null)
     * ran.
     */
    public Boolean getOrder() {
        return isOrder;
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

    public String getRemarkContent() {
        return remarkContent;
    }

    public String getRole() {
        return role;
    }

    public String getSignStatus() {
        return signStatus;
    }

    /**
     * Returns the stored list reference, not a copy, and null when setSignatoryList was never
     * called.
     */
    public List<SignatoryListDTO> getSignatoryList() {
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

    public boolean isHaveCertificate() {
        return isHaveCertificate;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    /**
     * The name keeps the field's own is prefix, giving isIsDeleted; its setter is setIsDeleted,
     * and isIsDisabled and setIsDisabled follow the same pattern.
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

    public boolean isPromoter() {
        return isPromoter;
    }

    public boolean isRecall() {
        return isRecall;
    }

    public boolean isSeal() {
        return isSeal;
    }

    /**
     * Setters for isActive, isHaveCertificate and isInvalid drop the is, while those for deleted,
     * disabled, participation, promoter, recall and seal keep it as setIsX; both styles write
     * straight to the field.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Stores the reference given, or null, without copying, so later changes to the passed
     * ItemBean show through this bean.
     */
    public void setCancellationStatement(ItemBean cancellationStatement) {
        this.cancellationStatement = cancellationStatement;
    }

    public void setContractMemoParam(ContractMemo contractMemoParam) {
        this.contractMemoParam = contractMemoParam;
    }

    public void setContractMemoType(int contractMemoType) {
        this.contractMemoType = contractMemoType;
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

    public void setHaveCertificate(boolean haveCertificate) {
        isHaveCertificate = haveCertificate;
    }

    /**
     * Accepts null, which replaces the false default; getHaveOfficialSignet then returns null.
     */
    public void setHaveOfficialSignet(Boolean haveOfficialSignet) {
        isHaveOfficialSignet = haveOfficialSignet;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitFileSize(long initFileSize) {
        this.initFileSize = initFileSize;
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

    public void setIsParticipation(boolean participation) {
        isParticipation = participation;
    }

    public void setIsPromoter(boolean promoter) {
        isPromoter = promoter;
    }

    public void setIsRecall(boolean recall) {
        isRecall = recall;
    }

    public void setIsSeal(boolean seal) {
        isSeal = seal;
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

    public void setOrder(Boolean order) {
        isOrder = order;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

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

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * Keeps the caller's list object rather than copying it, so the caller and this bean share
     * later edits.
     */
    public void setSignatoryList(List<SignatoryListDTO> signatoryList) {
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
     * Memo settings for a contract, held as nine int codes that are each 0 until set. As a
     * non-static inner class it can only be created with an enclosing ItemBean and keeps a hidden
     * reference to that instance.
     */
    public class ContractMemo {

        private int officialSeal;
        private int uPopFrame;
        private int beforeSeal;
        private int type;
        /**
         * minCount and maxCount are stored as given; nothing here keeps minCount at or below
         * maxCount.
         */
        private int minCount;
        private int maxCount;
        /**
         * This memberCount is separate from ItemBean's own memberCount; setting one leaves the
         * other unchanged.
         */
        private int memberCount;
        private int participation;
        private int display;

        public int getBeforeSeal() {
            return beforeSeal;
        }

        public int getDisplay() {
            return display;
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

        public int getOfficialSeal() {
            return officialSeal;
        }

        public int getParticipation() {
            return participation;
        }

        public int getType() {
            return type;
        }

        /**
         * Accessor names keep the field's lowercase u, giving getuPopFrame and setuPopFrame.
         */
        public int getuPopFrame() {
            return uPopFrame;
        }

        public void setBeforeSeal(int beforeSeal) {
            this.beforeSeal = beforeSeal;
        }

        public void setDisplay(int display) {
            this.display = display;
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

        public void setOfficialSeal(int officialSeal) {
            this.officialSeal = officialSeal;
        }

        public void setParticipation(int participation) {
            this.participation = participation;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setuPopFrame(int uPopFrame) {
            this.uPopFrame = uPopFrame;
        }
    }


    /**
     * Cancellation details kept as public fields with matching accessors, so code can read or
     * write a field directly without going through a setter. It is a non-static inner class that
     * needs an enclosing ItemBean, and ItemBean's own cancellationStatement field is typed
     * ItemBean, not this class.
     */
    public class CancellationStatementBean {

        public String creatorNowStatus;
        public String signNowStatus;
        public String promoterEnterpriseName;
        public String invalidReason;
        /**
         * version is the only int here and reads 0 until set; the long size and date fields
         * likewise read 0, and the strings read null.
         */
        public int version;
        public String id;
        public String name;
        public String nowStatus;
        public String signStatus;
        public String parentId;
        public long fileSize;
        public long initFileSize;
        public long createDate;
        public long updateDate;
        /**
         * The boolean flags read false on a fresh instance; accessors keep the field's is prefix,
         * as in isIsRecall and setIsRecall, except for isPromoter and setPromoter.
         */
        public boolean isHaveCertificate;
        public boolean isRecall;
        public boolean isPromoter;
        public boolean isDeleted;
        public boolean isDisabled;

        public long getCreateDate() {
            return createDate;
        }

        public String getCreatorNowStatus() {
            return creatorNowStatus;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getId() {
            return id;
        }

        public long getInitFileSize() {
            return initFileSize;
        }

        public String getInvalidReason() {
            return invalidReason;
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

        public String getPromoterEnterpriseName() {
            return promoterEnterpriseName;
        }

        public String getSignNowStatus() {
            return signNowStatus;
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

        public boolean isIsHaveCertificate() {
            return isHaveCertificate;
        }

        public boolean isIsRecall() {
            return isRecall;
        }

        public boolean isPromoter() {
            return isPromoter;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setCreatorNowStatus(String creatorNowStatus) {
            this.creatorNowStatus = creatorNowStatus;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInitFileSize(long initFileSize) {
            this.initFileSize = initFileSize;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public void setIsDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public void setIsDisabled(boolean disabled) {
            isDisabled = disabled;
        }

        public void setIsHaveCertificate(boolean haveCertificate) {
            isHaveCertificate = haveCertificate;
        }

        public void setIsRecall(boolean recall) {
            isRecall = recall;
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

        public void setPromoter(boolean promoter) {
            isPromoter = promoter;
        }

        public void setPromoterEnterpriseName(String promoterEnterpriseName) {
            this.promoterEnterpriseName = promoterEnterpriseName;
        }

        public void setSignNowStatus(String signNowStatus) {
            this.signNowStatus = signNowStatus;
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
    }


    /**
     * Profile of the contract's promoter; as a static nested class it can be created on its own
     * with new ItemBean.PromoterDTO() and holds no link to any ItemBean.
     */
    public static class PromoterDTO {

        private String id;
        private String realName;
        /**
         * sex is an int code with no mapping shown here; it reads 0 when unset, as version does.
         */
        private int sex;
        private String nickname;
        private String tradeTypeCode;
        private String manner;
        private String deviceId;
        private String photo;
        private String mobile;
        private String email;
        /**
         * isOpenFaceLogin sits beside facialInformation and facialInfoUpdateDate, but no code here
         * keeps the three consistent; each is set on its own.
         */
        private boolean isOpenFaceLogin;
        private String facialInformation;
        private long facialInfoUpdateDate;
        private long createDate;
        private long updateDate;
        /**
         * idNumber, mobile and email are plain strings stored without format checks.
         */
        private String idNumber;
        private int version;
        private boolean isDeleted;
        private boolean isDisabled;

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

        public String getMobile() {
            return mobile;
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

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

    /**
     * One signatory row; it is static, so rows are created without an ItemBean, and ItemBean holds
     * them in signatoryList.
     */
    public static class SignatoryListDTO {

        private String id;
        private String signatoryEnterpriseName;
        private String contact;
        private String realName;
        /**
         * Unlike ItemBean's Boolean logoff flags, this logoff value is a String, so callers
         * compare its text rather than test it as true or false; null until set.
         */
        private String signatoryEnterpriseLogoff;

        public String getContact() {
            return contact;
        }

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getSignatoryEnterpriseLogoff() {
            return signatoryEnterpriseLogoff;
        }

        public String getSignatoryEnterpriseName() {
            return signatoryEnterpriseName;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSignatoryEnterpriseLogoff(String signatoryEnterpriseLogoff) {
            this.signatoryEnterpriseLogoff = signatoryEnterpriseLogoff;
        }

        public void setSignatoryEnterpriseName(String signatoryEnterpriseName) {
            this.signatoryEnterpriseName = signatoryEnterpriseName;
        }
    }
}
