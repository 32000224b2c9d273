// Stand-in for DCloud's UniMP SDK (not served here): the settings DCUniMPSDK.initialize takes.
package io.dcloud.feature.sdk

class DCSDKInitConfig private constructor() {
    internal var isCapsule = true
    internal var menuDefFontSize = ""
    internal var menuDefFontColor = ""
    internal var menuDefFontWeight = ""
    internal var isEnableBackground = true
    internal var isUniMPFromRecents = true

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
