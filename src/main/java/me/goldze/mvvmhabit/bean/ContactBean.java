/*
 * Holds an integer total and a list of ItemsDTO entries, each carrying an enterprise name, an id
 * string, a selection flag and one nested UserDTO. Everything is set and read through plain
 * accessors, with no validation and no derived values. Nested objects are attached by reference,
 * so an ItemsDTO filled by a caller and passed to setItems stays shared between the caller and
 * this bean.
 */
package me.goldze.mvvmhabit.bean;

import java.util.List;

public class ContactBean {

    /**
     * Set separately from items and never computed from items.size(), so the two can differ; for
     * example, total can be 25 while items holds 10 entries.
     */
    private int total;
    /**
     * Null until setItems is called; getItems returns this same reference, not a copy.
     */
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ItemsDTO {

        private String enterpriseName;
        private UserDTO user;
        private String userEnterpriseId;
        /**
         * Explicitly set to false, the same value a boolean field gets by default. Each entry
         * keeps its own flag, so selecting one entry leaves the others unchanged.
         */
        private boolean isChecked = false;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public UserDTO getUser() {
            return user;
        }

        public String getUserEnterpriseId() {
            return userEnterpriseId;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Assigns the field without this. because the parameter name checked differs from the
         * field name isChecked.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public void setUserEnterpriseId(String userEnterpriseId) {
            this.userEnterpriseId = userEnterpriseId;
        }

        /**
         * A different class from CompanyOrPeoBean.UserDTO: it adds nickname, lacks countNotRead,
         * prohibitStatus and the checked flag, and stores its dates as double.
         */
        public static class UserDTO {

            /**
             * Dates are double. Every whole number up to 2^53 (9,007,199,254,740,992) is held
             * exactly, so casting such a value to long loses nothing; beyond that, or with a
             * fractional part, the value is rounded or truncated.
             */
            private double createDate;
            private String deviceId;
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
            private int sex;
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

            public double getUpdateDate() {
                return updateDate;
            }

            public int getVersion() {
                return version;
            }

            /**
             * These accessors keep the is prefix, so the exposed boolean properties are named
             * isDeleted and isDisabled.
             */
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

            public void setUpdateDate(double updateDate) {
                this.updateDate = updateDate;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
