package com.galmera.signature.entity

/**
 * A plain yes/no answer, such as whether the stored token is still valid (checkTokenByRequest).
 */
data class ResultBean(
    val result: Boolean
)
