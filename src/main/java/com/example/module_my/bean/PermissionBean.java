/*
 * Holds a list of entries, each keeping current and previous values side by side (auth with
 * oldAuth, signetPurviewList with oldSignetPurviewList) next to coordinate, device, face, ip and
 * timestamp fields. An entry can carry an OperatorDTO that nests an EnterpriseDTO and a UserDTO,
 * plus lists of SignetFileUrlBean title-and-URL pairs. Every type is a plain getter/setter holder.
 * Nothing here compares current with old values, copies lists, or keeps repeated ids such as
 * userEnterpriseId in step across levels.
 */
package com.example.module_my.bean;

import java.util.List;

public class PermissionBean {


    /**
     * Null until setList runs, and getList hands back this reference rather than a copy.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Each entry's fields that are never set stay at Java defaults: null for strings, lists and
     * the operator, 0 for the numbers and false for the flags.
     */
    public static class ListDTO {

        /**
         * auth and oldAuth are independent strings, and setting one never touches the other. Any
         * comparison between them happens in calling code, and either may be null.
         */
        private String auth;
        private String oldAuth;
        /**
         * coordinate is stored as one string, not as separate numbers, and no parsing or range
         * check happens here.
         */
        private String coordinate;
        /**
         * createDate and updateDate are longs set only through their own setters; no other setter
         * changes updateDate.
         */
        private long createDate;
        /**
         * deviceInfo, faceInfo and ip are opaque strings held as received, with no parsing.
         */
        private String deviceInfo;
        private String faceInfo;
        private String id;
        private String ip;
        private boolean isDeleted;
        private boolean isDisabled;
        /**
         * operator and operatorId are set independently, so operatorId is not derived from
         * operator; the two can disagree or be null separately.
         */
        private OperatorDTO operator;
        private String operatorId;
        private long updateDate;
        /**
         * This userEnterpriseId and the one inside operator are separate fields with separate
         * setters, and setting either leaves the other unchanged.
         */
        private String userEnterpriseId;
        /**
         * version is an int stored as given; no setter here increments it.
         */
        private int version;
        /**
         * Both lists share one element type and are stored by reference. Setting both to the same
         * list instance makes edits through either getter visible in both.
         */
        private List<SignetFileUrlBean> signetPurviewList;
        private List<SignetFileUrlBean> oldSignetPurviewList;

        public String getAuth() {
            return auth;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public String getFaceInfo() {
            return faceInfo;
        }

        public String getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        /**
         * Returns null when setOperator was never called, so chained calls such as
         * getOperator().getUser() need a null check at each level.
         */
        public OperatorDTO getOperator() {
            return operator;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String getUserEnterpriseId() {
            return userEnterpriseId;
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

        public List<SignetFileUrlBean> getSignetPurviewList() {
            return signetPurviewList;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setDeviceInfo(String deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setFaceInfo(String faceInfo) {
            this.faceInfo = faceInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setOperator(OperatorDTO operator) {
            this.operator = operator;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserEnterpriseId(String userEnterpriseId) {
            this.userEnterpriseId = userEnterpriseId;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Stores the passed list by reference, so later changes the caller makes to that list
         * appear through getSignetPurviewList.
         */
        public void setSignetPurviewList(List<SignetFileUrlBean> signetPurviewList) {
            this.signetPurviewList = signetPurviewList;
        }

        public String getOldAuth() {
            return oldAuth;
        }

        public void setOldAuth(String oldAuth) {
            this.oldAuth = oldAuth;
        }

        public List<SignetFileUrlBean> getOldSignetPurviewList() {
            return oldSignetPurviewList;
        }

        /**
         * Like its current-value counterpart, this keeps the list by reference, and passing null
         * clears it.
         */
        public void setOldSignetPurviewList(List<SignetFileUrlBean> oldSignetPurviewList) {
            this.oldSignetPurviewList = oldSignetPurviewList;
        }

        /**
         * Groups the operator's enterprise and user records; either may be null independently of
         * the other.
         */
        public static class OperatorDTO {

            private EnterpriseDTO enterprise;
            private UserDTO user;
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
             * Enterprise record whose createDate and updateDate are doubles, unlike the long
             * timestamps on the outer entry. Assigning them to a long needs an explicit cast,
             * which drops any fractional part, so 1.9 casts to 1.
             */
            public static class EnterpriseDTO {

                private String businessLicense;
                private double createDate;
                private String creatorId;
                /**
                 * facialInformation and the legal-person strings are held as given.
                 * legalPersonIdFront and legalPersonIdBack are set separately, so either can be
                 * present without the other.
                 */
                private String facialInformation;
                private String id;
                /**
                 * isDeleted and isDisabled are primitives that default to false.
                 */
                private boolean isDeleted;
                private boolean isDisabled;
                private String legalPersonId;
                private String legalPersonIdBack;
                private String legalPersonIdFront;
                private String legalPersonName;
                private String name;
                private String tradeTypeCode;
                private String unifiedSocialCode;
                private double updateDate;
                /**
                 * verifyStatus and tradeTypeCode are plain strings, and this class defines no
                 * allowed values for them.
                 */
                private String verifyStatus;
                private int version;

                public String getBusinessLicense() {
                    return businessLicense;
                }

                public double getCreateDate() {
                    return createDate;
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

                public double getUpdateDate() {
                    return updateDate;
                }

                public String getVerifyStatus() {
                    return verifyStatus;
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

                public void setBusinessLicense(String businessLicense) {
                    this.businessLicense = businessLicense;
                }

                public void setCreateDate(double createDate) {
                    this.createDate = createDate;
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

                public void setUpdateDate(double updateDate) {
                    this.updateDate = updateDate;
                }

                public void setVerifyStatus(String verifyStatus) {
                    this.verifyStatus = verifyStatus;
                }

                public void setVersion(int version) {
                    this.version = version;
                }
            }

            /**
             * User record with the same double timestamps as the enterprise record. A double
             * cannot hold every long above 2^53 exactly, so a value of 9007199254740993 stored
             * here reads back as 9007199254740992.
             */
            public static class UserDTO {

                private double createDate;
                private String deviceId;
                private String email;
                private String facialInformation;
                private String id;
                /**
                 * idNumber, mobile, email and the other identity strings are stored as given, with
                 * no format check.
                 */
                private String idNumber;
                private boolean isDeleted;
                private boolean isDisabled;
                /**
                 * manner is a free string, and no values for it are defined here.
                 */
                private String manner;
                private String mobile;
                private String nickname;
                private String photo;
                private String realName;
                /**
                 * sex is an int with no coding defined in this class; an unset value reads as 0
                 * and cannot be told apart from an explicit 0.
                 */
                private int sex;
                private String tradeTypeCode;
                private double updateDate;
                private int version;

                public double getCreateDate() {
                    return createDate;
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

                public int getSex() {
                    return sex;
                }

                public String getTradeTypeCode() {
                    return tradeTypeCode;
                }

                public double getUpdateDate() {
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

                public void setCreateDate(double createDate) {
                    this.createDate = createDate;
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

                public void setUpdateDate(double updateDate) {
                    this.updateDate = updateDate;
                }

                public void setVersion(int version) {
                    this.version = version;
                }
            }
        }

        /**
         * Title-and-URL pair used as the element type of both purview lists. Its fields are
         * declared after the accessors, which Java allows, and both start as null.
         */
        public static class SignetFileUrlBean {
            public String getAddressUrl() {
                return addressUrl;
            }

            public void setAddressUrl(String addressUrl) {
                this.addressUrl = addressUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            private String addressUrl;
            private String title;
        }
    }
}
