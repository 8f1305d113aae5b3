package com.galmera.signature.entity

/**
 * The contract a push notification is about. initFileSize may be missing; then fileSize is the
 * size to use.
 */
data class PushMessageBean(
    val contractId: String? = null,
    val contractName: String? = null,
    val creatorNowStatus: String? = null,
    val enterpriseName: String? = null,
    val fileSize: Long = 0,
    val initFileSize: Long? = null
)
