package com.garlador.sdk

import android.os.Looper
import com.garlador.sdk.domain.ILoginResult
import com.garlador.sdk.domain.LoginMetadata
import com.garlador.standin.StandInBackend
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's part in the tests: the stand-in backend, the SDK started as an Application starts it,
 * and the login an app would make.
 */
object Host {

    fun startSdk(): GarladorManager {
        StandInBackend.start()
        return GarladorManager.getInstance(RuntimeEnvironment.getApplication())
    }

    fun login(memberId: String = "member-1", popupToken: String = "token-1"): ILoginResult =
        ElneTia.onLogin(
            LoginMetadata(
                email = "ann@example.com",
                customFields = """{"tier":"gold"}""",
                keyType = "phone",
                keyValue = "555-0100",
                brand = "brand-1",
                branch = "branch-1",
                txAmount = 5,
                memberId = memberId,
                popupToken = popupToken
            )
        )

    /** Runs what is posted to the main thread until condition holds, for at most timeoutMs. */
    fun eventually(timeoutMs: Long = 5_000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(10)
        }
    }

    /** A popup as the backend pushes it over the socket. */
    fun popupJson(
        id: String = "message-1",
        html: String = "<html><head></head><body><p>Hello</p></body></html>",
        position: String = "center",
        backgroundColor: String = "#FF112233",
        borderColor: String = "#00FF00",
        borderWidth: Int = 3,
        isFixedSize: Boolean = false,
        size: Int = 80,
        exitInside: Boolean = true,
    ) = """
        {"id":"$id","html":${com.google.gson.JsonPrimitive(html)},"position":"$position",
         "webhookParams":{"content_id":"content-$id","promotion_id":"promotion-1","subscriberId":"subscriber-1"},
         "theme":{"closeOnBackgroundClick":true,"deviceToPopupTheme":{"mobile":{
           "backdrop":{"enabled":true,"value":50},
           "background":{"enabled":true,"color":"$backgroundColor","shadow":{"enabled":true}},
           "isFixedSize":$isFixedSize,"size":$size,
           "border":{"color":"$borderColor","radius":8,"width":$borderWidth},
           "exitButton":{"enabled":true,"inside":$exitInside,"border":true,"color":"#0000FF","size":40}}}}}
    """.trimIndent()
}
