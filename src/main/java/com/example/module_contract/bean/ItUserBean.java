/*
 * Wraps a single list of entries, each pairing a user record with a userEnterpriseId string. The
 * list is null until setList is called, and the accessors pass the same list reference in and out
 * without copying. toString is the only behaviour beyond plain storage; it prints the list through
 * string concatenation.
 */
package com.example.module_contract.bean;

import java.util.List;

public class ItUserBean {

    /**
     * Null until set; toString then yields "ItUserBean{list=null}", since string concatenation
     * turns a null reference into "null".
     */
    private List<ListDTO> list;



    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }



    /**
     * Builds its text by concatenation, so the list's own toString decides how entries appear.
     * ListDTO does not override toString, so each entry prints in Object's default form of class
     * name and hash rather than its field values.
     */
    @Override
    public String toString() {
        return "ItUserBean{" +
                "list=" + list +
                '}';
    }

    /**
     * Same layout as ItUser2Bean.CheckerListDTO and SignerListDTO but a separate type, so entries
     * must be copied field by field to move between them.
     */
    public static class ListDTO {


        private UserDTO user;

        private String userEnterpriseId;


        public UserDTO getUser() {
            return user;
        }

        public String getUserEnterpriseId() {
            return userEnterpriseId;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public void setUserEnterpriseId(String userEnterpriseId) {
            this.userEnterpriseId = userEnterpriseId;
        }

        /**
         * Static nested, created as new ItUserBean.ListDTO.UserDTO(); its dates are long and it
         * includes tradeTypeCode.
         */
        public static class UserDTO {


            private long createDate;

            private String deviceId;
            private String email;

            private String facialInformation;
            private String id;
            private String idNumber;

            /**
             * Default false, exposed through isIsDeleted/setIsDeleted and
             * isIsDisabled/setIsDisabled, which give bean properties named "isDeleted" and
             * "isDisabled".
             */
            private boolean isDeleted;
            private boolean isDisabled;


            private String manner;
            private String mobile;
            private String nickname;

            private String photo;
            private String realName;
            /**
             * sex and version are ints that start at 0, so an unset value reads the same as a
             * stored 0.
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
}
