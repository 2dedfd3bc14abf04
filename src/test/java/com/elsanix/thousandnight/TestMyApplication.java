package com.elsanix.thousandnight;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests run it (robolectric.properties): after each test, what the app asked the
 * backend has been answered before Robolectric clears the main looper, so no answer is left in
 * flight to reach the next test's setup.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Backend.settle();
    }
}
