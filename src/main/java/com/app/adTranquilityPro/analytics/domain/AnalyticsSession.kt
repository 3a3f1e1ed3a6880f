/*
 * One process-wide instance, reached through getInstance, holds the server id and the session
 * store; connectionId lives on the companion and needs no instance. Both ids are volatile, so a
 * write on one thread is seen by readers on others.
 */
package com.app.adTranquilityPro.analytics.domain

/**
 * The analytics session of this process: who the events are reported for (sessionStore) and the
 * VPN connection attempt the connection events belong to (connectionId, set by VpnConnecting, and
 * the server it goes to).
 */
class AnalyticsSession private constructor() {
    val sessionStore = SessionStore()

    @Volatile
    private var currentServerId: String = ""

    fun getServerId(): String = currentServerId

    fun setServerId(serverId: String) {
        currentServerId = serverId
    }

    /** The session is the signed-in user: its id is the stored e-mail ("" before sign-in). */
    class SessionStore {
        /**
         * Read anew on each call, so signing in or out changes the id without rebuilding the
         * store.
         */
        fun getSessionId(): String = RepositoryLocator.getRepository().preferencesHolder.userEmail
    }

    companion object {
        private val instance = AnalyticsSession()

        /** Id of the current connection attempt, a random UUID made by VpnConnecting. */
        @Volatile
        @JvmStatic
        var connectionId: String = ""

        @JvmStatic
        fun getInstance(): AnalyticsSession = instance
    }
}
