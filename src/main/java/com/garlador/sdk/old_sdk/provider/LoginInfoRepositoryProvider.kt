/*
 * Lazily creates one LoginInfoRepository backed by the private "sdk" shared preferences, using a
 * check-lock-check pattern. Later calls return the same instance, and the context is used only on
 * the first call.
 */
package com.garlador.sdk.old_sdk.provider

import android.content.Context

import com.garlador.sdk.old_sdk.repository.ILoginInfoRepository
import com.garlador.sdk.old_sdk.repository.LoginInfoRepository

class LoginInfoRepositoryProvider{

    companion object {

        private var repository: ILoginInfoRepository? = null

        operator fun get(context: Context): ILoginInfoRepository =
            repository ?: run {
                synchronized(this) {
                    // Checked again inside the lock, so two threads that both passed the first
                    // check still create only one repository.
                    repository ?: run {
                        repository = LoginInfoRepository(
                            preferences = context.getSharedPreferences("sdk", Context.MODE_PRIVATE)
                        )
                        return repository!!
                    }
                }
            }
    }

}
