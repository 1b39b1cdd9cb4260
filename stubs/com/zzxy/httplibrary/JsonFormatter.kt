// Stand-in for com.zzxy.httplibrary's JsonFormatter: indents a JSON text for reading.
package com.zzxy.httplibrary

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

object JsonFormatter {
    /** Text that is not a JSON object or array comes back unchanged. */
    @JvmStatic
    fun format(json: String?): String = try {
        val element = JsonParser.parseString(json)
        if (element.isJsonObject || element.isJsonArray) GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(element) else json ?: ""
    } catch (e: Exception) {
        json ?: ""
    }
}
