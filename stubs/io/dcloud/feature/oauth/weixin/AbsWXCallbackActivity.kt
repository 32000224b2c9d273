// Stand-in for DCloud's WeChat sign-in callback base (a sign-in service, not rebuilt): a plain
// activity.
package io.dcloud.feature.oauth.weixin

import android.app.Activity

open class AbsWXCallbackActivity : Activity()
