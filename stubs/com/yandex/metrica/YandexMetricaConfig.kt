// Stand-in for the AppMetrica SDK, which is not served here: the analytics settings.
package com.yandex.metrica

class YandexMetricaConfig private constructor(
    val apiKey: String,
    val locationTracking: Boolean,
    val statisticsSending: Boolean) {

    class Builder(private val apiKey: String) {
        private var locationTracking = false
        /**
         * This stays off unless withStatisticsSending(true) is called, whereas AppMetrica sends
         * statistics by default.
         */
        private var statisticsSending = false

        fun withLocationTracking(enabled: Boolean): Builder {
            locationTracking = enabled
            return this
        }

        fun withStatisticsSending(enabled: Boolean): Builder {
            statisticsSending = enabled
            return this
        }

        fun build() = YandexMetricaConfig(apiKey, locationTracking, statisticsSending)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
