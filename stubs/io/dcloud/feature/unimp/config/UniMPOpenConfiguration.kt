// Stand-in for DCloud's UniMP SDK (not served here): how a mini-program is opened.
package io.dcloud.feature.unimp.config

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView
import org.json.JSONObject

class UniMPOpenConfiguration {
    var splashClass: Class<out IDCUniMPAppSplashView>? = null
    var extraData = JSONObject()
}
