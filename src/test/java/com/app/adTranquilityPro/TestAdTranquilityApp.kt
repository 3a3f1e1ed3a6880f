/*
 * A test Application whose onCreate wraps the app's own start: the FileProvider reset runs before
 * it and the crash handler is set after it.
 */
package com.app.adTranquilityPro

/**
 * The Application Robolectric uses for the tests (its "Test" + name convention): the app's own
 * start, then two things a JVM that runs many tests needs. FileProvider's static path cache is
 * cleared, since each test gets new folders; and a crash on a background thread is printed instead
 * of going to the app's CrashHandler, which ends the process to relaunch the app.
 */
class TestAdTranquilityApp : AdTranquilityApp() {
    override fun onCreate() {
        resetFileProviderCache()
        super.onCreate()
        // This is installed after super.onCreate(), so it replaces any handler the app's start
        // sets.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Crash on ${thread.name}: " + e.stackTraceToString()) }
    }
}
