// Stand-in for the ironSource SDK's banner, which is not served here: MainActivity only names the type.
package com.ironsource.mediationsdk

import android.content.Context
import android.widget.FrameLayout

class IronSourceBannerLayout(context: Context) : FrameLayout(context)
