package com.example.module_message.bean;

/**
 * One notice of the notification list. infoTypeId tells the kind (101 a new version, 502 a
 * contract, 601-607 join requests, 801 a feedback answer, 901 real-name authentication...); param
 * carries the object the notice is about.
 */
public class RightItemsDTO {

    private String infoSystemId;
    private String infoTitle;
    private String infoText;
    private String infoContent;
    private int infoTypeId;
    private String paramId;
    private String receiveUid;
    private boolean isRead;
    private int agreeStatus;
    private long createDate;
    private ParamBean param;

    public String getInfoSystemId() {
        return infoSystemId;
    }

    public void setInfoSystemId(String infoSystemId) {
        this.infoSystemId = infoSystemId;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public int getInfoTypeId() {
        return infoTypeId;
    }

    public void setInfoTypeId(int infoTypeId) {
        this.infoTypeId = infoTypeId;
    }

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getAgreeStatus() {
        return agreeStatus;
    }

    public void setAgreeStatus(int agreeStatus) {
        this.agreeStatus = agreeStatus;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * The object a notice is about; which fields are filled depends on the notice type. The whole
     * object is also handed on as JSON: a contract as the contract details (item_details), a
     * feedback answer (content, mobile, email, imgUrl) to the feedback screen.
     */
    public static class ParamBean {

        private String id;
        private String name;
        private String nowStatus;
        private String remarkContent;
        private int contractModel;
        private long fileSize;
        private long initFileSize;
        private PromoterBean promoter;
        private PromoteEnterpriseDTO promoteEnterprise;
        private String versionMark;
        private String updateUrl;
        private boolean forceUpdate;
        private String privacyPolicyUrl;
        private String userAgreementUrl;
        private String realName;
        private int sex;
        private int creatorAgreeJoinStatus;
        private String legalPersonId;
        private String legalPersonName;
        private String content;
        private String mobile;
        private String email;
        private String imgUrl;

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

        public String getRemarkContent() {
            return remarkContent;
        }

        public void setRemarkContent(String remarkContent) {
            this.remarkContent = remarkContent;
        }

        public int getContractModel() {
            return contractModel;
        }

        public void setContractModel(int contractModel) {
            this.contractModel = contractModel;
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

        public PromoterBean getPromoter() {
            return promoter;
        }

        public void setPromoter(PromoterBean promoter) {
            this.promoter = promoter;
        }

        public PromoteEnterpriseDTO getPromoteEnterprise() {
            return promoteEnterprise;
        }

        public void setPromoteEnterprise(PromoteEnterpriseDTO promoteEnterprise) {
            this.promoteEnterprise = promoteEnterprise;
        }

        public String getVersionMark() {
            return versionMark;
        }

        public void setVersionMark(String versionMark) {
            this.versionMark = versionMark;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }

        public void setUserAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getCreatorAgreeJoinStatus() {
            return creatorAgreeJoinStatus;
        }

        public void setCreatorAgreeJoinStatus(int creatorAgreeJoinStatus) {
            this.creatorAgreeJoinStatus = creatorAgreeJoinStatus;
        }

        public String getLegalPersonId() {
            return legalPersonId;
        }

        public void setLegalPersonId(String legalPersonId) {
            this.legalPersonId = legalPersonId;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public static class PromoterBean {

            private String realName;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }

        public static class PromoteEnterpriseDTO {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
