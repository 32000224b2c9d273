/*
 * Subclasses the push SDK's PushService without adding any behaviour.
 */
package com.alnovan.cn.push

import com.igexin.sdk.PushService

class DemoPushService : PushService()
