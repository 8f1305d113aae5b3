/*
 * A data holder for a list of candidates to choose from. Each entry pairs a user record with an
 * enterprise record and carries an id for that pairing. The user and enterprise types hold their
 * own ids, ids of related records, text values, primitive flags, a version number and long
 * timestamps. Accessors only store and return values, so any check or conversion happens in the
 * caller.
 */
package com.example.module_contract.bean;

import java.util.List;

public class ChooseBean {

    /**
     * Null until setList runs; an empty list and a missing list are different states.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One selectable entry. The user, the enterprise and the linking id are set on their own, so
     * any of them may be null.
     */
    public static class ListDTO {

        private UserDTO user;
        private EnterpriseDTO enterprise;
        /**
         * An id of its own, separate from both the user id and the enterprise id.
         */
        private String userEnterpriseId;

        public EnterpriseDTO getEnterprise() {
            return enterprise;
        }

        public UserDTO getUser() {
            return user;
        }

        public String getUserEnterpriseId() {
            return userEnterpriseId;
        }

        public void setEnterprise(EnterpriseDTO enterprise) {
            this.enterprise = enterprise;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public void setUserEnterpriseId(String userEnterpriseId) {
            this.userEnterpriseId = userEnterpriseId;
        }

        /**
         * The user side of an entry, with contact, identity, photo and device values plus flags
         * and timestamps.
         */
        public static class UserDTO {

            private String id;
            private String mobile;
            private String manner;
            /**
             * Primitive booleans default to false, so a missing value reads as "not disabled".
             */
            private boolean isDisabled;
            /**
             * Reads 0 when the value was never set.
             */
            private int version;
            private String realName;
            private String tradeTypeCode;
            private String nickname;
            /**
             * Kept as an int code and never turned into text here.
             */
            private int sex;
            private String email;
            private String idNumber;
            private String facialInformation;
            private String photo;
            private String deviceId;
            /**
             * Primitive long timestamps read 0 when the value is missing.
             */
            private long createDate;
            /**
             * Defaults to false when no value is provided.
             */
            private boolean isDeleted;
            private long updateDate;

            public long getCreateDate() {
                return createDate;
            }

            /**
             * Returns the plain int version as stored; nothing here checks or increments it.
             */
            public int getVersion() {
                return version;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getEmail() {
                return email;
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

            public String getTradeTypeCode() {
                return tradeTypeCode;
            }

            public int getSex() {
                return sex;
            }

            /**
             * The is-prefixed getter follows the JavaBeans rule for boolean properties, which
             * gives the doubled name isIsDeleted.
             */
            public boolean isIsDeleted() {
                return isDeleted;
            }

            /**
             * Like isIsDeleted, this reads false unless setIsDisabled(true) was called.
             */
            public boolean isIsDisabled() {
                return isDisabled;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setEmail(String email) {
                this.email = email;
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
        }

        /**
         * The enterprise side of an entry. It holds name and legal-person values, registration and
         * license strings, a creator id, a verify status, flags, a version and timestamps.
         */
        public static class EnterpriseDTO {

            private String id;
            private String name;
            /**
             * Only the creator's id is kept here, with no link to a UserDTO.
             */
            private String creatorId;
            private String businessLicense;
            private String legalPersonName;
            private String legalPersonId;
            private String unifiedSocialCode;
            /**
             * The front and back values are separate Strings, each null until set.
             */
            private String legalPersonIdFront;
            private String legalPersonIdBack;
            private String tradeTypeCode;
            /**
             * Both primitive flags read false until they are set.
             */
            private boolean isDeleted;
            private boolean isDisabled;
            /**
             * Kept as free text; this class does not restrict it to any set of values.
             */
            private String verifyStatus;
            private int version;
            /**
             * Like createDate, this reads 0 when no value is provided.
             */
            private long updateDate;
            private long createDate;
            private String facialInformation;

            public String getBusinessLicense() {
                return businessLicense;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public int getVersion() {
                return version;
            }

            public String getCreatorId() {
                return creatorId;
            }

            public String getFacialInformation() {
                return facialInformation;
            }

            public String getId() {
                return id;
            }

            public String getLegalPersonId() {
                return legalPersonId;
            }

            public String getLegalPersonIdBack() {
                return legalPersonIdBack;
            }

            public String getLegalPersonIdFront() {
                return legalPersonIdFront;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getName() {
                return name;
            }

            public String getTradeTypeCode() {
                return tradeTypeCode;
            }

            public String getUnifiedSocialCode() {
                return unifiedSocialCode;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            /**
             * Same doubled getter naming as the user type, for the same reason.
             */
            public boolean isIsDeleted() {
                return isDeleted;
            }

            public boolean isIsDisabled() {
                return isDisabled;
            }

            public void setBusinessLicense(String businessLicense) {
                this.businessLicense = businessLicense;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setCreatorId(String creatorId) {
                this.creatorId = creatorId;
            }

            public void setFacialInformation(String facialInformation) {
                this.facialInformation = facialInformation;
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

            public void setLegalPersonId(String legalPersonId) {
                this.legalPersonId = legalPersonId;
            }

            public void setLegalPersonIdBack(String legalPersonIdBack) {
                this.legalPersonIdBack = legalPersonIdBack;
            }

            public void setLegalPersonIdFront(String legalPersonIdFront) {
                this.legalPersonIdFront = legalPersonIdFront;
            }

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTradeTypeCode(String tradeTypeCode) {
                this.tradeTypeCode = tradeTypeCode;
            }

            public void setUnifiedSocialCode(String unifiedSocialCode) {
                this.unifiedSocialCode = unifiedSocialCode;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }
        }
    }
}
