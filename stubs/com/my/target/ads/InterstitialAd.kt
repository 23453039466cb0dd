// Stand-in for the myTarget ads SDK, which is not served here: an interstitial that reports its
// load and, once loaded, its display to the listener.
package com.my.target.ads

import android.content.Context

class InterstitialAd(slotId: Int, context: Context) {
    var listener: InterstitialAdListener? = null
    private var isLoaded = false

    fun load() {
        isLoaded = true
        listener?.onLoad(this)
    }

    fun show() {
        if (isLoaded) listener?.onDisplay(this)
    }

    interface InterstitialAdListener {
        fun onLoad(ad: InterstitialAd)
        fun onNoAd(reason: String, ad: InterstitialAd)
        fun onClick(ad: InterstitialAd)
        fun onDisplay(ad: InterstitialAd)
        fun onVideoCompleted(ad: InterstitialAd)
        fun onDismiss(ad: InterstitialAd)
    }
}
