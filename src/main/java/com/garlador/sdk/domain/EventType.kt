/*
 * Event kinds, each with its string form in type.
 */
package com.garlador.sdk.domain

enum class EventType(val type: String) {
    LOGIN("LOGIN"),
    /**
     * Unlike LOGIN, this type string differs from the constant name.
     */
    EMIT_EVENT("Emit event");
}
