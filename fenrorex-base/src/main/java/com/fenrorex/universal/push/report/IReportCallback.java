package com.fenrorex.universal.push.report;

import com.fenrorex.universal.entity.push.ReportReply;

/**
 * Told the outcome of a device report: the HTTP status (-1 when no answer came) and the reply.
 */
public interface IReportCallback {

    void onReport(int code, ReportReply reply);
}
