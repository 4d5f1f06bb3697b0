// Stand-in for OneSignal's activity that opens a clicked push: a plain Activity under its package and name.
package com.onesignal.notifications.activities

import android.app.Activity

class NotificationOpenedActivity : Activity()
