/*
 * Records whether the welcome pages were completed; needShow stays true until setShowState(true),
 * because an unset key reads as false.
 */
package com.alnovan.cn.launcher

import com.blankj.utilcode.util.SPStaticUtils

class LauncherManager {

    enum class Tag {
        IS_SHOW_LAUNCHER_FIRST,
    }

    companion object {
        fun setShowState(state: Boolean) = SPStaticUtils.put(Tag.IS_SHOW_LAUNCHER_FIRST.name, state)
        fun needShow(): Boolean =
            SPStaticUtils.getBoolean(Tag.IS_SHOW_LAUNCHER_FIRST.name, false).not()
    }
}
