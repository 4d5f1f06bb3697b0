package com.garlador.sdk.domain.hearbeat

import com.garlador.sdk.domain.HeartBeatRequest
import com.garlador.sdk.old_sdk.domain.useCase.ISendHeartBeatUseCase
import com.garlador.sdk.old_sdk.repository.ILoginInfoRepository
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Sends the stored login's heartbeat every heartbeatInterval ms while started, when that login is
 * valid and has heartbeatEnabled.
 */
internal class HeartbeatController(
    private val sendHeartBeatUseCase: ISendHeartBeatUseCase,
    private val loginInfoRepository: ILoginInfoRepository
) {
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private var heartbeat: ScheduledFuture<*>? = null

    /**
     * Starting again restarts the schedule from now.
     */
    @Synchronized
    fun startHeartBeat() {
        stopHeartBeat()
        val login = loginInfoRepository.current()
        if (!login.isValid() || !login.heartbeatEnabled || login.heartbeatInterval <= 0) return

        heartbeat = scheduler.scheduleWithFixedDelay(
            { sendHeartBeat() },
            login.heartbeatInterval,
            login.heartbeatInterval,
            TimeUnit.MILLISECONDS
        )
    }

    @Synchronized
    fun stopHeartBeat() {
        heartbeat?.cancel(false)
        heartbeat = null
    }

    private fun sendHeartBeat() {
        val login = loginInfoRepository.current()
        if (!login.isValid()) return
        try {
            sendHeartBeatUseCase.sendHeartBeat(
                HeartBeatRequest(login.brand, login.branch, login.memberId, login.keyType, login.keyValue)
            )
        } catch (e: Exception) {
            // A failed send is dropped; the next one goes out on schedule.
            e.printStackTrace()
        }
    }
}
