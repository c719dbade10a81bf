package com.gallerel;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start: runs AppLaunch (Robolectric builds the Android sandbox through JUnit). */
public class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLaunch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The exit status is 0 only when every test passed, so a script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
