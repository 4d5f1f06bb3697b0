package com.garlador.sdk.domain

/**
 * The result of a login: the subscriber id the backend assigned.
 */
interface ILoginResult {
    val hashedSubscriberId: Long
}
