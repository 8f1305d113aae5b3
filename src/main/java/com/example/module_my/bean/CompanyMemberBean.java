/*
 * Maps the member list of an enterprise on three levels: the answer's list object, its
 * userAuthList of memberships, and each membership's user. A membership pairs the permission
 * string and the userEnterpriseId that identifies it with the person's details. authName is the
 * one field set on the client rather than by the answer. Every accessor only reads or writes its
 * field.
 */
package com.example.module_my.bean;

import java.util.List;

/**
 * The members of an enterprise (selectUserListByEnterpriseId): list holds one object whose
 * userAuthList has a row per membership.
 */
public class CompanyMemberBean {

    /**
     * It is named list but typed as a single object, so the answer's list key must hold an object,
     * not an array.
     */
    private ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * Null when the answer carries no memberships, so it has to be checked before it is
         * iterated.
         */
        private List<UserAuthListDTO> userAuthList;

        public List<UserAuthListDTO> getUserAuthList() {
            return userAuthList;
        }

        public void setUserAuthList(List<UserAuthListDTO> userAuthList) {
            this.userAuthList = userAuthList;
        }

        /**
         * One membership: auth is a comma list of permission digits; authName is not sent by the
         * server, the item view model fills it from auth.
         */
        public static class UserAuthListDTO {

            /**
             * Example: "1,3" holds two permission digits, separated by commas.
             */
            private String auth;
            private String authName;
            /**
             * Identifies the membership rather than the person; this is the value FriendBean's uid
             * receives.
             */
            private String userEnterpriseId;
            private UserDTO user;

            public String getAuth() {
                return auth;
            }

            public void setAuth(String auth) {
                this.auth = auth;
            }

            public String getAuthName() {
                return authName;
            }

            public void setAuthName(String authName) {
                this.authName = authName;
            }

            public String getUserEnterpriseId() {
                return userEnterpriseId;
            }

            public void setUserEnterpriseId(String userEnterpriseId) {
                this.userEnterpriseId = userEnterpriseId;
            }

            public UserDTO getUser() {
                return user;
            }

            public void setUser(UserDTO user) {
                this.user = user;
            }

            public static class UserDTO {

                private String realName;
                private String mobile;
                private String email;
                private String photo;
                private String idNumber;
                /**
                 * Primitive long, so a missing date reads as 0 rather than null.
                 */
                private long createDate;

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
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

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getIdNumber() {
                    return idNumber;
                }

                public void setIdNumber(String idNumber) {
                    this.idNumber = idNumber;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }
            }
        }
    }
}
