/*
 * Gives the Huawei loaders one shared body: HWSplashAOL, HWRewardAOL, HWInterstitialAOL and
 * HWFlowAOLLoader add only a load that builds the HwAd. init starts the SDK through the shared
 * HWInit. Load results go to the base loader's loadSuccess and loadFail, and the SDK's other
 * events go to the host's video callback when one is set.
 */
package io.dcloud.openapi.poly.adapter.hw;

import android.app.Activity;
import android.view.ViewGroup;

import com.huawei.hms.ads.HwAd;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.core.util.AOLErrorUtil;

import java.util.Collections;

import org.json.JSONObject;

/** What the Huawei loaders share: start, readiness, show checks and the SDK's events forwarded. */
abstract class HWBaseAOL extends DCBaseAOLLoader implements HwAd.Listener {
    /**
     * Package-private so the subclasses' load can assign it; null until the first load, which
     * isValid checks before any show.
     */
    HwAd ad;

    HWBaseAOL(DCloudAOLSlot slot, Activity activity) {
        super(slot, activity);
    }

    @Override
    public void init(String appId, String appKey) {
        // Only appId reaches HWInit, and an empty one leaves the SDK unstarted.
        HWInit.getInstance().init(getActivity(), appId);
    }

    @Override
    public boolean isValid() {
        return ad != null && ad.isReady();
    }

    // -5014 without a place to show in, -5008 before the ad is ready.
    boolean canShow(Object place) {
        // The place is checked first, so showIn(null) gives -5014 even with a ready ad, while a
        // container given before loading gives -5008. With no callback set, a failure is silent.
        int code = place == null ? -5014 : isValid() ? 0 : -5008;
        if (code != 0 && getVideoAdCallback() != null) {
            getVideoAdCallback().onShowError(code, AOLErrorUtil.getErrorMsg(code));
        }
        return code == 0;
    }

    @Override
    public void show(Activity activity) {
        if (canShow(activity)) {
            // Shows with no container; the activity only has to pass the check.
            ad.show(null);
        }
    }

    @Override
    public void showIn(ViewGroup container) {
        if (canShow(container)) {
            ad.show(container);
        }
    }

    @Override
    public String getType() {
        return "hw";
    }

    @Override
    public void destroy() {
        if (ad != null) ad.destroy();
    }

    @Override
    public void onAdLoaded() {
        loadSuccess();
    }

    @Override
    public void onAdFailed(int code, String message) {
        loadFail(code, message);
    }

    @Override
    public void onAdShowFailed(int code, String message) {
        // Every SDK show failure becomes -5100, with the SDK's own code and message put in the
        // text, e.g. type:hw;code:3;message:x.
        if (getVideoAdCallback() != null)
            getVideoAdCallback().onShowError(-5100, "type:" + getType() + ";code:" + code + ";message:" + message);
    }

    @Override
    public void onAdShow() {
        if (getVideoAdCallback() != null) getVideoAdCallback().onShow();
    }

    @Override
    public void onAdClick() {
        if (getVideoAdCallback() != null) getVideoAdCallback().onClick();
    }

    @Override
    public void onAdSkip() {
        if (getVideoAdCallback() != null) getVideoAdCallback().onSkip();
    }

    @Override
    public void onRewardVerify() {
        // Only a reward listener hears this, and the payload is always {"provider":"china"}.
        if (getVideoAdCallback() instanceof AOLLoader.RewVAOLInteractionListener)
            ((AOLLoader.RewVAOLInteractionListener) getVideoAdCallback())
                    .onReward(new JSONObject(Collections.singletonMap("provider", "china")));
    }

    @Override
    public void onPlayCompletion() {
        if (getVideoAdCallback() != null) getVideoAdCallback().onVideoPlayEnd();
    }

    @Override
    public void onAdClose() {
        if (getVideoAdCallback() != null) getVideoAdCallback().onClose();
    }
}
