// Stand-in for React Native's ReactContext: the Context a bridge module is given.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base)
