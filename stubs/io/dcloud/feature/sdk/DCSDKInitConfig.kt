// Stand-in for DCloud's UniMP SDK (not served here): the settings DCUniMPSDK.initialize takes.
package io.dcloud.feature.sdk

class DCSDKInitConfig private constructor() {
    var isCapsule = true
        private set
    var menuDefFontSize = ""
        private set
    var menuDefFontColor = ""
        private set
    var menuDefFontWeight = ""
        private set
    var isEnableBackground = true
        private set
    var isUniMPFromRecents = true
        private set

    class Builder {
        private val config = DCSDKInitConfig()

        fun setCapsule(capsule: Boolean) = apply { config.isCapsule = capsule }
        fun setMenuDefFontSize(size: String) = apply { config.menuDefFontSize = size }
        fun setMenuDefFontColor(color: String) = apply { config.menuDefFontColor = color }
        fun setMenuDefFontWeight(weight: String) = apply { config.menuDefFontWeight = weight }
        fun setEnableBackground(enable: Boolean) = apply { config.isEnableBackground = enable }
        fun setUniMPFromRecents(fromRecents: Boolean) = apply { config.isUniMPFromRecents = fromRecents }
        fun build() = config
    }
}
