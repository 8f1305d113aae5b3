/*
 * Immutable value holder for a name, a registration number and a person.
 */
package com.example.module_my.bean

data class LicenseBean(val name:String,val regNum:String,val person:String) {
}
