package com.alnovan.cn.push

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.alnovan.cn.util.UniAppUtils

class DemoIntentService : GTIntentService() {

    override fun onReceiveServicePid(context: Context, pid: Int) {

    }

    /**
     * 接收透传信息
     */
    override fun onReceiveMessageData(context: Context, msg: GTTransmitMessage) {
        val taskid = msg.taskId
        val messageid = msg.messageId
        // Its bytes are decoded as UTF-8 and only logged; a message without a payload is skipped.
        val payload = msg.payload ?: return
        val data = String(payload, Charsets.UTF_8)
        LogUtils.dTag(TAG, "receiver payload = $data")
    }

    /**
     * 接收cid
     */
    override fun onReceiveClientId(context: Context, clientid: String) {
        LogUtils.eTag(TAG, "push -> clientid = $clientid")
    }

    /**
     * cid 离线上线通知
     */
    override fun onReceiveOnlineState(context: Context, online: Boolean) {
        LogUtils.eTag(TAG, "onReceiveOnlineState -> online = $online")
    }

    /**
     * 各种事件处理回执
     */
    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        val action = cmdMessage.action
    }

    /**
     * 通知到达
     */
    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage) {
        LogUtils.eTag(TAG, "onNotificationMessageArrived -> msg = $msg")
    }


    /**
     * 通知点击
     */
    override fun onNotificationMessageClicked(context: Context, msg: GTNotificationMessage) {
        val payload = msg.payload
        LogUtils.eTag(TAG, "onNotificationMessageClicked -> msg = $payload")
        // A payload containing the text "payload" is parsed as a PushBean JSON object, and only
        // its payload field is forwarded. Any other string is forwarded as is; a notification
        // without a payload forwards nothing.
        if (payload?.contains("payload") == true) {
            val pushBean = GsonUtils.fromJson(payload, PushBean::class.java)
            UniAppUtils.pushMsg(pushBean.payload)
        } else if (payload != null) {
            UniAppUtils.pushMsg(payload)
        }

    }

    /**
     * Both helpers report the task and message ids with a fixed code and return PushManager's
     * result.
     */
    fun pushGtShow( context: Context, taskId:String, messageId:String ): Boolean {
        return PushManager.getInstance().sendFeedbackMessage(context,taskId,messageId,60001)
    }

    fun pushGtClick( context: Context, taskId:String, messageId:String ): Boolean {
        return PushManager.getInstance().sendFeedbackMessage(context,taskId,messageId,60002)
    }
}
