// Stand-in for React Native's bridge map (JNI-backed in React Native, which cannot run on this JVM).
package com.facebook.react.bridge

interface WritableMap : ReadableMap {
    fun putString(key: String, value: String?)

    fun putDouble(key: String, value: Double)
}
