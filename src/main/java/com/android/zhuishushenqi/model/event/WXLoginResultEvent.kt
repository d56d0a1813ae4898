/*
 * Carries a WeChat login's uid and access token from the login callback to bus subscribers.
 */
package com.android.zhuishushenqi.model.event

class SocialLoginUserInfo(private val uid: String, private val accessToken: String) {
    fun getUid() = uid
    fun getAccessToken() = accessToken
}

class WXLoginResultEvent(val socialLoginUserInfo: SocialLoginUserInfo)
