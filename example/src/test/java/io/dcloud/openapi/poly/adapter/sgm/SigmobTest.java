package io.dcloud.openapi.poly.adapter.sgm;

import static io.dcloud.openapi.example.Example.callback;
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
import io.dcloud.openapi.example.Example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigmobTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        SGMInit.instance = null;
        System.clearProperty("sigmob.ecpm");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String run(String type, String... args) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(SGMADAdapter.class.getName(), type));
        all.addAll(Arrays.asList(args));
        return String.join("\n", Example.run(all.toArray(new String[0])));
    }

    @Test
    public void rewardVideoPlayEndFollowsTheReward() throws Exception {
        assertTrue(run("9", "r1").endsWith("onLoaded\nonShow\nonClick\nonReward [{\"provider\":\"china\"}]\nonVideoPlayEnd\nonClose"));
        SGMRewardAOL loader = new SGMRewardAOL(new DCloudAOLSlot(9, "r1", false, "", ""), activity);
        loader.setVideoAdCallback(callback(events::add));
        loader.load();
        loader.onRewardAdPlayEnd("r1");
        assertEquals(Arrays.asList(), events);
    }

    @Test
    public void interstitialEndsPlayAtShow() throws Exception {
        for (String type : new String[]{"7", "15"}) {
            assertTrue(run(type, "i1").endsWith("onLoaded\nonShow\nonVideoPlayEnd\nonClick\nonClose"));
        }
    }

    @Test
    public void splashShowsInContainerOnTheMainThread() throws Exception {
        assertTrue(run("1", "s1").endsWith("onLoaded\nonShow\nonClick\nonClose\ncontainer views 1"));
        SGMSplashAOL loader = new SGMSplashAOL(new DCloudAOLSlot(1, "s1", false, null, null), activity);
        loader.setVideoAdCallback(callback(events::add));
        loader.load();
        FrameLayout container = new FrameLayout(activity);
        Thread thread = new Thread(() -> loader.showIn(container));
        thread.start();
        thread.join();
        assertEquals(0, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        loader.onSplashAdSkip("s1");
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("onShow", "onClick", "onClose", "onSkip"), events);
    }

    @Test
    public void biddingReportsTheAuction() throws Exception {
        System.setProperty("sigmob.ecpm", "12.7");
        assertTrue(run("15", "i1", "floor=5").contains("ecpm 12, floor 5\n"
                + "[sigmob] win {AUCTION_PRICE=12, CURRENCY=CNY, HIGHEST_LOSS_PRICE=5}\n[sigmob] bid ecpm 12\nonShow"));
        for (String ecpm : new String[]{"", "abc"}) {
            System.setProperty("sigmob.ecpm", ecpm);
            assertTrue(run("9", "r1", "floor=5").endsWith("ecpm -1, floor 5\n"
                    + "[sigmob] loss {ADN_ID=10001, AUCTION_PRICE=5, CURRENCY=CNY, LOSS_REASON=1}"));
        }
        List<Object> reasons = new ArrayList<>();
        SGMInterstitialAOL loader = new SGMInterstitialAOL(new DCloudAOLSlot(15, "i1", true, null, null), activity);
        loader.interstitialAd = new WindNewInterstitialAd(null) {
            @Override
            public void sendLossNotificationWithInfo(Map<String, Object> info) {
                reasons.add(info.get("LOSS_REASON"));
            }
        };
        for (int reason = 1; reason <= 3; reason++) {
            loader.biddingFail(5, 3, reason);
        }
        assertEquals(Arrays.asList(2, 1, 2), reasons);
    }

    @Test
    public void errorsReachTheCallback() throws Exception {
        SGMSplashAOL splash = new SGMSplashAOL(new DCloudAOLSlot(1, "s1", false, null, null), activity);
        SGMRewardAOL reward = new SGMRewardAOL(new DCloudAOLSlot(9, "r1", false, null, null), activity);
        splash.setVideoAdCallback(callback(events::add));
        reward.setVideoAdCallback(callback(events::add));
        splash.showIn(null);
        reward.show(activity);
        splash.onSplashAdShowError(new WindAdError(7, "boom"), "s1");
        assertEquals(Arrays.asList("onShowError [-5014, no activity or container to show in]",
                "onShowError [-5008, ad not loaded or not ready]",
                "onShowError [-5100, type:sgm;code:7;message:boom]"), events);
        assertTrue(run("9", "").endsWith("onLoadFail [600100, placementId is empty]"));
    }

    @Test
    public void sdkStartsOnceWithTheLastPrivacyAnswers() throws Exception {
        assertFalse(run("9", "r1", "appKey=").contains("[sigmob] start"));
        assertTrue(run("9", "r1", "location=false", "appList=false")
                .contains("[sigmob] start appId=demo-app location=false phoneState=true androidId=true appList=false"));
        assertFalse(run("9", "r1").contains("[sigmob] start"));
        SGMInit init = new SGMInit();
        assertTrue(init.customController.isCanUseAndroidId());
        init.setCustomPermission(new DCloudAOLManager.PrivacyConfig(true, true, false, true, true));
        init.setCustomPermission(null);
        assertFalse(init.customController.isCanUseAndroidId());
    }

    @Test
    public void otherTypesGetNoLoader() throws Exception {
        String out = run("4", "f1");
        assertTrue(out.startsWith("isSupport true, sdk stand-in, adapter 5.5.2.0515") && out.endsWith("no loader for type 4"));
    }
}
