/*
 * Defines four JavaScript-callable methods and hands them out by name through getMethods. The
 * three red-packet methods parse a JSON parameter string, read rpId (plus paging for the details
 * query), pass the request and jsCall to the IRedPackeCore, and return a default ResultData as
 * JSON straight away. A parse failure or an exception from the core becomes a ResultData with code
 * -1 and the exception message. The anchor-uid method answers synchronously, both through the
 * callback and through its return value.
 */
package com.yy.jsapi;

import android.content.Context;

import com.yy.mobile.ui.programinfo.ProgramInfoGetUidUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.redpacket.IRedPackeCore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataModuleMethods {

    private IApiModule.IApiMethod grabRedBag = new IApiModule.IApiMethod() {
        @Override
        public String methodName() {
            return "grabRedBag";
        }

        @Override
        public String invoke(String params, IApiModule.IJSCallback jsCall, Context context) {
            // Left at its defaults on success, so the returned JSON only says the request was
            // handed off; jsCall is passed on to the core rather than called here.
            ResultData resultData = new ResultData();
            try {
                MLog.info("DataModuleMethods", "->invoke grabRedBag params=%s", params);
                // Null or malformed params throw a JSONException, which the catch below turns into
                // code -1.
                JSONObject pramObj = new JSONObject(params);
                // A missing rpId is passed on as an empty string, not rejected.
                String rpId = pramObj.optString("rpId", "");
                ((IRedPackeCore) ICoreManagerBase.getCore(IRedPackeCore.class)).grabRedBag(rpId, jsCall);
                return JsonParser.toJson(resultData);
            } catch (Exception e) {
                MLog.error("ly", "[WebInterface].[DataModuleMethods].[grabRedBag] error=" + (e == null ? "null" : e.getMessage()));
                // Example: params "abc" fails to parse, so the reply carries code -1 and msg
                // "error = " followed by the JSONException message.
                resultData.code = -1;
                resultData.msg = "error = " + (e == null ? "null" : e.getMessage());
                return JsonParser.toJson(resultData);
            }

        }
    };

    private IApiModule.IApiMethod reqRedBagState = new IApiModule.IApiMethod() {
        @Override
        public String methodName() {
            return "reqRedBagState";
        }

        @Override
        public String invoke(String params, IApiModule.IJSCallback jsCall, Context context) {
            ResultData resultData = new ResultData();
            try {
                MLog.info("DataModuleMethods", "->invoke reqRedBagState params=%s", params);
                JSONObject pramObj = new JSONObject(params);
                String rpId = pramObj.optString("rpId", "");
                ((IRedPackeCore) ICoreManagerBase.getCore(IRedPackeCore.class)).reqRedBagState(rpId, jsCall);
                return JsonParser.toJson(resultData);
            } catch (Exception e) {
                MLog.error("ly", "[WebInterface].[DataModuleMethods].[reqRedBagState] error=" + (e == null ? "null" : e.getMessage()));
                resultData.code = -1;
                resultData.msg = "error = " + (e == null ? "null" : e.getMessage());
                return JsonParser.toJson(resultData);
            }

        }
    };

    private IApiModule.IApiMethod queryRedBagResultDetails = new IApiModule.IApiMethod() {
        @Override
        public String methodName() {
            return "queryRedBagResultDetails";
        }

        @Override
        public String invoke(String params, IApiModule.IJSCallback jsCall, Context context) {
            ResultData resultData = new ResultData();
            try {
                MLog.info("DataModuleMethods", "->invoke queryRedBagResultDetails params=%s", params);
                JSONObject pramObj = new JSONObject(params);
                String rpId = pramObj.optString("rpId", "");
                // Paging defaults to page 0 with size 20 when the keys are absent; optInt also
                // converts numeric strings, so "pageSize":"50" becomes 50.
                int pageIndex = pramObj.optInt("pageIndex", 0);
                int pageSize = pramObj.optInt("pageSize", 20);
                ((IRedPackeCore) ICoreManagerBase.getCore(IRedPackeCore.class)).queryRedBagResultDetails(rpId, pageIndex, pageSize, jsCall);
                return JsonParser.toJson(resultData);
            } catch (Exception e) {
                MLog.error("ly", "[WebInterface].[DataModuleMethods].[queryRedBagResultDetails] error=" + (e == null ? "null" : e.getMessage()));
                resultData.code = -1;
                resultData.msg = "error = " + (e == null ? "null" : e.getMessage());
                return JsonParser.toJson(resultData);
            }

        }
    };

    private IApiModule.IApiMethod mGetGameTemplateAnchorUidMethod = new IApiModule.IApiMethod() {
        @Override
        public String methodName() {
            return "getGameTemplateAnchorUid";
        }

        @Override
        public String invoke(String params, IApiModule.IJSCallback jsCall, Context context) {
            // Unlike the red-packet methods, this one has no try/catch, so an exception here
            // propagates to the caller.
            long uid = ProgramInfoGetUidUtils.getGameTemplateProgramInfoUid();
            MLog.info(methodName(), "getGameTemplateAnchorUid method invoke, uid: %d" , uid);
            // The uid becomes a decimal string (12345 becomes "12345"); it is sent to the callback
            // when one is given and is also returned.
            String uidStr = uid + "";
            if (jsCall != null) {
                jsCall.invokeCallback(uidStr);
            }
            return uidStr;
        }
    };

    public Map<String, IApiModule.IApiMethod> getMethods() {
        // A new map is built on each call, keyed by each method's own methodName so that lookups
        // match the names JavaScript uses.
        Map<String, IApiModule.IApiMethod> methods = new HashMap<>();
        methods.put(grabRedBag.methodName(), grabRedBag);
        methods.put(reqRedBagState.methodName(), reqRedBagState);
        methods.put(queryRedBagResultDetails.methodName(), queryRedBagResultDetails);
        methods.put(mGetGameTemplateAnchorUidMethod.methodName(), mGetGameTemplateAnchorUidMethod);
        return methods;
    }
}
