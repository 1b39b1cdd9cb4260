/*
 * did defaults to an empty string when it is left out.
 */
package com.garrilix.common.bean

class BottomADParam(val isDialog: Boolean, val module_type: String, val did: String = "")
