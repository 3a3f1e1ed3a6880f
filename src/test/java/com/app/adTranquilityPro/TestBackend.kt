/*
 * server is the only way in. Every read rewrites both URL properties before returning the server,
 * so the properties must be read after server. The server starts on first read, and nothing here
 * stops it.
 */
package com.app.adTranquilityPro

import com.app.backend.BackendServer

/**
 * The backend replacement for the tests: one server for the run, the app's API and world-time URLs
 * pointed at it. Robolectric gives test classes with other settings (screen, graphics) a sandbox of
 * their own, with its own copy of this object and server, while system properties are JVM-wide:
 * each use points the URLs at this copy's server again.
 */
object TestBackend {
    /**
     * lazy starts the server once per copy of this object, on its first read.
     */
    private val started: BackendServer by lazy { BackendServer.start() }

    val server: BackendServer
        get() = started.also {
            System.setProperty("api.base.url", it.baseUrl())
            System.setProperty("world.time.url", it.baseUrl() + "api/timezone/utc")
        }
}
