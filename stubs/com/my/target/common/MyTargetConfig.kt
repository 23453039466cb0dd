// Stand-in for the myTarget ads SDK, which is not served here: the SDK settings.
package com.my.target.common

class MyTargetConfig private constructor(val testDevices: String?) {
    class Builder {
        private var testDevices: String? = null

        fun withTestDevices(testDevices: String?): Builder {
            this.testDevices = testDevices
            return this
        }

        fun build() = MyTargetConfig(testDevices)
    }
}
