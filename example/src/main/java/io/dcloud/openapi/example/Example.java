/*
 * Plays the host's part for one ad adapter inside Robolectric and prints every result and callback
 * as a text line. main packs the arguments into a system property and runs the start test through
 * JUnit; start unpacks them and calls run, which captures standard output while host or dispatch
 * does the work. host builds the adapter by reflection, applies the personal and privacy flags,
 * loads the slot, compares the bid against an optional floor, shows the ad and destroys it. The
 * tests reuse run and callback to check the printed lines.
 */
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
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the host ad core's part for one adapter and slot, or for the message
 * dispatcher, under Robolectric, and prints each event on a line.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    public static void main(String[] args) {
        // Fewer than three arguments is allowed only in dispatch mode: "dispatch" alone passes,
        // but an adapter class with just a slot type exits with 2.
        if (args.length < 3 && (args.length == 0 || !args[0].equals("dispatch"))) {
            System.err.println("usage: <adapter class> <slot type> <slot id> [name=value ...] | dispatch <message ...>");
            System.exit(2);
        }
        // The JUnit runner takes no arguments, so they travel in a newline-joined property; start
        // splits with limit -1 so trailing empty arguments survive.
        System.setProperty("example.args", String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Example.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits, as Robolectric leaves worker threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        run(System.getProperty("example.args").split("\n", -1)).forEach(System.out::println);
    }

    /**
     * Runs one job as the start does and returns each line printed meanwhile, the SDK's included.
     */
    public static List<String> run(String... args) throws Exception {
        // Swapping standard output for a buffer captures the SDK's own prints as well as these,
        // and the finally block restores it even when the job throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            if (args[0].equals("dispatch")) {
                dispatch(Arrays.copyOfRange(args, 1, args.length));
            } else {
                host(args);
            }
        } finally {
            System.setOut(out);
        }
        // split drops the trailing empty piece left by the last newline, so the list holds one
        // entry per printed line.
        return Arrays.asList(buffer.toString().split("\n"));
    }

    private static void host(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        // Options start after class, type and id; each splits at its first "=", and a bare name
        // maps to an empty string, so "appKey=" and "appKey" both give "".
        for (int i = 3; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            options.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        // The adapter class needs an accessible no-argument constructor.
        IAdAdapter adapter = (IAdAdapter) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        System.out.println("isSupport " + adapter.isSupport() + ", sdk " + adapter.getSDKVersion()
                + ", adapter " + adapter.getAdapterSDKVersion());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The personal flag goes both to AdUtil, which the SDK start-up code reads when it starts,
        // and straight to the adapter.
        AdUtil.setPersonalAd(activity, flag(options, "personal"));
        adapter.setPersonalAd(flag(options, "personal"));
        adapter.updatePrivacyConfig(new DCloudAOLManager.PrivacyConfig(flag(options, "location"),
                flag(options, "phoneState"), flag(options, "androidId"), flag(options, "appList"), flag(options, "adult")));
        int type = Integer.parseInt(args[1]);
        String floor = options.get("floor");
        // Whether a floor was given becomes the slot's third argument; its value is only used
        // below as the bid threshold.
        DCBaseAOLLoader loader = adapter.getAd(activity,
                new DCloudAOLSlot(type, args[2], floor != null, options.get("userId"), options.get("extra")));
        if (loader == null) {
            System.out.println("no loader for type " + type);
            return;
        }
        // Only missing ids fall back to demo values; an explicit empty value is kept, which lets a
        // test skip the SDK start.
        loader.init(options.getOrDefault("appId", "demo-app"), options.getOrDefault("appKey", "demo-key"));
        // One proxy acts as both video callback and load listener, so load and show events come
        // out in a single ordered stream.
        AOLLoader.RewVAOLInteractionListener callback = callback(System.out::println);
        loader.setVideoAdCallback(callback);
        loader.setLoadListener((AOLLoader.LoadListener) callback);
        loader.load();
        // Draining the main looper lets posted SDK callbacks run before readiness is checked.
        idle();
        boolean show = loader.isValid();
        // An ecpm below the floor loses: ecpm 12 against floor 5 calls biddingSuccess(12, 5) and
        // goes on to show, while ecpm -1 against 5 calls biddingFail(5, -1, 2) and shows nothing.
        if (show && floor != null) {
            int ecpm = loader.getBiddingECPM();
            int floorPrice = Integer.parseInt(floor);
            System.out.println("ecpm " + ecpm + ", floor " + floorPrice);
            show = ecpm >= floorPrice;
            if (show) {
                loader.biddingSuccess(ecpm, floorPrice);
            } else {
                loader.biddingFail(floorPrice, ecpm, 2);
            }
        }
        // Types 7, 9 and 15 show full screen from the activity; every other type goes into a fresh
        // FrameLayout set as content, and the child count printed after shows whether a view
        // arrived.
        if (show && (type == 7 || type == 9 || type == 15)) {
            loader.show(activity);
        } else if (show) {
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            loader.showIn(container);
            idle();
            System.out.println("container views " + container.getChildCount());
        }
        idle();
        // destroy runs whether or not anything was shown.
        loader.destroy();
    }

    /**
     * Only the exact text "false" turns an option off, so a missing option or any other value
     * reads as true.
     */
    private static boolean flag(Map<String, String> options, String name) {
        return !"false".equals(options.get(name));
    }

    /**
     * The host's load and video callbacks in one: each event goes to the sink with its arguments.
     */
    public static AOLLoader.RewVAOLInteractionListener callback(Consumer<String> sink) {
        // Every method of either interface, whatever its name, prints its name plus its arguments
        // in brackets, such as "onLoadFail [40001, slot id is empty]", and returns null.
        return (AOLLoader.RewVAOLInteractionListener) Proxy.newProxyInstance(Example.class.getClassLoader(),
                new Class<?>[]{AOLLoader.RewVAOLInteractionListener.class, AOLLoader.LoadListener.class},
                (proxy, method, args) -> {
                    sink.accept(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                });
    }

    /**
     * The listener prints which thread it ran on, and the looper is drained only after "dispatched
     * n" is printed, so messages posted to the main thread show up after that line.
     */
    private static void dispatch(String[] messages) {
        WinXinMinProgramDispatcher.MessageListener listener = message -> System.out.println("received " + message
                + (Looper.myLooper() == Looper.getMainLooper() ? " on main thread" : " off main thread"));
        WinXinMinProgramDispatcher.registerListener(listener);
        for (String message : messages) {
            WinXinMinProgramDispatcher.dispatchMessage(message);
        }
        System.out.println("dispatched " + messages.length);
        idle();
        // Removing the listener keeps later runs in the same process from printing through it.
        WinXinMinProgramDispatcher.unregisterListener(listener);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
