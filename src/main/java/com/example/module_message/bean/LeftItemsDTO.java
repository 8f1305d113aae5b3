/*
 * Holds one entry of the left-hand message list as a mutable data holder, with four nested static
 * holders for the contract type, info type, promoter and signatories. No method computes or
 * validates anything: each accessor reads or writes a single field, so an instance holds only what
 * was put into it. Several flags can be reached through two getter names or two setter names that
 * touch the same field, so either naming style sees the same state. The three logoff flags are
 * Boolean objects that start at false, not primitives.
 */
package com.example.module_message.bean;

import java.util.List;

public class LeftItemsDTO {

    /**
     * The date fields are plain longs that default to 0. Nothing here checks their unit or order,
     * so an endDate earlier than startDate is stored as given.
     */
    private long closeDate;
    private int contractModel;
    /**
     * contractType stays null until it is set, so getContractType().getType() on a fresh instance
     * throws a NullPointerException.
     */
    private ContractTypeDTO contractType;
    /**
     * contractTypeId is stored apart from contractType, and nothing keeps it equal to
     * contractType.getId().
     */
    private String contractTypeId;
    private long createDate;
    private long endDate;
    /**
     * fileSize and initFileSize are independent longs, and no relation between them is enforced.
     */
    private long fileSize;
    private String id;
    private String infoContractId;
    private String infoText;
    private String infoTitle;
    /**
     * InfoTypeDTO keys its id as an int, while this class and ContractTypeDTO use String ids.
     */
    private InfoTypeDTO infoType;
    private long initFileSize;
    /**
     * The primitive flags all default to false until a setter changes them.
     */
    private boolean isActive;
    private boolean isDeleted;
    private boolean isDisabled;
    private boolean isInvalid;
    /**
     * The isPromoter flag and the promoter object are separate fields with separate setters.
     * Changing one leaves the other as it was.
     */
    private boolean isPromoter;
    private boolean isRead;
    private boolean isRecall;
    private boolean isSeal;
    /**
     * memberCount is not derived from signatoryList; the two can disagree.
     */
    private int memberCount;
    private String name;
    private String nowStatus;
    private String parentId;
    private PromoterDTO promoter;
    /**
     * The field starts at false, but the setter accepts null. After a null is set, the getter
     * returns null, and unboxing it in a condition throws a NullPointerException.
     */
    private Boolean promoterEnterpriseLogoff = false;
    private String promoterEnterpriseName;
    private String promoterId;
    private Boolean promoterLogoff = false;
    private String receiveUid;
    private String remarkContent;
    private String role;
    private String saveTemplateId;
    private boolean isParticipation;

    private String sendUid;

    private String signatoryId;

    /**
     * setSignatoryList keeps the caller's list and getSignatoryList returns that same object, so
     * changes made through either side are shared.
     */
    private List<SignatoryListDTO> signatoryList;
    private Boolean signatoryLogoff = false;
    private long startDate;
    private long updateDate;
    private int version;

    /**
     * This overload writes the isPromoter flag, while the PromoterDTO overload further down writes
     * the promoter object. Which one runs depends on the argument's static type, so passing a
     * boxed Boolean or a PromoterDTO picks different fields.
     */
    public void setPromoter(boolean promoter) {
        isPromoter = promoter;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public int getContractModel() {
        return contractModel;
    }

    public ContractTypeDTO getContractType() {
        return contractType;
    }

    public String getContractTypeId() {
        return contractTypeId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getInfoContractId() {
        return infoContractId;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public InfoTypeDTO getInfoType() {
        return infoType;
    }

    public long getInitFileSize() {
        return initFileSize;
    }

    public int getMemberCount() {
        return memberCount;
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

    /**
     * Returns the PromoterDTO object, not the flag; the flag is read through isPromoter().
     */
    public PromoterDTO getPromoter() {
        return promoter;
    }

    public Boolean getPromoterEnterpriseLogoff() {
        return promoterEnterpriseLogoff;
    }

    public String getPromoterEnterpriseName() {
        return promoterEnterpriseName;
    }

    public String getPromoterId() {
        return promoterId;
    }

    public Boolean getPromoterLogoff() {
        return promoterLogoff;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public String getRole() {
        return role;
    }

    public String getSaveTemplateId() {
        return saveTemplateId;
    }

    public String getSendUid() {
        return sendUid;
    }

    /**
     * signStatus is declared at the bottom of the class and stays null until setSignStatus runs.
     */
    public String getSignStatus() {
        return signStatus;
    }

    public String getSignatoryId() {
        return signatoryId;
    }

    public List<SignatoryListDTO> getSignatoryList() {
        return signatoryList;
    }

    public Boolean getSignatoryLogoff() {
        return signatoryLogoff;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public int getVersion() {
        return version;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    /**
     * Reads the same field as isDeleted(), so both see whatever setDeleted or setIsDeleted last
     * wrote.
     */
    public boolean isIsDeleted() {
        return isDeleted;
    }

    /**
     * Reads the same field as isDisabled(), which both setDisabled and setIsDisabled write.
     */
    public boolean isIsDisabled() {
        return isDisabled;
    }

    /**
     * isIsRead and isRead share one field, as do isIsRecall and isRecall, so each pair always
     * agrees.
     */
    public boolean isIsRead() {
        return isRead;
    }

    public boolean isIsRecall() {
        return isRecall;
    }

    /**
     * Only setParticipation writes this flag, and it has no second getter name.
     */
    public boolean isParticipation() {
        return isParticipation;
    }

    public boolean isPromoter() {
        return isPromoter;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isRecall() {
        return isRecall;
    }

    public boolean isSeal() {
        return isSeal;
    }

    /**
     * setActive is the only writer of isActive; there is no setIsActive.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCloseDate(long closeDate) {
        this.closeDate = closeDate;
    }

    public void setContractModel(int contractModel) {
        this.contractModel = contractModel;
    }

    public void setContractType(ContractTypeDTO contractType) {
        this.contractType = contractType;
    }

    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * setDeleted and setIsDeleted write the same field, so the later call wins.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoContractId(String infoContractId) {
        this.infoContractId = infoContractId;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public void setInfoType(InfoTypeDTO infoType) {
        this.infoType = infoType;
    }

    public void setInitFileSize(long initFileSize) {
        this.initFileSize = initFileSize;
    }

    /**
     * setInvalid is the only writer of isInvalid, which is read only through isInvalid().
     */
    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsRecall(boolean isRecall) {
        this.isRecall = isRecall;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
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

    /**
     * The capitalised parameter still writes isParticipation through an explicit this.
     */
    public void setParticipation(boolean Participation) {
        this.isParticipation = Participation;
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

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public void setPromoterLogoff(Boolean promoterLogoff) {
        this.promoterLogoff = promoterLogoff;
    }

    /**
     * setRead and setIsRead both write isRead, so either name changes what both getters return.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * setRecall and setIsRecall both write isRecall.
     */
    public void setRecall(boolean recall) {
        isRecall = recall;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSaveTemplateId(String saveTemplateId) {
        this.saveTemplateId = saveTemplateId;
    }

    /**
     * setSeal is the only writer of isSeal.
     */
    public void setSeal(boolean seal) {
        isSeal = seal;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    /**
     * The signStatus field is declared after the nested classes, but a method body can use it
     * regardless of declaration order.
     */
    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public void setSignatoryId(String signatoryId) {
        this.signatoryId = signatoryId;
    }

    public void setSignatoryList(List<SignatoryListDTO> signatoryList) {
        this.signatoryList = signatoryList;
    }

    public void setSignatoryLogoff(Boolean signatoryLogoff) {
        this.signatoryLogoff = signatoryLogoff;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Contract type attached to an entry. Its flags are reachable only through the isIs-prefixed
     * getters, unlike PromoterDTO, which also has the short names.
     */
    public static class ContractTypeDTO {
        private long createDate;
        private String id;
        private boolean isDeleted;
        private boolean isDisabled;
        private String type;
        private long updateDate;
        private int version;

        public long getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public int getVersion() {
            return version;
        }

        /**
         * Both flags default to false, so an object built without calling the setters reads as not
         * deleted and not disabled.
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

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Info type attached to an entry. Its id and parentId are ints that default to 0, so an unset
     * value reads the same as an explicit 0.
     */
    public static class InfoTypeDTO {
        private long createDate;
        private int id;
        private boolean isDeleted;
        private boolean isDisabled;
        private int parentId;
        private String title;
        private long updateDate;
        private int version;

        public long getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public int getParentId() {
            return parentId;
        }

        public String getTitle() {
            return title;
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

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Promoter attached to an entry, holding the person's contact and profile fields. As in the
     * outer class, the deleted and disabled flags each have two getters and two setters on one
     * field.
     */
    public static class PromoterDTO {
        private long createDate;
        private String deviceId;
        private String email;
        private long facialInfoUpdateDate;
        private String facialInformation;
        private String id;
        private String idNumber;
        private boolean isDeleted;
        private boolean isDisabled;
        private boolean isOpenFaceLogin;
        private String manner;
        private String mobile;
        private String nickname;
        private String photo;
        private String realName;
        /**
         * sex is a bare int with no range check, so any value passed to setSex is kept.
         */
        private int sex;
        private String tradeTypeCode;
        private long updateDate;
        private int version;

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

        public boolean isDeleted() {
            return isDeleted;
        }

        public boolean isDisabled() {
            return isDisabled;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public boolean isOpenFaceLogin() {
            return isOpenFaceLogin;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        /**
         * setDeleted and setIsDeleted both write isDeleted here too, so the later call wins.
         */
        public void setDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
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

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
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

        /**
         * setOpenFaceLogin is the only writer of isOpenFaceLogin, which defaults to false.
         */
        public void setOpenFaceLogin(boolean openFaceLogin) {
            isOpenFaceLogin = openFaceLogin;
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
     * One signatory of an entry. Every field is a String, including signatoryEnterpriseLogoff,
     * which is held as text, unlike the Boolean logoff flags on the outer class. All fields are
     * null until set.
     */
    public static class SignatoryListDTO {
        private String contact;
        private String id;
        private String realName;
        private String signatoryEnterpriseLogoff;
        private String signatoryEnterpriseName;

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
    /**
     * Declared here, after the nested classes, yet the getSignStatus and setSignStatus methods
     * above still read and write it.
     */
    private String signStatus;
}
