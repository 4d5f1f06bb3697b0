package com.garlador.sdk

/**
 * An interface that can be implemented to receive SDK logs
 */
fun interface GarladorLogListener {
    /**
     * Being a fun interface, a Kotlin lambda can serve as the listener.
     */
    fun onMessage(message: String)
}
