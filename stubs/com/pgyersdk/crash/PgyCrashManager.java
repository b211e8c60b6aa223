package com.pgyersdk.crash;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Replacement of the app-distribution service SDK's crash reporter (that SDK is not served by any
 * registry): records an uncaught exception in a file of the app's files folder, then hands on.
 */
public class PgyCrashManager {
    public static void register(Context ctx) {
        final File dir = ctx.getApplicationContext().getFilesDir();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            try (PrintWriter out = new PrintWriter(new FileWriter(
                    new File(dir, "crash-" + System.currentTimeMillis() + ".log")))) {
                out.println(thread.getName());
                e.printStackTrace(out);
            } catch (Exception ignored) {
                // the crash itself is handed on below
            }
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
