/*
 * Retrofit declarations for a two-step login lookup: the code from the sign-in step is exchanged
 * for an access token and openid, and those two values then fetch the user's profile. Both calls
 * are suspend functions and must run in a coroutine.
 */
package com.garrilix.mvvm.net

import com.google.gson.annotations.SerializedName
import com.zzxy.httplibrary.HttpManager
import retrofit2.http.GET
import retrofit2.http.Query

/** The WeChat OAuth calls (code -> token -> user info), answered by the backend stand-in. */
interface WechatApi {
    @GET("sns/oauth2/access_token")
    suspend fun getWechatAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): WxAccessToken

    @GET("sns/userinfo")
    suspend fun getWechatUserInfo(@Query("access_token") accessToken: String, @Query("openid") openid: String): WxUserInfo
}

/**
 * access_token is mapped by the annotation; the other fields match their JSON names as they stand.
 */
class WxAccessToken(@SerializedName("access_token") val accessToken: String = "", val openid: String = "")

class WxUserInfo(
    val nickname: String = "",
    val headimgurl: String = "",
    val sex: Int = 0,
    val province: String = "",
    val openid: String = "",
    val city: String = "",
    val unionid: String = ""
)

/**
 * Creates the service through HttpManager's shared instance on every call.
 */
fun networkApi(): WechatApi = HttpManager.getInstance().create(WechatApi::class.java)
