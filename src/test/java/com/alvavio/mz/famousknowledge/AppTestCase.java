package com.alvavio.mz.famousknowledge;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that drive the app: the server stand-in is up and the app points at it before
 * the application starts, and the app's singletons start afresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.server();
    }

    @Before
    public void resetApp() throws Exception {
        AppTestSupport.resetSingletons();
    }
}
