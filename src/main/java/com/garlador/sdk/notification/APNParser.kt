/*
 * Gives provider parsers a shared foreground check. The app counts as foreground only when the
 * keyguard is unlocked and the system lists this process with foreground importance.
 */
package com.garlador.sdk.notification

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.SystemClock

open class APNParser {

    companion object {
        /**
         * Because this is a false constant, every debug dump guarded by isLogEnabled in the
         * subclasses is skipped.
         */
        internal val isLogEnabled: Boolean = false
        const val TAG: String = "GarladorManager"
    }

    /// Returns true when the device is unlocked and this process runs with foreground importance.
    internal fun isAppInForeground(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A locked screen counts as not foreground, whatever the process importance.
        if (keyguardManager.isKeyguardLocked) {
            return false
        }

        if (!isAtLeastLollipop()) {
            SystemClock.sleep(10)
        }
        val myPid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null, and that case falls through to false.
        val runningAppProcessInfoList = activityManager.runningAppProcesses
        if (runningAppProcessInfoList != null) {
            for (processInfo in runningAppProcessInfoList) {
                if (processInfo.pid == myPid) {
                    // Only exact IMPORTANCE_FOREGROUND counts, so IMPORTANCE_VISIBLE, for example,
                    // returns false.
                    return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                }
            }
        }
        return false
    }

    private fun isAtLeastLollipop(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }
}
