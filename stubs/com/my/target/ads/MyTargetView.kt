// Stand-in for the myTarget ads SDK, which is not served here: an empty banner view that reports
// its load to the listener.
package com.my.target.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MyTargetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var listener: MyTargetViewListener? = null

    fun load() {
        listener?.onLoad(this)
    }

    fun setListener(listener: MyTargetViewListener?) {
        this.listener = listener
    }

    fun destroy() {
        listener = null
    }

    interface MyTargetViewListener {
        fun onLoad(view: MyTargetView)
        fun onNoAd(reason: String, view: MyTargetView)
        fun onShow(view: MyTargetView)
        fun onClick(view: MyTargetView)
    }
}
