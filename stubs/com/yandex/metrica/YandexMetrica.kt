// Stand-in for the AppMetrica SDK, which is not served here: instead of sending statistics it
// logs each resumed activity.
package com.yandex.metrica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

object YandexMetrica {
    private const val TAG = "AppMetrica"

    var config: YandexMetricaConfig? = null
        private set

    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Nothing is reported before activate or with statistics sending off.
                if (config?.statisticsSending == true) Log.i(TAG, "Resumed ${activity.javaClass.name}")
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
