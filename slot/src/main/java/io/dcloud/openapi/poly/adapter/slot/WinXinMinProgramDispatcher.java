/*
 * Broadcasts messages from any thread to registered listeners, running each callback on the main
 * thread through one shared main-looper Handler. Listeners live in a static copy-on-write list, so
 * registering or unregistering during a dispatch leaves that loop's snapshot unchanged.
 */
package io.dcloud.openapi.poly.adapter.slot;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class WinXinMinProgramDispatcher {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static CopyOnWriteArrayList<MessageListener> sFeatureMessage = new CopyOnWriteArrayList<>();

    public static void registerListener(MessageListener listener) {
        sFeatureMessage.add(listener);
    }

    public static void unregisterListener(MessageListener listener) {
        sFeatureMessage.remove(listener);
    }

    /**
     * Posts a non-null message to every registered listener on the main thread.
     */
    public static void dispatchMessage(Object data) {
        try {
            // Callbacks run later on the main thread, so a listener unregistered after its post
            // still receives that message.
            for (MessageListener listener : sFeatureMessage) {
                if (data != null)
                    handler.post(() -> listener.onReceiver(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface MessageListener {
        void onReceiver(Object message);
    }

}
