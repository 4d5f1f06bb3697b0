/*
 * Contract for a push-event socket connection: callers connect and disconnect it, and register
 * listeners for parsed pop-up events and for raw event text.
 */
package com.garlador.sdk.old_sdk.domain.server

import com.garlador.sdk.old_sdk.domain.model.popUp.abstact.IEventPopUp

interface ISocketServer {

    fun connect()
    fun disconnect()
    fun addEventListener(listener: OnSocketEventListener)
    fun removeEventListener(listener: OnSocketEventListener)
    fun addLogEventListener(listener: ISocketServerLogEventListener)
    fun removeLogEventListener(listener: ISocketServerLogEventListener)

    interface OnSocketEventListener {
        fun onEventReceived(eventPopUp: IEventPopUp)
    }


}
