/*
 * Keeps user, device and settings values in one private SharedPreferences file and exposes each
 * value as a Kotlin property. Each property pairs a private delegate, built by a PrefDelegates
 * factory, with a public var that delegates to it. The delegate reads or writes the entry whose
 * key is that property's own name. The delegates hold no cached values, so every read goes to the
 * store and every assignment is queued with apply(). Within one process, instances opened with the
 * same name get the same SharedPreferences object, so a write through one instance is visible to
 * reads through another.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

//获取人员信息
class InfoPreferences(context: Context, name: String) {


    /**
     * The name passed to the constructor selects the preferences file, and MODE_PRIVATE limits it
     * to this app. The delegates reach it only through thisRef when a property is accessed, never
     * during construction.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Only phone defaults to an empty string; every other string property defaults to null.
     * Android treats putString with null as a removal, so assigning null to phone and then reading
     * it gives "" rather than null.
     */
    private val phoneProp = PrefDelegates.string("")
    var phone: String? by phoneProp
    private val firstProp = PrefDelegates.boolean()
    var first: Boolean by firstProp

    private val tokenProp = PrefDelegates.string()
    var token: String? by tokenProp

    private val devicesIdProp = PrefDelegates.string()
    var devicesId: String? by devicesIdProp
    private val noticeContentProp = PrefDelegates.string()
    var noticeContent: String? by noticeContentProp
    private val cpypositionProp = PrefDelegates.int()
    var cpyposition: Int by cpypositionProp
    private val cpyidProp = PrefDelegates.string()
    var cpyid: String? by cpyidProp
    private val timeStringProp = PrefDelegates.long()
    var timeString: Long by timeStringProp

    private val contractpasswordProp = PrefDelegates.string()
    var contractpassword: String? by contractpasswordProp
    private val timeTeach1Prop = PrefDelegates.long()
    var timeTeach1: Long by timeTeach1Prop

    private val teach1Prop = PrefDelegates.string()
    var teach1: String? by teach1Prop
    private val timeTeach2Prop = PrefDelegates.long()
    var timeTeach2: Long by timeTeach2Prop

    private val teach2Prop = PrefDelegates.string()
    var teach2: String? by teach2Prop
    private val orderNumberProp = PrefDelegates.string()
    var orderNumber: String? by orderNumberProp
    /**
     * This one defaults to true while every other Boolean here defaults to false, so an unset key
     * reads as true.
     */
    private val phone_state_permisProp = PrefDelegates.boolean(true)
    //读取设备识别码 权限
    var phone_state_permis: Boolean by phone_state_permisProp
    private val POST_NOTIFICATIONSProp = PrefDelegates.boolean()
    //通知权限
    var POST_NOTIFICATIONS: Boolean by POST_NOTIFICATIONSProp
    private val POST_NOTIFICATIONS2Prop = PrefDelegates.boolean()
    var POST_NOTIFICATIONS2: Boolean by POST_NOTIFICATIONS2Prop
    private val noticeNumProp = PrefDelegates.int()
    //未读通知消息
    var noticeNum: Int by noticeNumProp
    private val companiesProp = PrefDelegates.int()
    //公司个数
    var companies: Int by companiesProp
    private val permissionItemDetailsProp = PrefDelegates.string()
    var permissionItemDetails: String? by permissionItemDetailsProp
    private val shpProp = PrefDelegates.string()
    var shp: String? by shpProp
    private val qzpProp = PrefDelegates.string()
    var qzp: String? by qzpProp
    private val item_detailsProp = PrefDelegates.string()
    var item_details: String? by item_detailsProp
    private val feedbackProp = PrefDelegates.string()
    var feedback: String? by feedbackProp

    private val imageURLProp = PrefDelegates.string()
    var imageURL: String? by imageURLProp
    private val scanItProp = PrefDelegates.boolean()
    var scanIt: Boolean by scanItProp  //开启扫码
    private val newItProp = PrefDelegates.boolean()
    var newIt: Boolean by newItProp  //开启新单
    private val updateItProp = PrefDelegates.boolean()
    var updateIt: Boolean by updateItProp  //开启强制更新
    private val cameraItProp = PrefDelegates.boolean()
    var cameraIt: Boolean by cameraItProp  //开启相机
    private val pictureItProp = PrefDelegates.boolean()
    var pictureIt: Boolean by pictureItProp  //开启图库

    private val realnameProp = PrefDelegates.string()
    var realname: String? by realnameProp  //真实姓名
    private val idcardProp = PrefDelegates.string()
    var idcard: String? by idcardProp  //身份证号
    private val photoProp = PrefDelegates.string()
    var photo: String? by photoProp //人脸
    private val operatorIdProp = PrefDelegates.string()
    var operatorId: String? by operatorIdProp
    private val isOpenFaceLoginProp = PrefDelegates.boolean()
    var isOpenFaceLogin: Boolean by isOpenFaceLoginProp


    private val newDownProp = PrefDelegates.boolean()
    var newDown: Boolean by newDownProp

    private val channelProp = PrefDelegates.string()
    var channel: String? by channelProp

    private val twjcProp = PrefDelegates.boolean()
    var twjc: Boolean by twjcProp  //实时拍照弹窗

    private val pcFaceProp = PrefDelegates.string()
    var pcFace: String? by pcFaceProp

    private val environmentProp = PrefDelegates.int()
    var environment: Int by environmentProp

    /**
     * These factories pick the delegate class for a value type and fix its default. A delegate
     * stores no key of its own; the key comes from property.name on each call. Renaming a var
     * therefore leaves values saved under the old name unreachable. Changing a property's type but
     * keeping its name makes the typed getter throw ClassCastException on an entry written with
     * the old type.
     */
    object PrefDelegates {
        fun boolean(defaultValue: Boolean = false):
                PrefDelegate<
                        InfoPreferences, Boolean> =
            BooleanPref(
                defaultValue
            )

        fun float(defaultValue: Float = 0f):
                PrefDelegate<
                        InfoPreferences, Float> =
            FloatPref(
                defaultValue
            )

        fun string(defaultValue: String? = null):
                PrefDelegate<
                        InfoPreferences, String?> =
            StringPref(
                defaultValue
            )

        /**
         * Every Int property in this class uses the default 0, which IntPref unboxes with !! on
         * each read.
         */
        fun int(defaultValue: Int? = 0):
                PrefDelegate<
                        InfoPreferences, Int> =
            IntPref(
                defaultValue
            )

        fun setString(defaultValue: Set<String>? = null):
                PrefDelegate<
                        InfoPreferences, Set<String>?>
                =
            StringSetPref(
                defaultValue
            )

        fun long(defaultValue: Long = 0L):
                PrefDelegate<
                        InfoPreferences, Long> =
            LongPref(
                defaultValue
            )


        class BooleanPref(
            private val defaultValue: Boolean
        ) : PrefDelegate<InfoPreferences, Boolean> {
            // Returns the stored flag, or defaultValue when the key has never been written or has
            // been removed.
            override fun getValue(thisRef: InfoPreferences, property: KProperty<*>): Boolean {
                return thisRef.prefs.getBoolean(property.name, defaultValue)
            }

            override fun setValue(
                thisRef: InfoPreferences,
                property: KProperty<*>, value: Boolean
            ) {
                 // apply() updates the in-memory map at once, so the next read sees the new value.
                 // It writes to disk in the background and reports no failure, unlike commit(),
                 // which blocks and returns a result.
                 thisRef.prefs.edit().putBoolean(property.name, value).apply()
            }
        }

        class FloatPref(
            private val defaultValue: Float
        ) : PrefDelegate<InfoPreferences, Float> {
            override fun getValue(thisRef: InfoPreferences, property: KProperty<*>): Float {
                return thisRef.prefs.getFloat(property.name, defaultValue)
            }

            override fun setValue(
                thisRef: InfoPreferences,
                property: KProperty<*>, value: Float
            ) {
                 thisRef.prefs.edit().putFloat(property.name, value).apply()
            }
        }

        class IntPref(
            private val defaultValue: Int?
        ) : PrefDelegate<InfoPreferences, Int> {
            override fun getValue(thisRef: InfoPreferences, property: KProperty<*>): Int {
                return thisRef.prefs.getInt(property.name, defaultValue!!)
            }

            override fun setValue(
                thisRef: InfoPreferences,
                property: KProperty<*>, value: Int
            ) {
                 thisRef.prefs.edit().putInt(property.name, value).apply()
            }
        }

        class LongPref(
            private val defaultValue: Long
        ) : PrefDelegate<InfoPreferences, Long> {
            override fun getValue(thisRef: InfoPreferences, property: KProperty<*>): Long {
                // Long properties such as timeTeach1 and timeString read 0 until they are first
                // assigned, because long() defaults to 0L.
                return thisRef.prefs.getLong(property.name, defaultValue)
            }

            override fun setValue(
                thisRef: InfoPreferences,
                property: KProperty<*>, value: Long
            ) {
                 thisRef.prefs.edit().putLong(property.name, value).apply()
            }
        }

        class StringPref(
            private val defaultValue: String?
        ) : PrefDelegate<InfoPreferences, String?> {
            /**
             * The return type is inferred as String? from getString. Null comes back only when the
             * key is absent and the default is null.
             */
            override fun getValue(thisRef: InfoPreferences, property: KProperty<*>) =
                thisRef
                    .prefs.getString(
                        property.name, defaultValue
                    )

            override fun setValue(
                thisRef: InfoPreferences,
                property: KProperty<*>, value: String?
            ) {
                 // Passing null removes the key, so a later read falls back to defaultValue
                 // instead of returning a stored null.
                 thisRef.prefs.edit().putString(property.name, value).apply()
            }
        }

        class StringSetPref(
            private val defaultValue: Set<String>?
        ) : PrefDelegate<InfoPreferences, Set<String>?> {
            /**
             * Android forbids modifying the Set returned here, so a changed set must be assigned
             * back through setValue rather than edited in place.
             */
            override fun getValue(thisRef: InfoPreferences, property: KProperty<*>) =
                thisRef
                    .prefs.getStringSet(
                        property.name, defaultValue
                    )

            override fun setValue(
                thisRef: InfoPreferences, property: KProperty<*>,
                value: Set<String>?
            ) {
                 // As with putString, passing null removes the key, so later reads return
                 // defaultValue.
                 thisRef.prefs.edit().putStringSet(property.name, value).apply()
            }
        }


    }


}
