package io.dcloud.openapi.poly.adapter.slot;

import static io.dcloud.openapi.example.Recorder.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    @Test
    public void messagesReachListenersOnMainThreadAfterDispatch() throws Exception {
        assertEquals("dispatched 2\nreceived a on main thread\nreceived b on main thread", run("dispatch", "a", "b"));
    }

    @Test
    public void nullAndUnregisteredListenersGetNothing() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        WinXinMinProgramDispatcher.MessageListener kept = first::add;
        WinXinMinProgramDispatcher.MessageListener gone = second::add;
        WinXinMinProgramDispatcher.registerListener(kept);
        WinXinMinProgramDispatcher.registerListener(gone);
        WinXinMinProgramDispatcher.unregisterListener(gone);
        WinXinMinProgramDispatcher.dispatchMessage(null);
        WinXinMinProgramDispatcher.dispatchMessage("m");
        shadowOf(Looper.getMainLooper()).idle();
        WinXinMinProgramDispatcher.unregisterListener(kept);
        assertEquals(Arrays.asList("m"), first);
        assertEquals(Arrays.asList(), second);
    }
}
