/*
 * Checks the Sigmob adapter both through Example.run and directly on its loaders. The first test
 * covers each slot type's event order, the empty-placement error and bidding, with the fake SDK's
 * ecpm taken from the "sigmob.ecpm" property. The second drives a splash and a reward loader by
 * hand to check show errors and that a show from a worker thread only takes effect once the main
 * looper runs. The last checks that the SDK starts once and that privacy answers keep their last
 * non-null value.
 */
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

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.example.Example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigmobTest {

    private static String run(String... args) throws Exception {
        return String.join("\n", Example.run(args));
    }

    @Test
    public void eachTypeLoadsShowsAndBids() throws Exception {
        String sgm = SGMADAdapter.class.getName();
        assertTrue(run(sgm, "9", "r").endsWith("onLoaded\nonShow\nonClick\nonReward [{\"provider\":\"china\"}]\nonVideoPlayEnd\nonClose"));
        assertTrue(run(sgm, "7", "i").endsWith("onLoaded\nonShow\nonVideoPlayEnd\nonClick\nonClose"));
        assertTrue(run(sgm, "15", "i").endsWith("onLoaded\nonShow\nonVideoPlayEnd\nonClick\nonClose"));
        assertTrue(run(sgm, "1", "s").endsWith("onLoaded\nonShow\nonClick\nonClose\ncontainer views 1"));
        // Type 4 has no Sigmob loader, and the adapter version line must read 5.5.2.0515.
        assertTrue(run(sgm, "4", "f").matches("(?s).*adapter 5\\.5\\.2\\.0515\n.*no loader for type 4"));
        // An empty placement fails the load with Sigmob's own code 600100.
        assertTrue(run(sgm, "9", "").endsWith("onLoadFail [600100, placementId is empty]"));
        // "12.7" comes out as ecpm 12, so it beats floor 5, and the win report carries
        // AUCTION_PRICE=12 and HIGHEST_LOSS_PRICE=5.
        System.setProperty("sigmob.ecpm", "12.7");
        assertTrue(run(sgm, "15", "i", "floor=5").contains("ecpm 12, floor 5\n"
                + "[sigmob] win {AUCTION_PRICE=12, CURRENCY=CNY, HIGHEST_LOSS_PRICE=5}\n[sigmob] bid ecpm 12\nonShow"));
        // Empty and non-numeric values both give ecpm -1, which loses to floor 5; the loss report
        // then sends the floor as AUCTION_PRICE with LOSS_REASON=1.
        for (String ecpm : new String[]{"", "abc"}) {
            System.setProperty("sigmob.ecpm", ecpm);
            assertTrue(run(sgm, "9", "r", "floor=5").endsWith("ecpm -1, floor 5\n"
                    + "[sigmob] loss {ADN_ID=10001, AUCTION_PRICE=5, CURRENCY=CNY, LOSS_REASON=1}"));
        }
        // Cleared so later runs see the fake SDK's default ecpm.
        System.clearProperty("sigmob.ecpm");
    }

    @Test
    public void splashShowsOnTheMainThreadAndErrorsReachTheHost() throws Exception {
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SGMSplashAOL splash = new SGMSplashAOL(new DCloudAOLSlot(1, "s1", true, null, null), activity);
        SGMRewardAOL reward = new SGMRewardAOL(new DCloudAOLSlot(9, "r1", false, null, null), activity);
        splash.setVideoAdCallback(callback(events::add));
        reward.setVideoAdCallback(callback(events::add));
        FrameLayout container = new FrameLayout(activity);
        // These three calls give the first three expected errors in order: no container -5014, not
        // loaded -5008, and the SDK's show error wrapped as -5100 with code 7 and message boom.
        splash.showIn(null);
        splash.showIn(container);
        splash.onSplashAdShowError(new WindAdError(7, "boom"), "s1");
        splash.load();
        splash.biddingSuccess(12, 5);
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // From a worker thread showIn still prints the bid line, but no view reaches the container
        // until the main looper runs.
        Thread thread = new Thread(() -> splash.showIn(container));
        thread.start();
        thread.join();
        System.setOut(out);
        assertTrue(buffer.toString().contains("[sigmob] bid ecpm 12"));
        assertEquals(0, container.getChildCount());
        // Draining the looper delivers the show, click and close events.
        shadowOf(Looper.getMainLooper()).idle();
        splash.onSplashAdSkip("s1");
        // A play end on the never-loaded reward loader adds no event, since the expected list ends
        // at onSkip.
        reward.onRewardAdPlayEnd("r1");
        assertEquals(Arrays.asList("onShowError [-5014, no activity or container to show in]",
                "onShowError [-5008, ad not loaded or not ready]", "onShowError [-5100, type:sgm;code:7;message:boom]",
                "onShow", "onClick", "onClose", "onSkip"), events);
    }

    @Test
    public void sdkStartsOnceWithTheLastPrivacyAnswers() throws Exception {
        String sgm = SGMADAdapter.class.getName();
        // Resetting the singleton makes the start checks below independent of earlier runs in the
        // process.
        SGMInit.instance = null;
        // An empty appKey skips the start, so the next run still starts and prints its location
        // answer, and the run after prints no start.
        assertFalse(run(sgm, "9", "r", "appKey=").contains("[sigmob] start"));
        assertTrue(run(sgm, "9", "r", "location=false").contains("[sigmob] start appId=demo-app location=false phoneState=true"));
        assertFalse(run(sgm, "9", "r").contains("[sigmob] start"));
        SGMInit init = new SGMInit();
        // A fresh SGMInit allows the Android id; a config denying it turns that off, and a later
        // null config leaves it off.
        assertTrue(init.customController.isCanUseAndroidId());
        init.setCustomPermission(new DCloudAOLManager.PrivacyConfig(true, true, false, true, true));
        init.setCustomPermission(null);
        assertFalse(init.customController.isCanUseAndroidId());
    }
}
