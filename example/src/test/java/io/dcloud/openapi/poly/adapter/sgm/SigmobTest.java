package io.dcloud.openapi.poly.adapter.sgm;

import static io.dcloud.openapi.example.Recorder.callback;
import static io.dcloud.openapi.example.Recorder.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigmobTest {
    private static final String ADAPTER = SGMADAdapter.class.getName();
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        SGMInit.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("sigmob.ecpm");
    }

    @Test
    public void rewardVideoIsShownRewardedAndClosed() throws Exception {
        assertTrue(run(ADAPTER, "9", "r1").endsWith(
                "loaded\nonShow\nonClick\nonReward {\"provider\":\"china\"}\nonVideoPlayEnd\nonClose"));
    }

    @Test
    public void rewardVideoReportsNoPlayEndWithoutReward() {
        SGMRewardAOL loader = new SGMRewardAOL(new DCloudAOLSlot(9, "r1", false, "", ""), activity);
        loader.setVideoAdCallback(callback(events));
        loader.load();
        loader.onRewardAdPlayEnd("r1");
        loader.onRewardAdRewarded(null, "r1");
        loader.onRewardAdPlayEnd("r1");
        assertEquals(Arrays.asList("onReward [{\"provider\":\"china\"}]", "onVideoPlayEnd"), events);
    }

    @Test
    public void interstitialEndsPlayAtShow() throws Exception {
        for (String type : new String[]{"7", "15"}) {
            assertTrue(run(ADAPTER, type, "i1").endsWith("loaded\nonShow\nonVideoPlayEnd\nonClick\nonClose"));
        }
    }

    @Test
    public void splashIsShownInContainerAndSkipIsReported() throws Exception {
        assertTrue(run(ADAPTER, "1", "s1").endsWith("loaded\nonShow\nonClick\nonClose\ncontainer views 1"));
        SGMSplashAOL loader = new SGMSplashAOL(new DCloudAOLSlot(1, "s1", false, null, null), activity);
        loader.setVideoAdCallback(callback(events));
        loader.onSplashAdSkip("s1");
        assertEquals(Arrays.asList("onSkip"), events);
    }

    @Test
    public void splashShownFromAnotherThreadGoesThroughMainHandler() throws Exception {
        SGMSplashAOL loader = new SGMSplashAOL(new DCloudAOLSlot(1, "s1", false, null, null), activity);
        loader.setVideoAdCallback(callback(events));
        loader.load();
        FrameLayout container = new FrameLayout(activity);
        Thread thread = new Thread(() -> loader.showIn(container));
        thread.start();
        thread.join();
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("onShow", "onClick", "onClose"), events);
    }

    @Test
    public void biddingParsesEcpmAndReportsTheAuction() throws Exception {
        System.setProperty("sigmob.ecpm", "12.7");
        assertTrue(run(ADAPTER, "15", "i1", "floor=5").contains("ecpm 12, floor 5\n"
                + "[sigmob] win {AUCTION_PRICE=12, CURRENCY=CNY, HIGHEST_LOSS_PRICE=5}\n[sigmob] bid ecpm 12\nonShow"));
        for (String ecpm : new String[]{"", "abc"}) {
            System.setProperty("sigmob.ecpm", ecpm);
            String out = run(ADAPTER, "9", "r1", "floor=5");
            assertTrue(out, out.endsWith("ecpm -1, floor 5\n"
                    + "[sigmob] loss {ADN_ID=10001, AUCTION_PRICE=5, CURRENCY=CNY, LOSS_REASON=1}"));
        }
    }

    @Test
    public void lossReasonsMapToSigmobCodes() {
        List<Object> reasons = new ArrayList<>();
        SGMInterstitialAOL loader = new SGMInterstitialAOL(new DCloudAOLSlot(15, "i1", true, null, null), activity);
        loader.interstitialAd = new WindNewInterstitialAd(null) {
            @Override
            public void sendLossNotificationWithInfo(Map<String, Object> info) {
                assertEquals("10001", info.get("ADN_ID"));
                reasons.add(info.get("LOSS_REASON"));
            }
        };
        for (int reason = 1; reason <= 3; reason++) {
            loader.biddingFail(5, 3, reason);
        }
        assertEquals(Arrays.asList(2, 1, 2), reasons);
    }

    @Test
    public void showAndLoadErrorsReachTheCallback() throws Exception {
        SGMSplashAOL splash = new SGMSplashAOL(new DCloudAOLSlot(1, "s1", false, null, null), activity);
        SGMRewardAOL reward = new SGMRewardAOL(new DCloudAOLSlot(9, "r1", false, null, null), activity);
        splash.setVideoAdCallback(callback(events));
        reward.setVideoAdCallback(callback(events));
        splash.showIn(null);
        reward.show(null);
        reward.show(activity);
        splash.onSplashAdShowError(new WindAdError(7, "boom"), "s1");
        assertEquals(Arrays.asList("onShowError [-5014, no activity or container to show in]",
                "onShowError [-5014, no activity or container to show in]",
                "onShowError [-5008, ad not loaded or not ready]",
                "onShowError [-5100, type:sgm;code:7;message:boom]"), events);
        assertTrue(run(ADAPTER, "9", "").endsWith("load failed 600100 placementId is empty"));
    }

    @Test
    public void sdkStartsOnceWithIdAndKey() throws Exception {
        assertFalse(run(ADAPTER, "9", "r1", "appKey=").contains("[sigmob] start"));
        assertTrue(run(ADAPTER, "9", "r1", "location=false", "appList=false")
                .contains("[sigmob] start appId=demo-app location=false phoneState=true androidId=true appList=false"));
        assertFalse(run(ADAPTER, "9", "r1").contains("[sigmob] start"));
    }

    @Test
    public void controllerAnswersFromTheLastPrivacyConfig() {
        SGMInit init = SGMInit.getInstance();
        assertTrue(init.customController.isCanUseAndroidId());
        init.setCustomPermission(new DCloudAOLManager.PrivacyConfig(true, false, false, true, true));
        init.setCustomPermission(null);
        assertFalse(init.customController.isCanUseAndroidId());
        assertFalse(init.customController.isCanUsePhoneState());
    }

    @Test
    public void adapterServesOnlyItsTypes() throws Exception {
        String out = run(ADAPTER, "4", "f1");
        assertTrue(out, out.contains("sdk stand-in, adapter 5.5.2.0515") && out.endsWith("no loader for type 4"));
    }
}
