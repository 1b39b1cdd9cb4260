/*
 * Builds the header map and the signed form body for every request. makePostData drops null
 * values, adds ts and then sign. sign is computed over the sorted key=value pairs with sign itself
 * left out, so the timestamp is covered by the signature.
 */
package com.garrilix.common.network

import unnamed.AppVersion
import unnamed.ReloadManager
import java.security.MessageDigest
import java.util.TreeMap

/** Builds request headers and signed form bodies for the backend. */
object NetworkUtils {
    /** Drops null values and adds a timestamp and an MD5 signature over the sorted key=value pairs. */
    fun makePostData(params: TreeMap<String, String?>): Map<String, String> {
        val map = TreeMap<String, String>()
        // A null value drops its key altogether rather than sending an empty value.
        params.forEach { (k, v) -> if (v != null) map[k] = v }
        map["ts"] = System.currentTimeMillis().toString()
        // ts has to be set before this line so that the signature covers it.
        map["sign"] = sign(map)
        return map
    }

    /**
     * For example, {b=2, a=1, ts=5} signs "a=1&b=2&ts=5". An existing sign entry is skipped, so
     * signing a body twice gives the same result.
     */
    fun sign(params: Map<String, String>): String =
        md5(params.entries.filter { it.key != "sign" }.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value}" })

    /**
     * The text is hashed as bytes in the platform's default charset. Java's formatter turns each
     * byte, negative ones included, into two lowercase hex digits, for example -1 into "ff", so
     * the result is always 32 characters.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** withUser adds the user's uid; noCache asks that no cache answers. */
    fun makeHeader(withUser: Boolean, noCache: Boolean): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["version"] = AppVersion.versionCode().toString()
        // When no uid has been read, the header is left out instead of being sent empty.
        if (withUser) ReloadManager.getInstance().readUid()?.let { headers["uid"] = it }
        if (noCache) headers["Cache-Control"] = "no-cache"
        return headers
    }

    fun makePayOrderInfo(
        money: String?, payType: String?, goodsId: String?, payChannel: String?, actionType: String?, isAgreement: String?
    ): Map<String, String> = makePostData(
        TreeMap<String, String?>().apply {
            // A missing uid or any null argument is simply left out of the body, because
            // makePostData drops nulls.
            put("uid", ReloadManager.getInstance().readUid())
            put("money", money)
            put("pay_type", payType)
            put("goods_id", goodsId)
            put("pay_channel", payChannel)
            put("action_type", actionType)
            put("is_agreement", isAgreement)
        }
    )

    /** The body that asks for a new uid: a device id made once per install. */
    fun makeUid(): Map<String, String> = makePostData(TreeMap<String, String?>().apply { put("device_id", ReloadManager.getInstance().deviceId()) })
}
