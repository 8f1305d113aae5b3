package me.goldze.mvvmhabit.base.bean

/**
 * The envelope of every server answer. On the wire `object` holds the payload, encrypted unless
 * encryption is off; once decrypted the payload is itself an ObjBean whose code is "20000" on
 * success and whose data holds the result.
 */
class ObjBean<T>(
        val code: String = "",
        val data: T? = null,
        val `object`: String = ""
)
