/*
 * Starts Firebase, publishes the Application through the static INSTANCE, and then builds the
 * per-user realtime database wrapper, the app-wide Billing object and the AppMetrica session when
 * the process starts. Activities reach billing and realTimeBase through INSTANCE, so they depend
 * on onCreate having run first.
 */
package com.fenralio.diary

import android.app.Application
import com.fenralio.diary.billing.Billing
import com.fenralio.diary.data.remote.RealTimeBaseImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class DiaryApp: Application() {
    lateinit var billing: Billing
        private set

    /**
     * Stays null while FirebaseAuth has no signed-in user, so callers must handle null.
     */
    var realTimeBase: RealTimeBaseImpl? = null
        private set

    companion object {
        lateinit var INSTANCE: DiaryApp
            private set
        private const val API_key = "YOUR_APPMETRICA_API_KEY"
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialised before initRealTimeBase reads FirebaseAuth.
        FirebaseApp.initializeApp(this)
        INSTANCE = this

        initRealTimeBase()
        initBilling()
        activateAppMetrica()
    }

    /**
     * Public, so it can be called again later. It assigns realTimeBase only when FirebaseAuth
     * reports a uid, and with no user it leaves the field as it was.
     */
    fun initRealTimeBase(){
        FirebaseAuth.getInstance().uid?.let { uid ->
            realTimeBase = RealTimeBaseImpl(uid)
        }

    }

    private fun activateAppMetrica() {
        val configuration = YandexMetricaConfig.newConfigBuilder(API_key).apply {
            withLocationTracking(true)
            withStatisticsSending(true)
        }.build()
        YandexMetrica.activate(applicationContext, configuration)
        YandexMetrica.enableActivityAutoTracking(this)
    }

    private fun isFirstActivationAsUpdate(): Boolean = TODO()

    private fun initBilling() {
        billing = Billing(applicationContext)
    }
}
