// Stand-in for the Getui push SDK (a push server, not rebuilt): the messages it hands to
// GTIntentService.
package com.igexin.sdk.message

/** A pass-through message; its payload is the sender's raw bytes. */
class GTTransmitMessage(val taskId: String, val messageId: String, val payload: ByteArray?)

data class GTNotificationMessage(
    val taskId: String,
    val messageId: String,
    val title: String,
    val content: String,
    val payload: String?,
)

class GTCmdMessage(val action: Int)
