/*
 * Generic response envelope holding a string code, a payload of type T and a message.
 */
package me.goldze.mvvmhabit.base.bean

class BaseResp<T> (
              val code: String,
              val data: T,
              val message: String)
