/*
 * Wraps one WindAds splash ad as a host loader that shows into a caller-supplied view group rather
 * than an activity. load configures the request and passes this class as listener to the ad's
 * constructor. The SDK callbacks then report load results and forward show, click, skip, close and
 * error events to the video callback. Bidding uses the same path as the other formats: eCPM is
 * reported on load, the auction price is kept in bidEcpm and sent with win or loss notices, and
 * showIn sets it on the ad just before display.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.core.util.AOLErrorUtil;
import io.dcloud.openapi.core.util.MainHandlerUtil;

import java.util.HashMap;
import java.util.Map;

public class SGMSplashAOL extends DCBaseAOLLoader implements WindSplashADListener {
    public WindSplashAD splashAd;

    public SGMSplashAOL(DCloudAOLSlot adSlot, Activity activity) {
        super(adSlot, activity);
    }

    @Override
    public void load() {
        // Auto-hide stays enabled and the fetch delay is set to 5 in the SDK's own unit. The
        // listener is bound at construction, whereas the other formats set it afterward.
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(getSlotId(), null, null);
        splashAdRequest.setDisableAutoHideAd(false);
        splashAdRequest.setFetchDelay(5);
        splashAd = new WindSplashAD(splashAdRequest, this);
        splashAd.loadAd();
    }

    @Override
    public void init(final String appId, final String appKey) {
        SGMInit.getInstance().init(getActivity(), appId, appKey);
    }

    /**
     * Winning price recorded by biddingSuccess; it is 0 if no win was recorded before showIn.
     */
    public int bidEcpm = 0;

    @Override
    public void showIn(final ViewGroup viewGroup) {
        // A null container gets the same code that a null activity gets in the other formats.
        if (viewGroup == null) {
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        // The bid price is set on the calling thread before the show, whichever thread the show
        // then runs on.
        if (isValid()) {
            if (isSlotSupportBidding()) {
                splashAd.setBidEcpm(bidEcpm);
            }
            // On the main thread the splash is shown at once. From any other thread the show is
            // posted to the main handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                splashAd.show(viewGroup);
            } else {
                // The posted show runs later, so on this path showIn returns before the ad is
                // displayed.
                MainHandlerUtil.getMainHandler().post(() -> splashAd.show(viewGroup));
            }
        } else {
            //播放没有装载广告或者缓存不成功
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
            }
        }
    }

    @Override
    public boolean isValid() {
        return splashAd != null && splashAd.isReady();
    }

    public void destroy() {
    }

    @Override
    public String getType() {
        return "sgm";
    }

    @Override
    public void onSplashAdShow(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onShow();
        }
    }

    @Override
    public void onSplashAdLoadSuccess(String placementId) {
        // "20" parses as a float to 20.0 and reports 20; a string neither parser accepts reports
        // -1.
        if (isSlotSupportBidding()) {
            float f = -1;
            String ecpm = splashAd.getEcpm();
            if (!TextUtils.isEmpty(ecpm)) {
                try {
                    f = Float.parseFloat(ecpm);
                } catch (Exception e) {
                    try {
                        f = Integer.parseInt(ecpm);
                    } catch (Exception e1) {
                    }
                }
            }
            setBiddingECPM((int) f);
        }
        loadSuccess();
    }

    @Override
    public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
        loadFail(windAdError.getErrorCode(), windAdError.getMessage());
    }

    @Override
    public void onSplashAdShowError(WindAdError windAdError, String placementId) {
        if (getVideoAdCallback() != null) {
            // Detailed message, as type:sgm;code:<SDK code>;message:<SDK message>. The fixed codes
            // in showIn cover only the checks made before the SDK is asked.
            getVideoAdCallback().onShowError(-5100, "type:" + getType() + ";code:" + windAdError.getErrorCode() + ";message:" + windAdError.getMessage());
        }
    }

    @Override
    public void onSplashAdClick(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClick();
        }
    }

    @Override
    public void onSplashAdClose(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClose();
        }
    }

    @Override
    public void onSplashAdSkip(String placementId) {
        if (getVideoAdCallback() != null) {
            // Skip is forwarded as its own event, and this callback does not also report close.
            getVideoAdCallback().onSkip();
        }
    }

    @Override
    public void biddingSuccess(int price, int secondPrice) {
        super.biddingSuccess(price, secondPrice);
        if (splashAd != null) {
            bidEcpm = price;
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("AUCTION_PRICE", price);
            infoMap.put("HIGHEST_LOSS_PRICE", secondPrice);
            infoMap.put("CURRENCY", "CNY");
            splashAd.sendWinNotificationWithInfo(infoMap);
        }
    }

    @Override
    public void biddingFail(int loss, int win, int reason) {
        super.biddingFail(loss, win, reason);
        if (splashAd != null) {
            //竞价失败上报
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("AUCTION_PRICE", loss);
            infoMap.put("CURRENCY", "CNY");
            // Reason 2 alone maps to low price; reason 1 and any other value map to timeout.
            if (reason == 1) {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            } else if (reason == 2) {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            } else {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            }
            infoMap.put("ADN_ID", "10001");
            splashAd.sendLossNotificationWithInfo(infoMap);
        }
    }
}
