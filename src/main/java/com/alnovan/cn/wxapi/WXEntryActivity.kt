package com.alnovan.cn.wxapi

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity

//接收微信官方回调
class WXEntryActivity : AbsWXCallbackActivity() {
}
