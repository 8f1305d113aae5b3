/*
 * Carries a search result made of one user record and a list of links between that user and
 * enterprises. Each link wraps a full enterprise record plus a selection flag. The levels nest as
 * SearchBean, then UserEnterpriseVoListDTO, then EnterpriseDTO. Reaching an enterprise name goes
 * through getUserEnterpriseVoList().get(i).getEnterprise().getName(), and each step yields null
 * when that level was never set. No method checks, copies or combines fields: setters store values
 * as given and getters return them as stored.
 */
package me.goldze.mvvmhabit.bean;

import java.util.ArrayList;

public class SearchBean {

    /**
     * Null until setUser is called, so callers must check it before reading any user field.
     */
    private UserDTO user;
    /**
     * Starts null. The getter returns this list object itself, so edits made through it change the
     * bean, and an empty list and a null list are different states.
     */
    private ArrayList<UserEnterpriseVoListDTO> userEnterpriseVoList;

    public UserDTO getUser() {
        return user;
    }

    public ArrayList<UserEnterpriseVoListDTO> getUserEnterpriseVoList() {
        return userEnterpriseVoList;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public void setUserEnterpriseVoList(ArrayList<UserEnterpriseVoListDTO> userEnterpriseVoList) {
        this.userEnterpriseVoList = userEnterpriseVoList;
    }

    /**
     * User record. Dates, sex and version are primitives, so unset values read as 0, while unset
     * strings read as null. Nothing here separates an unset 0 from a stored one.
     */
    public static class UserDTO {

        private long createDate;
        private String email;
        private String facialInformation;
        private String id;
        private String idNumber;
        private boolean isDeleted;
        private boolean isDisabled;
        private String manner;
        private String mobile;
        private String nickname;
        private String photo;
        private String realName;
        /**
         * A plain int with no range check; an unset value reads as 0.
         */
        private int sex;
        private long updateDate;
        private int version;

        public long getCreateDate() {
            return createDate;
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

        public long getUpdateDate() {
            return updateDate;
        }

        public int getVersion() {
            return version;
        }

        /**
         * The doubled is-prefix leads JavaBeans introspection to a property named isDeleted, the
         * same name setIsDeleted implies; isIsDisabled follows the same pattern.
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

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Link between the user and one enterprise. The link's own userEnterpriseId and the nested
     * enterprise's id are separate values, and nothing here keeps them related.
     */
    public static class UserEnterpriseVoListDTO {

        private EnterpriseDTO enterprise;
        /**
         * Starts false, the same value Java would give anyway. isChecked and setChecked expose it
         * as the bean property checked, so a list built from the response starts with no entry
         * selected.
         */
        private boolean isChecked = false;
        private String userEnterpriseId;

        public EnterpriseDTO getEnterprise() {
            return enterprise;
        }

        public String getUserEnterpriseId() {
            return userEnterpriseId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setEnterprise(EnterpriseDTO enterprise) {
            this.enterprise = enterprise;
        }

        public void setUserEnterpriseId(String userEnterpriseId) {
            this.userEnterpriseId = userEnterpriseId;
        }

        /**
         * Enterprise record inside one link. It has its own userId field, which nothing here ties
         * to the outer user's id.
         */
        public static class EnterpriseDTO {

            private long createDate;
            private String email;
            private String facialInformation;
            private String id;
            private boolean isDeleted;
            private boolean isDisabled;
            private String legalPersonId;
            private String legalPersonName;
            private String mobile;
            private String name;
            private String realName;
            /**
             * Kept as a String with no length or format check.
             */
            private String unifiedSocialCode;
            private long updateDate;
            private String userId;
            private int version;

            public long getCreateDate() {
                return createDate;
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

            public String getLegalPersonId() {
                return legalPersonId;
            }

            public String getLegalPersonName() {
                return legalPersonName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getRealName() {
                return realName;
            }

            public String getUnifiedSocialCode() {
                return unifiedSocialCode;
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
             * Same doubled-prefix naming as the user record, giving the introspected properties
             * isDeleted and isDisabled.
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

            public void setEmail(String email) {
                this.email = email;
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

            public void setLegalPersonName(String legalPersonName) {
                this.legalPersonName = legalPersonName;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setUnifiedSocialCode(String unifiedSocialCode) {
                this.unifiedSocialCode = unifiedSocialCode;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
