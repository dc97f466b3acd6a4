/*
 * Installs one process-wide uncaught-exception handler that logs every crash, routes it to a
 * main-thread or background-thread callback, and decides whether the previous handler still runs.
 * The singleton holds the callbacks and the debug flag, and the installed lambda reads them at
 * crash time, so setters called after register still take effect. The previous handler is captured
 * when register first runs.
 */
package com.pritania.util;

import android.app.Application;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps a crash on a background thread from closing the app: the exception is handed to the
 * uncaught-crash handler (which reports it) and the thread ends. An exception on the main thread
 * is handed to the main-crash handler and then to the previous default handler, since the main
 * thread cannot go on. In debug mode every exception also goes on to the previous handler, so it
 * shows as a crash.
 */
public class NeverCrash {

    private static final String TAG = "NeverCrash";

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile NeverCrash _instance;

    private boolean debugMode;
    private MainCrashHandler mainCrashHandler;
    private UncaughtCrashHandler uncaughtCrashHandler;
    private Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Installing twice would store this handler as its own previous handler, and a crash would
     * then call it again endlessly.
     */
    private boolean registered;

    public static NeverCrash getInstance() {
        if (_instance == null) {
            synchronized (NeverCrash.class) {
                if (_instance == null) {
                    _instance = new NeverCrash();
                }
            }
        }
        return _instance;
    }

    public NeverCrash setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public NeverCrash setMainCrashHandler(MainCrashHandler mainCrashHandler) {
        this.mainCrashHandler = mainCrashHandler;
        return this;
    }

    public NeverCrash setUncaughtCrashHandler(UncaughtCrashHandler uncaughtCrashHandler) {
        this.uncaughtCrashHandler = uncaughtCrashHandler;
        return this;
    }

    /**
     * Installs the default uncaught exception handler once; later calls only update the handlers
     * and the mode set above.
     */
    public synchronized void register(Application application) {
        if (registered) {
            return;
        }
        registered = true;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e(TAG, "uncaught exception in " + t.getName(), e);
            boolean mainThread = t == Looper.getMainLooper().getThread();
            try {
                if (mainThread) {
                    if (mainCrashHandler != null) {
                        mainCrashHandler.mainException(t, e);
                    }
                } else if (uncaughtCrashHandler != null) {
                    uncaughtCrashHandler.uncaughtException(t, e);
                }
            } catch (Throwable reportError) {
                // A throwing callback is caught and logged so the pass-on decision below still
                // runs.
                Log.e(TAG, "crash handler failed", reportError);
            }
            // Example: a background crash with debugMode false reaches only the callback, and that
            // thread ends quietly. With debugMode true, or on the main thread, the previous
            // handler also receives it. If there was no previous handler, nothing more happens.
            if ((mainThread || debugMode) && previousHandler != null) {
                previousHandler.uncaughtException(t, e);
            }
        });
    }

    public interface MainCrashHandler {
        void mainException(Thread t, Throwable e);
    }

    public interface UncaughtCrashHandler {
        void uncaughtException(Thread t, Throwable e);
    }
}
