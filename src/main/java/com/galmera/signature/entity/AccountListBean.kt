package com.galmera.signature.entity

/**
 * The accounts registered under one real name and ID number (listRealNameAccount).
 */
data class AccountListBean(
    val list: List<ListDTO>
) {
    /**
     * One account. prohibitStatus 1 means the account is disabled; createDate is a millisecond
     * timestamp.
     */
    data class ListDTO(
        val id: String,
        val nickname: String,
        val mobile: String,
        val email: String,
        val photo: String,
        val prohibitStatus: Int,
        val createDate: Long
    )
}
