package com.alvavio.mz.famousknowledge;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that drive the app: the server stand-in is up and the app points at it before
 * the application starts, the app's singletons start afresh for each test, and each test ends once
 * the answers to its requests have come.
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

    /** Answers still on their way would otherwise reach the next test's screens. */
    @After
    public void awaitAnswers() throws Exception {
        AppTestSupport.awaitAnswers();
    }
}
