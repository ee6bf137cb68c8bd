/*
 * Logs info lines under a tag fixed once, as LogUtils.tag(t).i(msg).
 */
package com.zm.common.util

import android.util.Log

object LogUtils {
    fun tag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun i(msg: String) = Log.i(tag, msg)
    }
}
