/*
 * Bodies for the convert API. Gson names the JSON keys after these properties, so renaming one,
 * such as platform_uid, changes what the server receives.
 */
package com.ushaqi.zhuishushenqi.model

class UserBindInfo {
    var token: String? = null
    var platform_uid: String? = null
    var platform_token: String? = null
    var packageName: String? = null
    var platform_code: String? = null
}

class WithdrawInfo {
    var appName: String? = null
    var packageName: String? = null
    var extData: String? = null
    var token: String? = null
    /**
     * Sent as 0 unless it is set.
     */
    var level = 0
    var withdrawType: String? = null
}

class WithdrawResult(val isSuccessful: Boolean, val msg: String?)
