package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu ad SDK's events, one listener for all its ad types. */
public interface BaiduAdListener {
    void onAdLoaded();
    void onAdFailed(int code, String message);
    void onAdShow();
    void onAdShowFailed(int code, String message);
    void onAdClick();
    void onAdSkip();
    void onRewardVerify();
    void onPlayCompletion();
    void onAdClose();
}
