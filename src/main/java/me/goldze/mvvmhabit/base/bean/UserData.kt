/*
 * Bundles a session's user, enterprise, auth, token and counters into one Serializable object.
 */
package me.goldze.mvvmhabit.base.bean

import java.io.Serializable

/**
 * Every field has a default, so UserData() gives isLogin true and comboPersonalStyle -1.
 */
data class UserData(
        var user: User? = null,
        var enterprise: CompanyBean? = null,
        var userEnterpriseId: String? = null,
        var auth: String? = null,
        var token: String? = null,
        var comboSurplus: Double= 0.0, //剩余容量
        var notReadInfo: Int = 0,//未读信息数
        var comboPersonalStyle: Int? = -1, //个人套餐样式
        var isLogin: Boolean = true
): Serializable
