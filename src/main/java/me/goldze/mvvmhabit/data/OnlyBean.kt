/*
 * Holds a token and a mobile string, both mutable and starting empty.
 */
package me.goldze.mvvmhabit.data

class OnlyBean {
    var token: String = ""
    var mobile: String = ""
}
