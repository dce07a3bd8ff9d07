package com.sigmob.windad;

/** Stand-in for the Sigmob ad SDK's start options. */
public class WindAdOptions {
    final String appId;
    final String appKey;
    WindCustomController customController;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setCustomController(WindCustomController customController) {
        this.customController = customController;
    }
}
