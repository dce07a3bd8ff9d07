package io.dcloud.openapi.poly.adapter.bd;

import static io.dcloud.openapi.example.Example.callback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.dcloud.openapi.core.entry.DCloudAOLSlot;
import io.dcloud.openapi.example.Example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiduTest {
    private static final String BD = BDAdAdapter.class.getName();

    private static String run(String... args) throws Exception {
        return String.join("\n", Example.run(args));
    }

    @Test
    public void eachTypeLoadsAndShows() throws Exception {
        assertTrue(run(BD, "9", "r1").endsWith("onLoaded\nonShow\nonClick\nonReward [{\"provider\":\"china\"}]\nonVideoPlayEnd\nonClose"));
        assertTrue(run(BD, "1", "s1").endsWith("onLoaded\nonShow\nonClick\nonClose\ncontainer views 1"));
        assertTrue(run(BD, "4", "f1").endsWith("onLoaded\nonShow\nonClick\nonClose\ncontainer views 1"));
        assertTrue(run(BD, "15", "i1").endsWith("onLoaded\nonShow\nonClick\nonClose"));
        assertTrue(run(BD, "10", "d1").endsWith("no loader for type 10"));
    }

    @Test
    public void errorsAndSkipReachTheCallback() throws Exception {
        assertTrue(run(BD, "9", "").endsWith("onLoadFail [40001, slot id is empty]"));
        List<String> events = new ArrayList<>();
        BDSplashAOL splash = new BDSplashAOL(new DCloudAOLSlot(1, "s1", false, null, null),
                Robolectric.buildActivity(Activity.class).get());
        splash.setVideoAdCallback(callback(events::add));
        splash.showIn(new android.widget.FrameLayout(splash.getActivity()));
        splash.onAdSkip();
        assertEquals(Arrays.asList("onShowError [-5008, ad not loaded or not ready]", "onSkip"), events);
    }

    @Test
    public void privacyAndPersonalAdChoiceReachTheSdk() throws Exception {
        BDInit.instance = null;
        String out = run(BD, "1", "s1", "personal=false", "location=false", "appList=false");
        assertTrue(out, out.contains("[baidu] personal ads false\n"
                + "[baidu] location=false phoneState=true androidId=true appList=false\n"
                + "[baidu] personal ads false\n[baidu] start appId=demo-app"));
    }
}
