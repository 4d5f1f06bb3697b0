/*
 * A logout action that takes no arguments and returns nothing.
 */
package com.garlador.sdk.old_sdk.domain.useCase

interface ILogOutUseCase {

    fun onLogout()
}
