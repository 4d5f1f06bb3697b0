/*
 * Login failure, built either from a message or a causing throwable.
 */
package com.garlador.sdk.domain.exception

class LoginFailedException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
