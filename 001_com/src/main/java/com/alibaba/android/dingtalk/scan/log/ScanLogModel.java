/*
 * Holds the outcome of one scan and turns it into an org.json tree. toJson copies the top-level
 * flag and strings, then, only when result is set, nests P0FailNo and a failDetail array built
 * from ScanItemLog entries, each with its own errorInfo array of ScanErrorInfo objects. Null list
 * elements are skipped, and a null list leaves its key out.
 */
package com.alibaba.android.dingtalk.scan.log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScanLogModel {
    public ScanLogModel$ScanLogResult result;
    public boolean success;
    public String errorCode;
    public String errorMessage;
    public String scanType;
    public String scanStatus;

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // In org.json, put with a null value removes the key, so a null errorCode, errorMessage,
        // scanType or scanStatus is absent from the output rather than written as null.
        jSONObject.put("success", this.success);
        jSONObject.put("errorCode", this.errorCode);
        jSONObject.put("errorMessage", this.errorMessage);
        jSONObject.put("scanType", this.scanType);
        jSONObject.put("scanStatus", this.scanStatus);
        if (this.result != null) {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("P0FailNo", this.result.P0FailNo);
            if (this.result.failDetail != null) {
                JSONArray jSONArray = new JSONArray();
                // The raw List is cast per element to ScanItemLog; an element of another type
                // throws ClassCastException here and aborts the whole conversion.
                for (ScanLogModel$ScanItemLog scanItemLog : (List<ScanLogModel$ScanItemLog>) this.result.failDetail) {
                    if (scanItemLog != null) {
                        JSONObject jSONObject3 = new JSONObject();
                        // The level goes out by its getName value; a null level yields null, which
                        // drops the key.
                        jSONObject3.put("level", scanItemLog.level != null ? scanItemLog.level.getName() : null);
                        jSONObject3.put("riskInfo", scanItemLog.riskInfo);
                        jSONObject3.put("scanStandard", scanItemLog.scanStandard);
                        jSONObject3.put("repairInfo", scanItemLog.repairInfo);
                        // errorInfo appears only for a non-null list; an empty list still yields
                        // an empty array.
                        if (scanItemLog.errorInfo != null) {
                            JSONArray jSONArray2 = new JSONArray();
                            for (ScanLogModel$ScanErrorInfo scanErrorInfo : (List<ScanLogModel$ScanErrorInfo>) scanItemLog.errorInfo) {
                                if (scanErrorInfo != null) {
                                    JSONObject jSONObject4 = new JSONObject();
                                    jSONObject4.put("fileName", scanErrorInfo.fileName);
                                    jSONObject4.put("errorLocation", scanErrorInfo.errorLocation);
                                    jSONObject4.put("errorMsg", scanErrorInfo.errorMsg);
                                    jSONArray2.put(jSONObject4);
                                }
                            }
                            jSONObject3.put("errorInfo", jSONArray2);
                        }
                        jSONArray.put(jSONObject3);
                    }
                }
                // Example: failDetail holding [null, item] gives a one-element array, since the
                // null entry was skipped above.
                jSONObject2.put("failDetail", jSONArray);
            }
            // result is written even when failDetail is null, then holding only P0FailNo.
            jSONObject.put("result", jSONObject2);
        }
        return jSONObject;
    }
}
