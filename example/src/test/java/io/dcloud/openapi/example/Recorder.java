package io.dcloud.openapi.example;

import io.dcloud.openapi.core.interfaces.AOLLoader;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: a host callback that records each event with its arguments.
 */
public final class Recorder {
    public static AOLLoader.RewVAOLInteractionListener callback(List<String> events) {
        return (AOLLoader.RewVAOLInteractionListener) Proxy.newProxyInstance(Recorder.class.getClassLoader(),
                new Class<?>[]{AOLLoader.RewVAOLInteractionListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                });
    }

    /** Runs the start as the command line does and joins its lines. */
    public static String run(String... args) throws Exception {
        return String.join("\n", Example.run(args));
    }
}
