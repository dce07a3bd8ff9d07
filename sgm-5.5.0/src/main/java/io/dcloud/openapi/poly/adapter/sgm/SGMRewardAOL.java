/*
 * Wraps one WindAds rewarded video as a host loader. load resets the reward flag and builds a
 * request carrying the slot's user id and extra data. The SDK then calls back into this class for
 * load, play, click, close, reward and error events, which are forwarded to the video callback.
 * The rewarded flag links two callbacks: the reward grant sets it, and play end is reported only
 * if it is set. Bidding follows the same path as the other formats: load reports eCPM, the auction
 * result is stored in bidEcpm and sent to the SDK, and show hands that price to the ad.
 */
package io.dcloud.openapi.poly.adapter.sgm;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.core.util.AOLErrorUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SGMRewardAOL extends DCBaseAOLLoader implements WindRewardVideoAdListener {
    public WindRewardVideoAd rewardVideoAd;
    /**
     * Set by the reward callback and read at play end; volatile makes the write visible if those
     * callbacks run on different threads. It is reset on each load so a previous ad's reward does
     * not carry over.
     */
    public volatile boolean rewarded = false;

    public SGMRewardAOL(DCloudAOLSlot adSlot, Activity activity) {
        super(adSlot, activity);
    }

    @Override
    public void load() {
        rewarded = false;
        // An empty user id is sent as null, and extra goes into the map only when non-empty, so
        // the map may be empty but is never null.
        String userId = null;
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(getSlot().getUserId())) {
            userId = getSlot().getUserId();
        }
        if (!TextUtils.isEmpty(getSlot().getExtra())) {
            map.put("extra", getSlot().getExtra());
        }
        WindRewardAdRequest rewardAdRequest = new WindRewardAdRequest(getSlotId(), userId, map);
        rewardVideoAd = new WindRewardVideoAd(rewardAdRequest);
        rewardVideoAd.setWindRewardVideoAdListener(this);
        rewardVideoAd.loadAd();
    }

    @Override
    public void init(final String appId, final String appKey) {
        SGMInit.getInstance().init(getActivity(), appId, appKey);
    }

    /**
     * Auction price from biddingSuccess; it is 0 until a win is recorded.
     */
    public int bidEcpm = 0;

    @Override
    public void show(Activity activity) {
        if (activity == null) {
            if (getVideoAdCallback() != null) {
                getVideoAdCallback().onShowError(-5014, AOLErrorUtil.getErrorMsg(-5014));
            }
            return;
        }
        // The order of checks decides the code: a null activity wins over a missing ad, and an ad
        // that is ready but refused by the SDK gets the third code.
        if (isValid()) {
            if (isSlotSupportBidding()) {
                rewardVideoAd.setBidEcpm(bidEcpm);
            }
            if (!rewardVideoAd.show(null)) {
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

    public boolean isValid() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    @Override
    public String getType() {
        return "sgm";
    }

    public void destroy() {
        if (null != rewardVideoAd) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {
    }

    @Override
    public void onRewardAdPreLoadFail(String placementId) {
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        // An eCPM of "3.7" reports 3; null, empty or unparsable strings report -1 because f keeps
        // its initial value.
        if (isSlotSupportBidding()) {
            float f = -1;
            String ecpm = rewardVideoAd.getEcpm();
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
    public void onRewardAdPlayStart(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onShow();
        }
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        // Play end is withheld unless the reward arrived earlier, so the callback sees play end
        // only for videos whose reward was granted first.
        if (rewarded && getVideoAdCallback() != null) {
            getVideoAdCallback().onVideoPlayEnd();
        }
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClick();
        }
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        if (getVideoAdCallback() != null) {
            getVideoAdCallback().onClose();
        }
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo rewardInfo, String placementId) {
        rewarded = true;
        // Only listeners of the rewarded-video type receive the reward, and the payload is a JSON
        // object with provider set to "china".
        if (getVideoAdCallback() instanceof AOLLoader.RewVAOLInteractionListener) {
            ((AOLLoader.RewVAOLInteractionListener) getVideoAdCallback()).onReward(new JSONObject() {{
                try {
                    put("provider", "china");
                } catch (JSONException e) {
                }
            }});
        }
    }

    @Override
    public void onRewardAdLoadError(WindAdError error, String placementId) {
        loadFail(error.getErrorCode(), error.getMessage());
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        if (getVideoAdCallback() != null) {
            // The message format matches the other formats: type:sgm;code:<SDK code>;message:<SDK
            // message>.
            getVideoAdCallback().onShowError(-5100, "type:" + getType() + ";code:" + windAdError.getErrorCode() + ";message:" + windAdError.getMessage());
        }
    }

    @Override
    public void biddingSuccess(int price, int secondPrice) {
        super.biddingSuccess(price, secondPrice);
        if (rewardVideoAd != null) {
            bidEcpm = price;
            // The base class is told first either way; the win report goes to the SDK only if an
            // ad object exists.
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("AUCTION_PRICE", price);
            infoMap.put("HIGHEST_LOSS_PRICE", secondPrice);
            infoMap.put("CURRENCY", "CNY");
            rewardVideoAd.sendWinNotificationWithInfo(infoMap);
        }
    }

    @Override
    public void biddingFail(int loss, int win, int reason) {
        super.biddingFail(loss, win, reason);
        if (rewardVideoAd != null) {
            //竞价失败上报
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("AUCTION_PRICE", loss);
            infoMap.put("CURRENCY", "CNY");
            // Only reason 2 reports low price; reason 1 and every other value report timeout.
            if (reason == 1) {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            } else if (reason == 2) {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            } else {
                infoMap.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
            }
            infoMap.put("ADN_ID", "10001");
            rewardVideoAd.sendLossNotificationWithInfo(infoMap);
        }
    }
}
