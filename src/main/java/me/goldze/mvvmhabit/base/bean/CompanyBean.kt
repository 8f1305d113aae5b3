/*
 * Data class for one company's record, whose equality, hashCode and copy use all sixteen
 * constructor properties. Only tradeTypeCode is mutable, and reassigning it changes hashCode.
 */
package me.goldze.mvvmhabit.base.bean

data class CompanyBean(
    val businessLicense: String,
    val createDate: Long,
    val creatorId: String,
    val facialInformation: String,
    var tradeTypeCode: String,
    val id: String,
    val isDeleted: Boolean,
    val isDisabled: Boolean,
    val legalPersonId: String,
    val legalPersonIdBack: String,
    val legalPersonIdFront: String,
    val legalPersonName: String,
    val name: String,
    val unifiedSocialCode: String,
    val updateDate: Long,
    val version: Int
)
