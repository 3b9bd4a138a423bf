/*
 * Runnable posted by SocketHelperReportMessageListener that shows a fixed "Report sent" toast with
 * the helper's context.
 */
package com.valmeto.chat.socket

import com.valmeto.chat.common.BaseUtils

internal class SocketHelperReportMessageListenerRunnable(private val listener: SocketHelperReportMessageListener) :
    Runnable {

    override fun run() {
        BaseUtils.showToast(
            listener.helper.context,
            "Report sent"
        )
    }
}
