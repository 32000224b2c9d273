// Stand-in for DCloud's UniMP SDK (not served here): the settings DCUniMPSDK.initialize takes.
// The stand-in draws no capsule menu and keeps no recents, so the builder takes the settings and
// drops them.
package io.dcloud.feature.sdk

class DCSDKInitConfig private constructor() {
    class Builder {
        fun setCapsule(capsule: Boolean) = this
        fun setMenuDefFontSize(size: String) = this
        fun setMenuDefFontColor(color: String) = this
        fun setMenuDefFontWeight(weight: String) = this
        fun setEnableBackground(enable: Boolean) = this
        fun setUniMPFromRecents(fromRecents: Boolean) = this
        fun build() = DCSDKInitConfig()
    }
}
