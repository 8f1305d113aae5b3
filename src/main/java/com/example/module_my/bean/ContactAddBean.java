/*
 * Maps one page of contacts who can be invited. pages gives the page count the server holds, and
 * list holds the entries. Each entry pairs a join flag with the contact's user details. Comparing
 * a page number with pages tells whether more remain; for example, page 3 of 3 is the last.
 */
package com.example.module_my.bean;

import java.util.List;

/**
 * One page of the user's contacts that may be invited into the enterprise (findLinkmanNotJoin);
 * pages is the number of pages the server holds.
 */
public class ContactAddBean {

    /**
     * Primitive int, so an answer without it reads 0, as if there were no pages at all.
     */
    private int pages;
    private List<ListDTO> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private boolean isJoinEnterprise;
        private UserDTO user;

        /**
         * The accessor pair is named isIsJoinEnterprise and setIsJoinEnterprise, so by bean rules
         * the property is isJoinEnterprise, the same as the field name.
         */
        public boolean isIsJoinEnterprise() {
            return isJoinEnterprise;
        }

        public void setIsJoinEnterprise(boolean isJoinEnterprise) {
            this.isJoinEnterprise = isJoinEnterprise;
        }

        public UserDTO getUser() {
            return user;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public static class UserDTO {

            private String id;
            private String realName;
            private String nickname;
            private String mobile;
            private String email;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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
        }
    }
}
