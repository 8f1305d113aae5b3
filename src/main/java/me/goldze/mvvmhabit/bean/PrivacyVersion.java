/*
 * Wraps one GetPrivacyPolicyVersionDTO holding the agreement and policy URLs, a version number and
 * two dates; callers read it through getGetPrivacyPolicyVersion and must handle null when it was
 * never set.
 */
package me.goldze.mvvmhabit.bean;

public class PrivacyVersion {

    private GetPrivacyPolicyVersionDTO getPrivacyPolicyVersion;

    /**
     * The doubled get comes from the field itself being named getPrivacyPolicyVersion.
     */
    public GetPrivacyPolicyVersionDTO getGetPrivacyPolicyVersion() {
        return getPrivacyPolicyVersion;
    }

    public void setGetPrivacyPolicyVersion(GetPrivacyPolicyVersionDTO getPrivacyPolicyVersion) {
        this.getPrivacyPolicyVersion = getPrivacyPolicyVersion;
    }

    /**
     * Static nested, so it can be built without a PrivacyVersion; both URLs are stored as plain
     * strings without format checks.
     */
    public static class GetPrivacyPolicyVersionDTO {

        private long createDate;
        private long updateDate;
        private String userAgreementUrl;
        private String privacyPolicyUrl;
        /**
         * version and the two dates read 0 until set.
         */
        private int version;

        public long getCreateDate() {
            return createDate;
        }

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }

        public int getVersion() {
            return version;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserAgreementUrl(String userAgreementUrl) {
            this.userAgreementUrl = userAgreementUrl;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
