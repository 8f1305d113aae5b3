/*
 * Models a response carrying three top-level flags and a list of page-placed regions, each with
 * its own record metadata and a nested user. A region entry holds the same page and four-corner
 * coordinate fields as Qzhang2Bean.ListDTO. It adds creation and update times, a version, deleted,
 * disabled and promoter flags, and an enterprise id. All three classes are plain mutable holders:
 * values pass through setters unchanged, nothing is validated, and unset fields keep Java
 * defaults.
 */
package com.example.module_contract.bean;

import java.util.List;

public class QzhangBean {

    /**
     * These three flags describe the whole response rather than any single entry; each is false
     * when never set.
     */
    private boolean isParticipation;
    private boolean isPromoter;
    private boolean isSeal;
    /**
     * Null until setList is called; getList returns this same list object, so changes made through
     * it show up here.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Under JavaBeans naming, isIsParticipation and isIsPromoter expose properties named
     * isParticipation and isPromoter, whereas isSeal exposes seal. Keep each getter and setter
     * pair matched when renaming, because reflection-based mapping pairs them by these derived
     * names.
     */
    public boolean isIsParticipation() {
        return isParticipation;
    }

    public boolean isIsPromoter() {
        return isPromoter;
    }

    public boolean isSeal() {
        return isSeal;
    }

    public void setIsParticipation(boolean isParticipation) {
        this.isParticipation = isParticipation;
    }

    public void setIsPromoter(boolean isPromoter) {
        this.isPromoter = isPromoter;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setSeal(boolean seal) {
        isSeal = seal;
    }

    /**
     * One placed region. It overrides no toString, so logging it prints only the class name and
     * hash code, unlike Qzhang2Bean.ListDTO.
     */
    public static class ListDTO {

        private String contractId;
        /**
         * Kept as a long, like updateDate, so values beyond the int range fit; no conversion or
         * unit is applied here.
         */
        private long createDate;
        private String id;
        private boolean isDeleted;
        private boolean isDisabled;
        /**
         * Entry-level promoter flag, separate from the top-level isPromoter in QzhangBean; the two
         * are set independently.
         */
        private boolean isPromoter;
        private boolean isWriteDate;
        /**
         * The corner fields follow the same scheme as Qzhang2Bean.ListDTO, so an entry's page and
         * eight coordinates can be copied across field by field.
         */
        private int leftBottomX;
        private int leftBottomY;
        private int leftTopX;
        private int leftTopY;
        private int page;
        private int rightBottomX;
        private int rightBottomY;
        private int rightTopX;
        private int rightTopY;
        private long updateDate;
        /**
         * Nested user record, null unless setUser is called, so reading its fields needs a null
         * check first.
         */
        private UserDTO user;
        private String userEnterpriseId;
        /**
         * Entry version, distinct from the version field inside UserDTO.
         */
        private int version;

        public String getContractId () {return contractId;}

        public long getCreateDate () {return createDate;}

        public String getId () {return id;}

        public int getLeftBottomX () {return leftBottomX;}

        public int getLeftBottomY () {return leftBottomY;}

        public int getLeftTopX () {return leftTopX;}

        public int getLeftTopY () {return leftTopY;}

        public int getPage () {return page;}

        public int getRightBottomX () {return rightBottomX;}

        public int getRightBottomY () {return rightBottomY;}

        public int getRightTopX () {return rightTopX;}

        public int getRightTopY () {return rightTopY;}

        public long getUpdateDate () {return updateDate;}

        public UserDTO getUser () {return user;}

        public String getUserEnterpriseId () {return userEnterpriseId;}

        public int getVersion () {return version;}

        public boolean isIsDeleted () {return isDeleted;}

        public boolean isIsDisabled () {return isDisabled;}

        public boolean isIsPromoter () {return isPromoter;}

        /**
         * Qzhang2Bean.ListDTO reads its flag with isWriteDate(), but this class uses
         * isIsWriteDate(). So the JavaBeans property here is isWriteDate rather than writeDate.
         */
        public boolean isIsWriteDate () {return isWriteDate;}

        public void setContractId(String contractId) {
            this.contractId = contractId;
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

        public void setIsPromoter(boolean isPromoter) {
            this.isPromoter = isPromoter;
        }

        public void setIsWriteDate(boolean isWriteDate) {
            this.isWriteDate = isWriteDate;
        }

        public void setLeftBottomX(int leftBottomX) {
            this.leftBottomX = leftBottomX;
        }

        public void setLeftBottomY(int leftBottomY) {
            this.leftBottomY = leftBottomY;
        }

        public void setLeftTopX(int leftTopX) {
            this.leftTopX = leftTopX;
        }

        public void setLeftTopY(int leftTopY) {
            this.leftTopY = leftTopY;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRightBottomX(int rightBottomX) {
            this.rightBottomX = rightBottomX;
        }

        public void setRightBottomY(int rightBottomY) {
            this.rightBottomY = rightBottomY;
        }

        public void setRightTopX(int rightTopX) {
            this.rightTopX = rightTopX;
        }

        public void setRightTopY(int rightTopY) {
            this.rightTopY = rightTopY;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        public void setUserEnterpriseId(String userEnterpriseId) {
            this.userEnterpriseId = userEnterpriseId;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * User details embedded in each entry, including contact, identity and face-login fields;
         * like its parents it only stores what it is given.
         */
        public static class UserDTO {

            private long createDate;
            private String email;
            /**
             * A long like createDate and updateDate, tracked separately from the record's own
             * update time.
             */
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
             * Stored as a bare int; this class defines no set of allowed values.
             */
            private int sex;
            private String tradeTypeCode;
            private long updateDate;
            /**
             * A separate counter from the entry's version, so the two may differ for the same
             * user.
             */
            private int version;

            public long getCreateDate () {return createDate;}

            public String getEmail () {return email;}

            public long getFacialInfoUpdateDate () {return facialInfoUpdateDate;}

            public String getFacialInformation () {return facialInformation;}

            public String getId () {return id;}

            public String getIdNumber () {return idNumber;}

            public String getManner () {return manner;}

            public String getMobile () {return mobile;}

            public String getNickname () {return nickname;}

            public String getPhoto () {return photo;}

            public String getRealName () {return realName;}

            public int getSex () {return sex;}

            public String getTradeTypeCode () {return tradeTypeCode;}

            public long getUpdateDate () {return updateDate;}

            public int getVersion () {return version;}

            public boolean isIsDeleted () {return isDeleted;}

            public boolean isIsDisabled () {return isDisabled;}

            /**
             * Set independently of facialInformation; nothing here keeps the two consistent.
             */
            public boolean isIsOpenFaceLogin () {return isOpenFaceLogin;}

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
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

            public void setIsOpenFaceLogin(boolean isOpenFaceLogin) {
                this.isOpenFaceLogin = isOpenFaceLogin;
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
