/*
 * Mutable wrapper holding one LoginModel, which can be replaced through its var.
 */
package com.galmera.signature.entity

data class LatestBean(
    var loginModel:LoginModel
)
