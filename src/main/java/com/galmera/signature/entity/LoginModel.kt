/*
 * Immutable value class of eleven fields: ids, device and user strings, Long timestamps, two
 * flags, and a numeric count and version.
 */
package com.galmera.signature.entity

data class LoginModel(
    val count: Double,
    val createDate: Long,
    val deviceId: String,
    val id: String,
    val isDeleted: Boolean,
    val isDisabled: Boolean,
    val title: String,
    val deviceType: String,
    val updateDate: Long,
    val userId: String,
    val version: Double
)
