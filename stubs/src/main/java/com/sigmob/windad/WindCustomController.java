package com.sigmob.windad;

/** Stand-in for the Sigmob ad SDK's privacy controller: its defaults allow everything. */
public class WindCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }
}
