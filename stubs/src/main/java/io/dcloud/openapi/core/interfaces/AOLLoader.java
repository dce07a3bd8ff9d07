package io.dcloud.openapi.core.interfaces;

import org.json.JSONObject;

/** Stand-in for the host ad core's loader callbacks. */
public interface AOLLoader {

    interface LoadListener {
        void onLoaded();
        void onLoadFail(int code, String message);
    }

    interface VAOLInteractionListener {
        void onShow();
        void onClick();
        void onClose();
        void onSkip();
        void onVideoPlayEnd();
        void onShowError(int code, String message);
    }

    interface RewVAOLInteractionListener extends VAOLInteractionListener {
        void onReward(JSONObject info);
    }
}
