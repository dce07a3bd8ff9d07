package io.dcloud.openapi.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import io.dcloud.openapi.core.DCloudAOLManager;
import io.dcloud.openapi.core.adapter.IAdAdapter;
import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.core.interfaces.AOLLoader;
import io.dcloud.openapi.core.module.DCBaseAOLLoader;
import io.dcloud.openapi.core.util.AdUtil;
import io.dcloud.openapi.poly.adapter.slot.WinXinMinProgramDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the host ad core's part for one adapter and slot, or for the message
 * dispatcher, under Robolectric, and prints each event on a line.
 * Usage: &lt;adapter class&gt; &lt;slot type&gt; &lt;slot id&gt; [name=value ...] | dispatch &lt;message ...&gt;
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private static final String ARGS = "example.args";

    public static void main(String[] args) {
        if (args.length < (args.length > 0 && args[0].equals("dispatch") ? 1 : 3)) {
            System.err.println("usage: <adapter class> <slot type> <slot id> [name=value ...] | dispatch <message ...>");
            System.exit(2);
        }
        System.setProperty(ARGS, String.join("\n", args));
        Result result = JUnitCore.runClasses(Example.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves worker threads behind, which would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        for (String line : run(System.getProperty(ARGS).split("\n", -1))) {
            System.out.println(line);
        }
    }

    /**
     * Runs one job as the host does and returns each line printed meanwhile, the SDK's included.
     */
    public static List<String> run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            if (args[0].equals("dispatch")) {
                dispatch(Arrays.copyOfRange(args, 1, args.length));
            } else {
                host(args);
            }
        } finally {
            System.setOut(out);
        }
        return Arrays.asList(buffer.toString(StandardCharsets.UTF_8).split("\n"));
    }

    private static void host(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 3; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            options.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        IAdAdapter adapter = (IAdAdapter) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        System.out.println("isSupport " + adapter.isSupport());
        System.out.println("sdk " + adapter.getSDKVersion() + ", adapter " + adapter.getAdapterSDKVersion());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean personal = flag(options, "personal");
        AdUtil.setPersonalAd(activity, personal);
        adapter.setPersonalAd(personal);
        adapter.updatePrivacyConfig(new DCloudAOLManager.PrivacyConfig(flag(options, "location"),
                flag(options, "phoneState"), flag(options, "androidId"), flag(options, "appList"), flag(options, "adult")));
        int type = Integer.parseInt(args[1]);
        String floor = options.get("floor");
        DCBaseAOLLoader loader = adapter.getAd(activity,
                new DCloudAOLSlot(type, args[2], floor != null, options.get("userId"), options.get("extra")));
        if (loader == null) {
            System.out.println("no loader for type " + type);
            return;
        }
        loader.init(options.getOrDefault("appId", "demo-app"), options.getOrDefault("appKey", "demo-key"));
        Printer printer = new Printer();
        loader.setVideoAdCallback(printer);
        loader.setLoadListener(printer);
        loader.load();
        idle();
        if (printer.loaded && floor != null) {
            int ecpm = loader.getBiddingECPM();
            int floorPrice = Integer.parseInt(floor);
            System.out.println("ecpm " + ecpm + ", floor " + floorPrice);
            if (ecpm >= floorPrice) {
                loader.biddingSuccess(ecpm, floorPrice);
            } else {
                loader.biddingFail(floorPrice, ecpm, 2);
                printer.loaded = false;
            }
        }
        if (printer.loaded) {
            if (type == 7 || type == 9 || type == 15) {
                loader.show(activity);
                idle();
            } else {
                FrameLayout container = new FrameLayout(activity);
                activity.setContentView(container);
                loader.showIn(container);
                idle();
                System.out.println("container views " + container.getChildCount());
            }
        }
        loader.destroy();
    }

    private static boolean flag(Map<String, String> options, String name) {
        return !"false".equals(options.get(name));
    }

    private static void dispatch(String[] messages) {
        WinXinMinProgramDispatcher.MessageListener listener = message -> System.out.println("received " + message
                + (Looper.myLooper() == Looper.getMainLooper() ? " on main thread" : " off main thread"));
        WinXinMinProgramDispatcher.registerListener(listener);
        for (String message : messages) {
            WinXinMinProgramDispatcher.dispatchMessage(message);
        }
        System.out.println("dispatched " + messages.length);
        idle();
        WinXinMinProgramDispatcher.unregisterListener(listener);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The host's callbacks: each event on a line.
     */
    static class Printer implements AOLLoader.LoadListener, AOLLoader.RewVAOLInteractionListener {
        boolean loaded;

        @Override
        public void onLoaded() {
            loaded = true;
            System.out.println("loaded");
        }

        @Override
        public void onLoadFail(int code, String message) {
            System.out.println("load failed " + code + " " + message);
        }

        @Override
        public void onShow() {
            System.out.println("onShow");
        }

        @Override
        public void onClick() {
            System.out.println("onClick");
        }

        @Override
        public void onClose() {
            System.out.println("onClose");
        }

        @Override
        public void onSkip() {
            System.out.println("onSkip");
        }

        @Override
        public void onVideoPlayEnd() {
            System.out.println("onVideoPlayEnd");
        }

        @Override
        public void onShowError(int code, String message) {
            System.out.println("onShowError " + code + " " + message);
        }

        @Override
        public void onReward(JSONObject info) {
            System.out.println("onReward " + info);
        }
    }
}
