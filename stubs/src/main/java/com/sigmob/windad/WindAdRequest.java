package com.sigmob.windad;

import java.util.Map;

/** Stand-in for the Sigmob ad SDK's ad request: the placement to load. */
public class WindAdRequest {
    final String placementId;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
