// Stand-in for React Native's bridge map (JNI-backed in React Native, which cannot run on this JVM):
// a plain map.
package com.facebook.react.bridge

class WritableNativeMap : WritableMap {
    private val values = HashMap<String, Any?>()

    override fun getString(name: String): String? = values[name] as String?

    override fun getDouble(name: String): Double = values[name] as Double

    override fun putString(key: String, value: String?) {
        values[key] = value
    }

    override fun putDouble(key: String, value: Double) {
        values[key] = value
    }
}
