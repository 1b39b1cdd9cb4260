/*
 * Keeps one BackendServer for the whole test JVM. start() only triggers the lazy creation, so
 * every setUp can call it.
 */
package testing

import backend.BackendServer

/**
 * The backend stand-in shared by every test of a run: the app builds its HTTP client once, on the address
 * that the system property backend.url gives when it is first used, so one server on 127.0.0.1 serves all.
 */
object Backend {
    val server: BackendServer by lazy {
        // The port that start() returns is written into backend.url before the lazy value is
        // handed out.
        BackendServer(1).also { System.setProperty("backend.url", "http://127.0.0.1:${it.start()}/") }
    }

    fun start(): BackendServer = server
}
