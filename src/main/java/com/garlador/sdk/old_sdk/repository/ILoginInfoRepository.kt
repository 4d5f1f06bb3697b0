/*
 * Contract for storing, reading and clearing login metadata, along with heartbeat details drawn
 * from it.
 */
package com.garlador.sdk.old_sdk.repository

import com.garlador.sdk.domain.ILoginMetadata

interface ILoginInfoRepository {

    fun current(): ILoginMetadata

    fun save(loginMetadata: ILoginMetadata)

    fun clear()

    fun getSubscribedId(): Long?

    fun getIsLogin(): Boolean

    fun getHeartbeatInterval(): Long

    fun setLastHeartbeat(time: Long)
}
