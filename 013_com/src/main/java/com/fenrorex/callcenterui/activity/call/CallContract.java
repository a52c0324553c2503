/*
 * Declares the callbacks a call screen implements so the presenter can report answer, call state,
 * pay code, pay state, hang-up and evaluation results.
 */
package com.fenrorex.callcenterui.activity.call;

import com.fenrorex.callcentercommon.entity.analysisbody.CallStateBody;
import com.fenrorex.callcentercommon.entity.analysisbody.CodeBody;
import com.fenrorex.callcentercommon.entity.analysisbody.PayState;

public class CallContract {

    public interface View {

        void answer();

        void callState(CallStateBody s);

        void getCode(CodeBody codeBody);

        void getPayState(PayState mPayState);

        void callHangUp();

        void getEvaluateState(int code);
    }

}
