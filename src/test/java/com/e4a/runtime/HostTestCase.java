/*
 * Robolectric base for tests that need the host activity. Before each test it sends the argument
 * array of every event EventDispatcher raises into events, then builds mainActivity and runs it
 * through setup. After each test the listener is cleared, so later tests record nothing from
 * earlier ones. Subclasses wait for asynchronous results with idleUntil.
 */
package com.e4a.runtime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.events.EventDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Plays the host: starts mainActivity and records the events that reach EventDispatcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestCase {
    /**
     * CopyOnWriteArrayList lets events be added from background threads while a test reads or
     * iterates the list, without ConcurrentModificationException.
     */
    protected final List<Object[]> events = new CopyOnWriteArrayList<>();
    protected ActivityController<mainActivity> host;
    protected mainActivity activity;

    @Before
    public void startHost() {
        // The listener is installed before the activity is built, so events raised during setup
        // are recorded as well.
        EventDispatcher.setListener((component, name, args) -> events.add(args));
        host = Robolectric.buildActivity(mainActivity.class).setup();
        activity = host.get();
    }

    @After
    public void stopListening() {
        EventDispatcher.setListener(null);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Each pass first runs the tasks queued on the main looper, so posted UI work and
            // callbacks happen before the condition is checked. The 10 ms sleep gives background
            // threads time to progress. The loop returns false only after the full five seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
