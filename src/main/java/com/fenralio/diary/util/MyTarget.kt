/*
 * Wraps myTarget banner and interstitial ads as default methods that implementing classes inherit,
 * each class supplying its own interstitialAd. Banner calls act on a MyTargetView passed in, while
 * interstitial calls act on the shared property: initInterstitialAd attaches a listener and loads,
 * then showInterstitialAd displays it.
 */
package com.fenralio.diary.util

import android.content.Context
import com.my.target.ads.InterstitialAd
import com.my.target.ads.MyTargetView
import com.my.target.common.MyTargetConfig
import com.my.target.common.MyTargetManager

interface MyTarget  {

    /**
     * Supplied by the implementer; when it is null, every interstitial method here does nothing,
     * since each call on it goes through a safe call.
     */
    val interstitialAd: InterstitialAd?

    fun initBannerAd(viewAd: MyTargetView)
    {
            viewAd.load()
            viewAd.setListener(object :  MyTargetView.MyTargetViewListener  {
                override fun  onLoad(view: MyTargetView) {}
                override fun  onNoAd(s: String, view: MyTargetView) {}
                override fun  onShow(view: MyTargetView) {}
                override fun  onClick(view: MyTargetView) {}
            })
    }


    fun destroyBannerAd(viewAd: MyTargetView)
    {
            viewAd.destroy()
    }


    private fun test(target: MyTarget)
    {
        val config = MyTargetConfig.Builder()
            .withTestDevices("")
            .build()

        MyTargetManager.setSdkConfig(config)
    }


    fun initInterstitialAd(context: Context)
    {
            // Every callback is empty, so load results, failures and dismissals are not acted on.
            interstitialAd?.listener = object :  InterstitialAd.InterstitialAdListener  {
                override fun  onLoad(interstitialAd: InterstitialAd) {

                }

                override fun  onNoAd(s: String, interstitialAd: InterstitialAd) {
                }

                override fun  onClick(interstitialAd: InterstitialAd) {

                }

                override fun  onDisplay(interstitialAd: InterstitialAd) {
                }

                override fun  onVideoCompleted(interstitialAd: InterstitialAd) {
                }

                override fun  onDismiss(interstitialAd: InterstitialAd) {

                }
            }
            interstitialAd?.load()
    }

    fun showInterstitialAd()
    {
            interstitialAd?.show()
    }

}
