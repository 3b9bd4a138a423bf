/*
 * Gson model mapping messageId and reportedBy to snake_case JSON names, while user keeps its own
 * name.
 */
package com.valmeto.chat.common.model

import com.google.gson.annotations.SerializedName

class ReportMessageModel {
        var user: String = ""
        @SerializedName("message_id")
        var messageId: String = ""
        @SerializedName("reported_by")
        var reportedBy: String = ""
}
