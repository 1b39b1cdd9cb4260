/*
 * Lets helper-package callers use ToastUtil under this name.
 */
package com.garrilix.common.helper

typealias ToastHelper = unnamed.ToastUtil
