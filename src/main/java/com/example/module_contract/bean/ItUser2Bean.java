/*
 * Holds a nested, mutable record of the people and enterprises attached to one item: a promoter, a
 * signatory, a list of checkers and a list of signers, plus four Boolean flags and a member count.
 * Every type here only stores and returns values through getter and setter pairs, with no
 * validation, no copying and no logic linking one field to another, so each flag, count and list
 * changes independently. The constructor sets the starting state: three flags start false, the
 * order flag starts true and memberCount starts at 0, while promoter, signatory and both lists
 * stay null until set. Promoter data lives in non-static inner classes that need an enclosing
 * instance to be created. Signatory, checker and signer data use static nested classes instead.
 * Each of these has its own UserDTO type, and one cannot be assigned to another even where the
 * fields match.
 */
package com.example.module_contract.bean;

import java.util.List;

public class ItUser2Bean {


    /**
     * checkerIsSign has no field initializer, so it would be null rather than false without the
     * constructor's assignment; any code that unboxes it into a boolean depends on that
     * assignment.
     */
    private Boolean checkerIsSign;
    /**
     * Null until setCheckerList is called; the getter and setter pass the same list reference
     * through, so later edits to that list by whoever set or fetched it change the list held here.
     */
    private List<CheckerListDTO> checkerList;
    /**
     * A primitive int, so it reads 0 even before the constructor runs; nothing in this class ties
     * it to the size of checkerList or signerList, e.g. two signers and a memberCount of 5 can
     * coexist.
     */
    private int memberCount;

    public int getMemberCount() {
        return memberCount;
    }

    /**
     * Accepts any int, including negative values, with no check against the lists.
     */
    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * Under JavaBeans naming, getOrder and setOrder expose a property named "order", not
     * "isOrder". The returned Boolean is null if setOrder(null) was called, and unboxing that into
     * a boolean throws NullPointerException.
     */
    public Boolean getOrder() {
        return isOrder;
    }

    public void setOrder(Boolean order) {
        isOrder = order;
    }

    /**
     * Declared after the methods that use it, which Java allows for fields; this initializer runs
     * before the constructor body, which assigns true again, so a new instance starts with true
     * either way.
     */
    private Boolean isOrder =true;

    public SignatoryBean getSignatory() {
        return signatory;
    }

    /**
     * Replaces the whole signatory reference; passing null clears it, and the previously held
     * object is left unmodified.
     */
    public void setSignatory(SignatoryBean signatory) {
        this.signatory = signatory;
    }

    /**
     * Null until set; SignatoryBean is static, so it can be created on its own with new
     * ItUser2Bean.SignatoryBean(), unlike PromoterBean.
     */
    private SignatoryBean signatory;

    public PromoterBean getPromoter() {
        return promoter;
    }

    /**
     * Accepts a PromoterBean created from any ItUser2Bean, not only this one, and does not change
     * the enclosing instance that promoter was bound to when it was created.
     */
    public void setPromoter(PromoterBean promoter) {
        this.promoter = promoter;
    }

    /**
     * Holds an inner-class instance. It can only be created from an existing ItUser2Bean, e.g.
     * bean.new PromoterBean(). It keeps a reference to the bean that created it, and that bean
     * need not be this one.
     */
    private  PromoterBean promoter;



    /**
     * Set to false here and again in the constructor. Its accessors getParticipation and
     * setParticipation give a bean property named "participation".
     */
    private Boolean isParticipation = false;
    /**
     * Also set false both here and in the constructor, so it reads false, not null, until
     * setPromoterIsSign changes it.
     */
    private Boolean promoterIsSign = false;
    /**
     * Null until set and shared by reference like checkerList. Its elements are SignerListDTO
     * entries, whose UserDTO type is separate from CheckerListDTO.UserDTO.
     */
    private List<SignerListDTO> signerList;

    /**
     * Sets the starting state. checkerIsSign gets its only default here, while the other four
     * assignments repeat what the field initializers or the int default already gave. Without this
     * body, checkerIsSign would start as null. No promoter, signatory or list objects are created,
     * so all four stay null.
     */
    public ItUser2Bean() {
        checkerIsSign = false;
        isParticipation = false;
        promoterIsSign = false;
        memberCount = 0;
        isOrder=true;
    }

    public Boolean getCheckerIsSign() {
        return checkerIsSign;
    }

    /**
     * Returns the stored list itself, or null when unset; there is no empty-list default.
     */
    public List<CheckerListDTO> getCheckerList() {
        return checkerList;
    }

    /**
     * Returns null if setParticipation(null) was called; unboxing that result into a boolean
     * throws NullPointerException.
     */
    public Boolean getParticipation() {
        return isParticipation;
    }

    public Boolean getPromoterIsSign() {
        return promoterIsSign;
    }

    public List<SignerListDTO> getSignerList() {
        return signerList;
    }

    /**
     * Accepts null, which replaces the false set by the constructor.
     */
    public void setCheckerIsSign(Boolean checkerIsSign) {
        this.checkerIsSign = checkerIsSign;
    }

    public void setCheckerList(List<CheckerListDTO> checkerList) {
        this.checkerList = checkerList;
    }

    /**
     * Writes isParticipation; the setter name drops the "is" prefix so it pairs with
     * getParticipation as one property.
     */
    public void setParticipation(Boolean participation) {
        isParticipation = participation;
    }

    public void setPromoterIsSign(Boolean promoterIsSign) {
        this.promoterIsSign = promoterIsSign;
    }

    /**
     * Stores the given reference without copying, so later changes to that list show through
     * getSignerList.
     */
    public void setSignerList(List<SignerListDTO> signerList) {
        this.signerList = signerList;
    }



    /**
     * Holds the promoter's enterprise, user and userEnterpriseId. Its fields are public, so they
     * can be read and written directly as well as through the accessors. As a non-static inner
     * class, each instance carries a reference to an enclosing ItUser2Bean.
     */
    public  class PromoterBean {
        /**
         * This is PromoterBean.EnterpriseDTO, a different type from SignatoryBean.EnterpriseDTO;
         * one cannot be assigned to the other, and values must be copied field by field.
         */
        public EnterpriseDTO enterprise;

        public UserDTO user;

        /**
         * A plain string with no format check, null until assigned.
         */
        public String userEnterpriseId;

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
         * Also non-static, so an instance needs an existing PromoterBean, e.g. promoter.new
         * EnterpriseDTO(). Creating one therefore takes an ItUser2Bean first, then a PromoterBean,
         * then this object.
         */
        public  class EnterpriseDTO {


            /**
             * businessLicense, legalPersonIdBack and legalPersonIdFront exist only in this
             * enterprise type. The SignatoryBean variant has no matching fields, so copying into
             * it drops these three values.
             */
            private String businessLicense;
            /**
             * createDate and updateDate are doubles here but longs in the static variants.
             * Converting to long needs a cast that drops any fraction, e.g. 12.9 becomes 12, and a
             * double holds whole numbers exactly only up to 2^53.
             */
            private double createDate;
            private String creatorId;
            private String facialInformation;
            private String id;
            /**
             * Primitive booleans default to false. The accessor pairs isIsDeleted/setIsDeleted and
             * isIsDisabled/setIsDisabled give bean properties named "isDeleted" and "isDisabled".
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
            private String verifyStatus;
            /**
             * An int that is 0 until set; nothing here increments it.
             */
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

            /**
             * Named isIsDeleted because the field itself starts with "is"; renaming either the
             * field or the accessor changes the property name that property-based tools see.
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
         * Non-static like its enclosing PromoterBean, so an instance is created with promoter.new
         * UserDTO(). It has no tradeTypeCode, unlike the UserDTO types under SignatoryBean,
         * CheckerListDTO and SignerListDTO.
         */
        public  class UserDTO {
            /**
             * Its date fields are doubles, matching PromoterBean.EnterpriseDTO rather than the
             * long fields of the other UserDTO types.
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
            /**
             * An int that reads 0 until set; setSex checks no range.
             */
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

            /**
             * Stores any int unchecked, including negative values.
             */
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


    /**
     * A static nested class, so it needs no ItUser2Bean instance and holds no reference to one.
     * Its nested EnterpriseDTO and UserDTO are static too, so each can be created directly, e.g.
     * new ItUser2Bean.SignatoryBean.UserDTO().
     */
    public  static class SignatoryBean {


        /**
         * Private, unlike PromoterBean's fields, so access goes only through the getters and
         * setters.
         */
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
         * Same shape as PromoterBean.EnterpriseDTO but without businessLicense, legalPersonIdBack
         * and legalPersonIdFront, and with long instead of double for the two date fields.
         */
        public static class EnterpriseDTO {


            /**
             * A long above 2^53 loses precision if moved into PromoterBean's double date fields;
             * going the other way needs an explicit cast that truncates.
             */
            private long createDate;

            private String creatorId;

            private String facialInformation;

            private String id;


            private boolean isDeleted;


            private boolean isDisabled;

            private String legalPersonId;

            private String legalPersonName;

            private String name;

            private String tradeTypeCode;

            private String unifiedSocialCode;

            private long updateDate;

            private String verifyStatus;

            private int version;

            public long getCreateDate() {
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

            public long getUpdateDate() {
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

            public void setCreateDate(long createDate) {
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

        /**
         * Has the same fields as CheckerListDTO.UserDTO and SignerListDTO.UserDTO, yet each is its
         * own type, so a user from one cannot be placed in another without copying each field.
         */
        public static class UserDTO {
            private long createDate;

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

            /**
             * Present here but absent from PromoterBean.UserDTO, so copying a signatory user into
             * a promoter user loses it.
             */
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


    /**
     * One entry of checkerList: a user and a userEnterpriseId string. Both stay null until set,
     * and getUser returns null rather than an empty object.
     */
    public static class CheckerListDTO {


        private UserDTO user;

        /**
         * Stored separately from user.id; nothing here checks that the two match.
         */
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
         * Static, so it can be created directly as new ItUser2Bean.CheckerListDTO.UserDTO(), with
         * long dates and a tradeTypeCode field.
         */
        public static class UserDTO {
            private long createDate;

            private String deviceId;

            private String email;

            private String facialInformation;

            private String id;

            private String idNumber;


            /**
             * isDeleted and isDisabled start false on each new instance and are read back through
             * isIsDeleted and isIsDisabled.
             */
            private boolean isDeleted;

            private boolean isDisabled;

            private String manner;

            private String mobile;

            private String nickname;

            private String photo;

            private String realName;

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


    /**
     * One entry of signerList, laid out like CheckerListDTO but a separate type.
     * List<SignerListDTO> and List<CheckerListDTO> are unrelated generic types, so a list of one
     * cannot be passed where the other is expected.
     */
    public static class SignerListDTO {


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
         * Static nested, with the same fields as CheckerListDTO.UserDTO, including tradeTypeCode
         * and long dates.
         */
        public static class UserDTO {
            private long createDate;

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

            /**
             * sex and version are ints that start at 0, so an unset value reads the same as a
             * stored 0 and a reader cannot tell them apart.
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
