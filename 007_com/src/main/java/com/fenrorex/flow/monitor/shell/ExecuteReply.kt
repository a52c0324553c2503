/*
 * Command result: a state code, which callers treat as success when 0, with optional reply and
 * error text.
 */
package com.fenrorex.flow.monitor.shell

data class ExecuteReply(val state: Int,
           val reply: String? = null,
           val error: String? = null) {
}
