package com.pritator.hlj.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import com.alibaba.android.arouter.launcher.ARouter
import com.pritator.hlj.base.bean.param.register.ApplyCardParam
import com.pritator.hlj.base.utils.DBFunctionUtil
import com.pritator.hlj.base.utils.OkGoManager
import java.util.UUID

/**
 * The application: holds the signed-in user's session values (token, ID number, account name),
 * the device id sent with every request, and the card application being filled in.
 */
class JinLinApp : Application() {

    /** Set after registration so the login screen signs in with the new account by itself. */
    var isCanAutoLogin: Boolean = false
    var autoLoginSFZH: String? = ""
    var autoLoginPWD: String? = ""

    /** The picture just taken, handed from the camera screens to the confirm screens. */
    @JvmField
    var insertPicture: Bitmap? = null

    /** The card application being filled in. */
    var mApplyCardParam: ApplyCardParam = ApplyCardParam()

    fun getInsertPicture(): Bitmap? = insertPicture

    fun setInsertPicture(bitmap: Bitmap?) {
        insertPicture = bitmap
    }

    /**
     * Drops the pictures the card application holds, so they can be freed when the user is back
     * on the main screen.
     */
    fun setApplyCardParamSetImageNull() {
        mApplyCardParam.show_card_back_bitmap = null
        mApplyCardParam.show_card_right_bitmap = null
        mApplyCardParam.show_card_selfie_bitmap = null
        insertPicture = null
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        context = this
        mDeviceId = loadDeviceId()
        ARouter.init(this)
        // Builds the shared HTTP client.
        OkGoManager.getInstance()
        DBFunctionUtil.init(this)
    }

    /**
     * The Android id when the system gives one, else a random id created once and kept in the
     * preferences, so the value stays the same across starts.
     */
    @SuppressLint("HardwareIds")
    private fun loadDeviceId(): String {
        val preferences = getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE)
        val saved = preferences.getString(DEVICE_ID_KEY, null)
        if (!saved.isNullOrEmpty()) {
            return saved
        }
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = if (androidId.isNullOrEmpty()) UUID.randomUUID().toString() else androidId
        preferences.edit().putString(DEVICE_ID_KEY, deviceId).apply()
        return deviceId
    }

    companion object {
        private const val DEVICE_PREFERENCES = "device_info"
        private const val DEVICE_ID_KEY = "device_id"

        private var application: JinLinApp? = null
        private var login: Boolean = false

        val instance: JinLinApp
            @JvmName("instanceProperty") get() = application
                ?: throw IllegalStateException("JinLinApp has not been created yet")

        fun getInstance(): JinLinApp = instance

        @JvmField
        var context: Context? = null

        @JvmStatic
        fun getContext(): Context? = context

        /** Token returned by the login, sent with the requests that need a signed-in user. */
        @JvmField
        var mTokenId: String? = null

        fun getMTokenId(): String? = mTokenId

        @JvmField
        var mDeviceId: String = ""

        fun getMDeviceId(): String = mDeviceId

        /** ID number of the signed-in user. */
        @JvmField
        var sfzh: String? = null

        @JvmStatic
        fun getSfzh(): String? = sfzh

        @JvmField
        var accountName: String? = null

        @JvmStatic
        fun getAccountName(): String? = accountName

        /** Which way the card application was entered: 1 from the Mine tab, 2 from the card screen. */
        @JvmField
        var istype: Int = 0

        @JvmStatic
        fun getIstype(): Int = istype

        @JvmStatic
        fun setIstype(type: Int) {
            istype = type
        }

        @JvmStatic
        fun isLogin(): Boolean = login

        @JvmStatic
        fun setLogin(isLogin: Boolean) {
            login = isLogin
        }
    }
}
