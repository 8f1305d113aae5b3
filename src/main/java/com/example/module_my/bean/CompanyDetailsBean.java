/*
 * Wraps the enterprise returned for an id in one nested object. That object holds what the details
 * screen reads: name, social code, legal person, trade type code, verification status and an
 * invalid flag. No accessor does more than read or write its field.
 */
package com.example.module_my.bean;

/**
 * The answer of selectEnterpriseById: the enterprise itself.
 */
public class CompanyDetailsBean {

    private EnterpriseDTO enterprise;

    public EnterpriseDTO getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseDTO enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * verifyStatus is compared as a string with the "verified" value the screen holds.
     */
    public static class EnterpriseDTO {

        private String id;
        private String name;
        private String unifiedSocialCode;
        private String legalPersonName;
        /**
         * Only a code; the separate trade type lookup that IndustryBean maps can turn it into a
         * name.
         */
        private String tradeTypeCode;
        private String verifyStatus;
        /**
         * Primitive boolean, so an answer without it reads false.
         */
        private boolean isInvalid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnifiedSocialCode() {
            return unifiedSocialCode;
        }

        public void setUnifiedSocialCode(String unifiedSocialCode) {
            this.unifiedSocialCode = unifiedSocialCode;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public String getTradeTypeCode() {
            return tradeTypeCode;
        }

        public void setTradeTypeCode(String tradeTypeCode) {
            this.tradeTypeCode = tradeTypeCode;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        /**
         * The accessors drop the "is" from the field name (isInvalid, setInvalid), so a mapper
         * that works through accessors sees a property named invalid.
         */
        public boolean isInvalid() {
            return isInvalid;
        }

        public void setInvalid(boolean invalid) {
            isInvalid = invalid;
        }
    }
}
