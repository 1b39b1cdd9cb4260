/*
 * Ordinals run from 0 to 3 in declaration order, so reordering the entries changes every error
 * code.
 */
package com.garrilix.common.constant

/** Kinds of withdrawal follow-up requests; a request error's code is one of their ordinals. */
enum class ModelRequestType {
    NEW_YI_DUN_VERIFY_MODEL,
    NEW_USER_AUTH_MODEL,
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    NEW_TI_XIAN_MODEL
}
