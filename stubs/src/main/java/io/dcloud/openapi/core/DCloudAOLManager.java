package io.dcloud.openapi.core;

/**
 * Stand-in for the host ad core's manager: only the privacy answers that the host hands to each
 * adapter.
 */
public class DCloudAOLManager {

    public static class PrivacyConfig {
        private final boolean location, phoneState, androidId, appList, adult;

        public PrivacyConfig(boolean location, boolean phoneState, boolean androidId, boolean appList, boolean adult) {
            this.location = location;
            this.phoneState = phoneState;
            this.androidId = androidId;
            this.appList = appList;
            this.adult = adult;
        }

        public boolean isCanUseLocation() {
            return location;
        }

        public boolean isCanUsePhoneState() {
            return phoneState;
        }

        public boolean isCanGetAndroidId() {
            return androidId;
        }

        public boolean isCanGetInstallAppList() {
            return appList;
        }

        public boolean isAdult() {
            return adult;
        }
    }
}
