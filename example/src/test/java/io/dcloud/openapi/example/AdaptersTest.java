/*
 * Drives each adapter through Example.run and matches the tail of its printed lines against the
 * events expected for each slot type. The ADAPTERS table holds, per adapter, its class, the tag
 * its SDK prints, its empty-slot error code and pairs of slot type and expected ending, closed by
 * one type that yields no loader. Further checks cover support depending on the CPU ABI, settings
 * reaching the SDK, the show-before-load error and dispatcher ordering.
 */
package io.dcloud.openapi.example;

import static io.dcloud.openapi.example.Example.callback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.widget.FrameLayout;

import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.poly.adapter.gdt.GDTADAdapter;
import io.dcloud.openapi.poly.adapter.hw.HWAdAdapter;
import io.dcloud.openapi.poly.adapter.slot.WinXinMinProgramDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The Baidu, GDT, Huawei and GroMore adapters and the dispatcher, each job through the start. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private static final String P = "io.dcloud.openapi.poly.adapter.";
    /**
     * SHOWN is the full-screen ending; IN adds the child count printed after showIn into a
     * container.
     */
    private static final String SHOWN = "onLoaded\nonShow\nonClick\nonClose";
    private static final String IN = SHOWN + "\ncontainer views 1";
    private static final String REWARDED = "onLoaded\nonShow\nonClick\nonReward [{\"provider\":\"china\"}]\nonVideoPlayEnd\nonClose";
    // adapter, SDK tag, load error code, then each slot type with how its run ends; the last gets no loader
    private static final String[][] ADAPTERS = {
            {P + "bd.BDAdAdapter", "baidu", "40001", "9", REWARDED, "1", IN, "4", IN, "15", SHOWN, "10"},
            {P + "gdt.GDTADAdapter", "gdt", "5004", "1", IN, "7", SHOWN, "15", SHOWN, "9", REWARDED, "4", IN, "10", IN, "12"},
            {P + "hw.HWAdAdapter", "huawei", "204", "9", REWARDED, "4", IN, "15", SHOWN, "1", IN, "7"},
            {P + "gm.DGMAdAdapter", "csj", "40006", "1", IN, "9", REWARDED, "15", SHOWN, "4"},
    };

    private static String run(String... args) throws Exception {
        return String.join("\n", Example.run(args));
    }

    @Test
    public void eachTypeLoadsAndShows() throws Exception {
        for (String[] a : ADAPTERS) {
            int last = a.length - 1;
            // Pairs start at index 3 and stop before the lone last type: the Baidu row runs 9, 1,
            // 4 and 15 with their endings, then expects no loader for 10.
            for (int i = 3; i < last; i += 2) {
                assertTrue(a[0] + " " + a[i], run(a[0], a[i], "slot-1").endsWith(a[i + 1]));
            }
            assertTrue(run(a[0], a[last], "slot-1").endsWith("no loader for type " + a[last]));
        }
        // Only the ABI changes between the two checks: GDT and Huawei must both report false for
        // x86 and both true for x86_64.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        assertFalse(new GDTADAdapter().isSupport() || new HWAdAdapter().isSupport());
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86_64");
        assertTrue(new GDTADAdapter().isSupport() && new HWAdAdapter().isSupport());
    }

    @Test
    public void errorsSkipAndSettingsReachHostAndSdk() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        for (String[] a : ADAPTERS) {
            // An empty slot id makes the load fail with the adapter's code from column 2, such as
            // 40001 for Baidu.
            assertTrue(run(a[0], "1", "").endsWith("onLoadFail [" + a[2] + ", slot id is empty]"));
            // The SDK tag from column 1 prefixes the SDK's printed lines; only the options set to
            // false print false, and the rest default to true.
            assertTrue(run(a[0], "1", "s1", "personal=false", "location=false").contains("[" + a[1]
                    + "] personal ads false\n[" + a[1] + "] location=false phoneState=true androidId=true appList=true"));
            List<String> events = new ArrayList<>();
            // The splash is never loaded, so showIn reports -5008, while a skip found by name
            // through reflection still reaches the callback.
            DCBaseAOLLoader splash = ((IAdAdapter) Class.forName(a[0]).getDeclaredConstructor().newInstance())
                    .getAd(activity, new DCloudAOLSlot(1, "s1", false, null, null));
            splash.setVideoAdCallback(callback(events::add));
            splash.showIn(new FrameLayout(activity));
            splash.getClass().getMethod("onAdSkip").invoke(splash);
            assertEquals(Arrays.asList("onShowError [-5008, ad not loaded or not ready]", "onSkip"), events);
        }
    }

    @Test
    public void dispatcherDeliversNonNullMessagesLaterOnTheMainThread() throws Exception {
        // "dispatched 2" comes first, so delivery waits until the main looper is drained, and each
        // message arrives on the main thread.
        assertEquals("dispatched 2\nreceived a on main thread\nreceived b on main thread", run("dispatch", "a", "b"));
        List<Object> received = new ArrayList<>();
        WinXinMinProgramDispatcher.MessageListener listener = received::add;
        WinXinMinProgramDispatcher.registerListener(listener);
        // Both a null message and a message sent after unregistering must leave the list empty
        // once the looper is drained.
        WinXinMinProgramDispatcher.dispatchMessage(null);
        WinXinMinProgramDispatcher.unregisterListener(listener);
        WinXinMinProgramDispatcher.dispatchMessage("m");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(), received);
    }
}
