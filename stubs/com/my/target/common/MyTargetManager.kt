// Stand-in for the myTarget ads SDK, which is not served here: keeps the SDK settings.
package com.my.target.common

object MyTargetManager {
    var config: MyTargetConfig? = null
        private set

    @JvmStatic
    fun setSdkConfig(config: MyTargetConfig) {
        this.config = config
    }
}
