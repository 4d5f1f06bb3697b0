/*
 * Receives raw event text from the socket server as a string.
 */
package com.garlador.sdk.old_sdk.domain.server

interface ISocketServerLogEventListener {

    fun onEmittedEvent(event: String)
}
