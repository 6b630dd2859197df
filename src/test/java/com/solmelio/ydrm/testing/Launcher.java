package com.solmelio.ydrm.testing;

import com.solmelio.ydrm.common.http.dac.DAC;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (the host) against the gateway given as the first argument
 * (default http://127.0.0.1:8090/) and lets a person walk it from standard input; see AppWalk.
 */
public class Launcher {
    public static void main(String[] args) {
        System.setProperty(DAC.GATEWAY_PROPERTY, args.length > 0 ? args[0] : "http://127.0.0.1:8090/");
        Result result = JUnitCore.runClasses(AppWalk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
