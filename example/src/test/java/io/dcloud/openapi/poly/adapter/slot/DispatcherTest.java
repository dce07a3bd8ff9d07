package io.dcloud.openapi.poly.adapter.slot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.dcloud.openapi.example.Example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    @Test
    public void messagesReachListenersOnTheMainThreadAfterDispatch() throws Exception {
        assertEquals(Arrays.asList("dispatched 2", "received a on main thread", "received b on main thread"),
                Example.run("dispatch", "a", "b"));
    }

    @Test
    public void nullAndUnregisteredListenersGetNothing() {
        List<Object> kept = new ArrayList<>();
        List<Object> gone = new ArrayList<>();
        WinXinMinProgramDispatcher.MessageListener keptListener = kept::add;
        WinXinMinProgramDispatcher.MessageListener goneListener = gone::add;
        WinXinMinProgramDispatcher.registerListener(keptListener);
        WinXinMinProgramDispatcher.registerListener(goneListener);
        WinXinMinProgramDispatcher.unregisterListener(goneListener);
        WinXinMinProgramDispatcher.dispatchMessage(null);
        WinXinMinProgramDispatcher.dispatchMessage("m");
        shadowOf(Looper.getMainLooper()).idle();
        WinXinMinProgramDispatcher.unregisterListener(keptListener);
        assertEquals(Arrays.asList("m"), kept);
        assertEquals(Arrays.asList(), gone);
    }
}
