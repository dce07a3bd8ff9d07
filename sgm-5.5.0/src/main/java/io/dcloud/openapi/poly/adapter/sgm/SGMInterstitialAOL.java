/*
 * Wraps one WindAds interstitial ad as a host loader. load builds a fresh request and ad object
 * for the slot and registers this class as listener. The SDK's callbacks then report load success
 * or failure and forward show, click, close and error events to the video callback. For bidding
 * slots, load reports the network's eCPM, the auction result is kept in bidEcpm and sent to the
 * SDK, and show passes that price back to the ad before display. interstitialAd stays null until
 * load runs.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.core.util.AOLErrorUtil;

import java.util.HashMap;
import java.util.Map;

public class SGMInterstitialAOL extends DCBaseAOLLoader implements WindNewInterstitialAdListener {
    public WindNewInterstitialAd interstitialAd;

    public SGMInterstitialAOL(DCloudAOLSlot adSlot, Activity activity) {
        super(adSlot, activity);
    }

    @Override
    public boolean isValid() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void load() {
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(getSlotId(), null, null);
        interstitialAd = new WindNewInterstitialAd(request);
        interstitialAd.setWindNewInterstitialAdListener(this);
        interstitialAd.loadAd();
    }

    /**
     * Price won in the auction. It stays 0 until biddingSuccess runs, so a show without a recorded
     * win passes 0 to the SDK.
     */
    public int bidEcpm = 0;

    @Override
    public void show(Activity activity) {
        // The activity is only checked for null; the SDK show call below receives null rather than
        // this activity.
        if (activity == null) {
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        // There are three failure paths, each with its own code: no activity, no ready ad, or the
        // SDK refusing to show.
        if (isValid()) {
            if (isSlotSupportBidding()) {
                interstitialAd.setBidEcpm(bidEcpm);
            }
            if (!interstitialAd.show(null)) {
                //播放异常
                if (getVideoAdCallback() != null) {
                    getVideoAdCallback().onShowError(-5100, AOLErrorUtil.getErrorMsg(-5100));
                }
            }
        } else {
            //播放没有装载广告或者缓存不成功
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5008, AOLErrorUtil.getErrorMsg(-5008));
            }
        }
    }

    @Override
    public void biddingSuccess(int price, int secondPrice) {
        super.biddingSuccess(price, secondPrice);
        if (interstitialAd != null) {
            bidEcpm = price;
            // Win report for the SDK: price is the winning price and secondPrice is the highest
            // losing one, both in CNY.
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("AUCTION_PRICE", price);
            infoMap.put("HIGHEST_LOSS_PRICE", secondPrice);
            infoMap.put("CURRENCY", "CNY");
            interstitialAd.sendWinNotificationWithInfo(infoMap);
        }
    }

    @Override
    public void biddingFail(int loss, int win, int reason) {
        super.biddingFail(loss, win, reason);
        if (interstitialAd != null) {
            //竞价失败上报
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("AUCTION_PRICE", loss);
            infoMap.put("CURRENCY", "CNY");
            // Only reason 2 maps to the low-price code. Reason 1 and any other value map to
            // timeout, so reason 3 reports a timeout.
            if (reason == 1) {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            } else if (reason == 2) {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            } else {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            }
            infoMap.put("ADN_ID", "10001");
            interstitialAd.sendLossNotificationWithInfo(infoMap);
        }
    }

    @Override
    public String getType() {
        return "sgm";
    }

    @Override
    public void init(final String appId, final String appKey) {
        SGMInit.getInstance().init(getActivity(), appId, appKey);
    }

    @Override
    public void onInterstitialAdPreLoadSuccess(String placementId) {

    }

    @Override
    public void onInterstitialAdPreLoadFail(String placementId) {

    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        // For bidding slots, the SDK's eCPM string becomes an int before loadSuccess. For example,
        // "12.8" parses as a float and truncates to 12, while an empty or unparsable string leaves
        // -1.
        if (isSlotSupportBidding()) {
            float f = -1;
            String ecpm = interstitialAd.getEcpm();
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
    public void onInterstitialAdShow(String placementId) {
        if (getVideoAdCallback() != null) {
            // 广告展示时回调
            getVideoAdCallback().onShow();
            // Play end is reported at display time as well, so callers waiting for it get it as
            // soon as the ad appears.
            getVideoAdCallback().onVideoPlayEnd();
        }
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        if (getVideoAdCallback() != null) {
            // 广告点击时回调
            getVideoAdCallback().onClick();
        }
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        if (getVideoAdCallback() != null) {
            // 广告关闭时回调
            getVideoAdCallback().onClose();
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError error, String placementId) {
        loadFail(error.getErrorCode(), error.getMessage());
    }

    @Override
    public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
        if (getVideoAdCallback() != null) {
            // Unlike the fixed codes in show, this message carries the SDK detail, as
            // type:sgm;code:<SDK code>;message:<SDK message>.
            getVideoAdCallback().onShowError(-5100, "type:" + getType() + ";code:" + windAdError.getErrorCode() + ";message:" + windAdError.getMessage());
        }
    }
}
