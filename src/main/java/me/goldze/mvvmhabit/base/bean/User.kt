/*
 * Holds one user's account record: identity documents, contact details, face-login setting and
 * record metadata, with editable profile fields declared var.
 */
package me.goldze.mvvmhabit.base.bean

/**
 * Only email, idNumber, mobile and realName may be null, and they default to null when omitted.
 */
data class User(
        val createDate: Long,
        val deviceId: String,
        var email: String? = null, //邮箱地址
        val facialInformation: String,//面部信息
        var tradeTypeCode: String,
        val id: String,
        val idCardBack: String,//身份证反面
        val idCardFront: String,//身份证正面
        val idNumber: String? = null, //身份证号码
        var isOpenFaceLogin: Boolean,//是否开启面部扫描登录
        val isDeleted: Boolean,
        val isDisabled: Boolean,
        val manner: String,
        var mobile: String? = null, //手机号码
        var nickname: String,
        var photo: String, //头像
        var realName: String? = null, //真实姓名
        var sex: Int, //性别
        val updateDate: Long,
        val version: Int
)
