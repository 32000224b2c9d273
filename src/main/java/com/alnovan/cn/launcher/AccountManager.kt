/*
 * Keeps login state, user id and privacy-agreement state in shared preferences through
 * SPStaticUtils, with each Tag constant's name as the key. It also keeps the push SDK alias and
 * the map and location SDKs in step with those values. Every member sits in the companion object,
 * so callers use it statically and all state lives in preferences rather than in instances.
 */
package com.alnovan.cn.launcher

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.igexin.sdk.PushManager

class AccountManager {
    /**
     * Each constant's name is a preference key, so renaming one makes values already stored
     * unreadable.
     */
    enum class Tag {
        IS_LOGIN,
        SHOW_PRIVACY,
        USER_ID,
    }

    interface Callback {
        /**
         * 登录后回调
         */
        fun login() {}

        /**
         * 退出后回调
         */
        fun logout() {}
    }

    companion object {
        /**
         * app 是否登录过
         * @return Boolean true 说明已经登录过
         */
        fun isSignIn(): Boolean = SPStaticUtils.getBoolean(Tag.IS_LOGIN.name)

        /**
         * 登录
         * @param userId String
         */
        fun setLogin(userId: String, callback: Callback?) {
            SPStaticUtils.put(Tag.IS_LOGIN.name, true)
            setUserId(userId)
            // The user id becomes the push alias so pushes can target this user; the optional
            // callback runs only after all state is written.
            PushManager.getInstance().bindAlias(Utils.getApp(), userId)
            callback?.login()
        }

        /**
         * 退出
         */
        fun logout(callback: Callback?) {
            SPStaticUtils.put(Tag.IS_LOGIN.name, false)
            // The id is read before it is cleared because the alias unbind below needs the old
            // value.
            val userId = getUserId()
            setUserId("")
            PushManager.getInstance().unBindAlias(Utils.getApp(), userId, true)
            callback?.logout()
            LogUtils.eTag("logout", "退出")
        }

        /**
         * 获取登录id
         */
        @JvmStatic
        fun getUserId(): String = SPStaticUtils.getString(Tag.USER_ID.name, "")

        /**
         * 设置登录id
         */
        @JvmStatic
        fun setUserId(userId: String) = SPStaticUtils.put(Tag.USER_ID.name, userId)

        /**
         * 是否同意协议
         * @return Boolean true 同意
         */
        fun isShowPrivacy(): Boolean = SPStaticUtils.getBoolean(Tag.SHOW_PRIVACY.name, false)

        /**
         * 设置隐私协议是否同意
         * @param showPrivacy Boolean true 同意
         */
        fun setShowPrivacy(context: Context, showPrivacy: Boolean) {
            // Both the map and the location SDK are told the privacy notice was shown and whether
            // the user agreed; the flag is persisted after them.
            MapsInitializer.updatePrivacyShow(context, true, true)
            MapsInitializer.updatePrivacyAgree(context, showPrivacy)
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, showPrivacy)
            SPStaticUtils.put(Tag.SHOW_PRIVACY.name, showPrivacy)
        }
    }
}
