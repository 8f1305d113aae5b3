/*
 * Wraps one app version record: name, mark, content, an update URL, a type and two flags. Fields
 * are only stored and returned. Nothing here compares versions or decides whether to update, which
 * leaves that choice to callers.
 */
package me.goldze.mvvmhabit.bean;

public class VersionBean {

    /**
     * Null until setAppVersion is called, so callers must check it before reading any version
     * field.
     */
    private AppVersionDTO appVersion;

    public AppVersionDTO getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionDTO appVersion) {
        this.appVersion = appVersion;
    }

    public static class AppVersionDTO {

        private long createDate;
        /**
         * Both flags are primitives and read false when never set, so a missing flag and an
         * explicit false look the same.
         */
        private boolean forceUpdate;
        private String id;
        private boolean renewal;
        /**
         * An int with no range check; an unset value reads as 0.
         */
        private int type;
        private String updateUrl;
        private String versionContent;
        private String versionMark;
        private String versionName;

        public long getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public String getVersionMark() {
            return versionMark;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public boolean isRenewal() {
            return renewal;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRenewal(boolean renewal) {
            this.renewal = renewal;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public void setVersionContent(String versionContent) {
            this.versionContent = versionContent;
        }

        public void setVersionMark(String versionMark) {
            this.versionMark = versionMark;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
