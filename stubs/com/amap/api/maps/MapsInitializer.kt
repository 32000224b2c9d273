// Stand-in for the AMap map SDK (a map renderer, not rebuilt): records the privacy flags.
package com.amap.api.maps

import android.content.Context

open class AMapPrivacy {
    var isPrivacyShown = false
        private set
    var isPrivacyAgreed = false
        private set

    fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {
        isPrivacyShown = isShow
    }

    fun updatePrivacyAgree(context: Context, isAgree: Boolean) {
        isPrivacyAgreed = isAgree
    }
}

object MapsInitializer : AMapPrivacy()
