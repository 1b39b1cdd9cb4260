/*
 * Holds a payment result read by Gson from the JSON keys type, state and errorMsg.
 */
package com.brivalio.v.show.web

import com.google.gson.annotations.SerializedName

class H5PayResult(
    @SerializedName("type")
    var type: String,
    @SerializedName("state")
    var state: Int,
    @SerializedName("errorMsg")
    var errorMsg: String? = null,
)
