// An example host: plays an app (its Application and an Activity, under Robolectric) that uses the
// SDK against the stand-in backend, and prints each result and what the backend received.
package com.garlador.example

import android.app.Activity
import com.garlador.sdk.ElneTia
import com.garlador.sdk.GarladorManager
import com.garlador.sdk.domain.LoginMetadata
import com.garlador.standin.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExampleHost {

    @Test
    fun run() {
        StandInBackend.start()
        // The app's Application.onCreate, then its first screen.
        GarladorManager.getInstance(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup()

        val result = ElneTia.onLogin(LoginMetadata(memberId = "member-1", popupToken = "token-1", brand = "demo"))
        println("login: hashedSubscriberId = ${result.hashedSubscriberId}")
        println("current login: ${ElneTia.currentLoginInfo()}")
        ElneTia.onEmitEvent("purchase", 12.5, """{"sku":"A-1"}""")
        println("emit event: sent")
        ElneTia.onLogout()
        println("logout: current login valid = ${ElneTia.currentLoginInfo()?.isValid()}")

        for (path in listOf("rest/integrations/login", "rest/integrations/transaction")) {
            StandInBackend.received(path).forEach { println("backend received $path ${it.body}") }
        }
    }
}
