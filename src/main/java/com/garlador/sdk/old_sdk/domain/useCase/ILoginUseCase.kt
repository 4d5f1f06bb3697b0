/*
 * Login contract: it returns the login result or throws LoginFailedException.
 */
package com.garlador.sdk.old_sdk.domain.useCase

import com.garlador.sdk.domain.ILoginMetadata
import com.garlador.sdk.domain.ILoginResult
import com.garlador.sdk.domain.exception.LoginFailedException

interface ILoginUseCase {

    @Throws(LoginFailedException::class)
    fun onLogin(loginMetadata: ILoginMetadata): ILoginResult
}
