/*
 * Starts one backend server lazily and publishes its URLs as system properties for the app to
 * read.
 */
package com.app.adTranquilityPro

import com.app.backend.BackendServer

/** The backend replacement for the tests: one server for the whole run, the app's API and world-time URLs pointed at it. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start().also {
            // The properties are set only when server is first read; later reads reuse the same
            // server.
            System.setProperty("api.base.url", it.baseUrl())
            System.setProperty("world.time.url", it.baseUrl() + "api/timezone/utc")
        }
    }
}
