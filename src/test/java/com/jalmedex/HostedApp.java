/*
 * Gives each test in a subclass a running replacement server and a created app before the test
 * starts, and drains pending AsyncTasks before stopping the server afterwards.
 */
package com.jalmedex;

import com.jalmedex.server.BackendServer;

import org.junit.After;
import org.junit.Before;

/** A test of the app under its host: before each test the replacement server runs and the app has started. */
public abstract class HostedApp {
    BackendServer server;
    MyApplication app;

    @Before
    public void startHost() throws Exception {
        server = Host.startServer();
        app = Host.startApp();
    }

    @After
    public void stopHost() throws Exception {
        Host.stop(server);
    }
}
