package com.galmera.signature.entity

/**
 * The extras of a push notification: object is the message payload (encrypted in release
 * builds), read as a PushMessageBean.
 */
data class PushBean(
    val `object`: String? = null,
    val type: String? = null,
    val pushTypeId: Int = 0
)
