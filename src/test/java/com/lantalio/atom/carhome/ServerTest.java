package com.lantalio.atom.carhome;

import com.lantalio.stubserver.HomeLauncher;

import org.junit.After;
import org.junit.Before;

/**
 * Tests of the page with the replacement server answering over loopback.
 */
public abstract class ServerTest {

    @Before
    public void startServer() throws Exception {
        HomeLauncher.startServer();
    }

    /** A request left unanswered would be dropped with the test's main looper. */
    @After
    public void answerRequests() throws Exception {
        HomeLauncher.settle();
    }
}
