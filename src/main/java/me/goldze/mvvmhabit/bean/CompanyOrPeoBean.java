/*
 * Holds a two-part data record in plain mutable objects: a list of ListDTO entries, each of which
 * may wrap one EnterpriseDTO, plus a single UserDTO. None of these classes has logic beyond
 * storing and returning fields. None declares a constructor, so every instance starts with null
 * references, zero numbers and false flags until its setters run. Callers build the tree by
 * filling leaf objects and attaching them through setList, setEnterprise and setUser, then read it
 * back through the matching getters. The whole graph is shared by reference, and nothing is copied
 * on the way in or out.
 */
package me.goldze.mvvmhabit.bean;

import java.util.List;

public class CompanyOrPeoBean {

    /**
     * Stored and returned as the same List reference, so adding or removing entries through
     * getList() changes this bean. It stays null until setList is called, so callers must check
     * for null before iterating.
     */
    private List<ListDTO> list;
    /**
     * A single user record kept beside the list; nothing here links it to any ListDTO entry.
     */
    private UserDTO user;

    public List<ListDTO> getList() {
        return list;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * One list entry: a selection flag, an unread counter, an optional nested enterprise record
     * and an id string, each set independently.
     */
    public static class ListDTO {
        private String auth;
        /**
         * Has no initializer, so a new entry reads false until setChecked(true) runs; the
         * isChecked()/setChecked() pair follows the JavaBeans boolean pattern for a property named
         * checked.
         */
        private boolean isChecked;
        private int countNotRead;
        private EnterpriseDTO enterprise;
        /**
         * Kept as a raw int with no range check: any value set is returned unchanged, and an unset
         * entry reads 0.
         */
        private int prohibitStatus;
        private String userEnterpriseId;

        public String getAuth() {
            return auth;
        }

        public boolean isChecked() {
            return isChecked;

        }

        public int getCountNotRead() {
            return countNotRead;
        }

        public EnterpriseDTO getEnterprise() {
            return enterprise;
        }

        public int getProhibitStatus() {
            return prohibitStatus;
        }

        public String getUserEnterpriseId() {
            return userEnterpriseId;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        /**
         * Assigns the field without this. because the parameter is named checked, not isChecked;
         * naming the parameter isChecked would shadow the field and turn this into a
         * self-assignment that never updates the entry.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }


        public void setCountNotRead(int countNotRead) {
            this.countNotRead = countNotRead;
        }

        public void setEnterprise(EnterpriseDTO enterprise) {
            this.enterprise = enterprise;
        }

        public void setProhibitStatus(int prohibitStatus) {
            this.prohibitStatus = prohibitStatus;
        }

        public void setUserEnterpriseId(String userEnterpriseId) {
            this.userEnterpriseId = userEnterpriseId;
        }

        /**
         * Enterprise record nested in an entry. getEnterprise() returns null for an entry whose
         * setEnterprise was never called, so check for null before reading these fields.
         */
        public static class EnterpriseDTO {

            /**
             * Both timestamps are long here, while ContactBean's user record stores dates as
             * double, so moving a value from there to here needs an explicit cast.
             */
            private long createDate;
            private String id;
            private boolean isDeleted;
            private boolean isDisabled;
            private String name;
            private long updateDate;
            private int version;
            private String legalPersonId;
            private String legalPersonIdBack;
            private String legalPersonIdFront;
            private String legalPersonName;
            private String unifiedSocialCode;
            private String businessLicense;
            /**
             * verifyStatus is a String, not a number or enum, so any check against it must match
             * the exact text, including case.
             */
            private String verifyStatus;
            private String facialInformation;

            public String getBusinessLicense() {
                return businessLicense;
            }

            public long getCreateDate() {
                return createDate;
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

            public String getUnifiedSocialCode() {
                return unifiedSocialCode;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public String getVerifyStatus() {
                return verifyStatus;
            }

            public int getVersion() {
                return version;
            }

            /**
             * These accessors keep the field's is prefix (isIsDeleted, setIsDeleted), so the
             * boolean property they expose is named isDeleted rather than deleted; renaming them
             * changes that name for any code that finds properties by accessor name.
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

            public void setUnifiedSocialCode(String unifiedSocialCode) {
                this.unifiedSocialCode = unifiedSocialCode;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setVerifyStatus(String verifyStatus) {
                this.verifyStatus = verifyStatus;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }

    /**
     * A separate nested class that shares countNotRead, prohibitStatus and the checked flag with
     * ListDTO. It is also a different type from ContactBean.ItemsDTO.UserDTO despite the same
     * simple name, so a file using both must qualify one of them.
     */
    public static class UserDTO {
        private boolean isChecked;
        private int countNotRead;
        private long createDate;
        private String deviceId;
        private String email;
        private String facialInformation;
        private String id;
        private boolean isDeleted;
        private boolean isDisabled;
        private String mobile;
        private int prohibitStatus;
        /**
         * Stored as a plain int with no named constants or range check; reads 0 when unset.
         */
        private int sex;
        private long updateDate;
        private int version;
        private String idNumber;
        private String manner;
        private String realName;
        private String photo;

        public boolean isChecked() {
            return isChecked;
        }

        public int getCountNotRead() {
            return countNotRead;
        }

        public long getCreateDate() {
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

        public String getPhoto() {
            return photo;
        }

        public int getProhibitStatus() {
            return prohibitStatus;
        }

        public String getRealName() {
            return realName;
        }

        public int getSex() {
            return sex;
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
         * As in ListDTO, naming the parameter checked keeps this plain assignment from being
         * shadowed by the field name.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCountNotRead(int countNotRead) {
            this.countNotRead = countNotRead;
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

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setProhibitStatus(int prohibitStatus) {
            this.prohibitStatus = prohibitStatus;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
