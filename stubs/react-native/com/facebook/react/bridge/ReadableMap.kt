// Stand-in for React Native's bridge map (JNI-backed in React Native, which cannot run on this JVM).
package com.facebook.react.bridge

interface ReadableMap {
    fun getString(name: String): String?

    fun getDouble(name: String): Double
}
