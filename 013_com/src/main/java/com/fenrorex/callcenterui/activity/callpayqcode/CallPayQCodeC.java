/*
 * Callbacks the recharge QR code screen receives from its presenter: the code first, then the
 * payment state.
 */
package com.fenrorex.callcenterui.activity.callpayqcode;

import com.fenrorex.callcentercommon.entity.analysisbody.CodeBody;
import com.fenrorex.callcentercommon.entity.analysisbody.PayState;

/**
 * 充值二维码接口
 */
public class CallPayQCodeC  {

    public interface View {
        void getCode(CodeBody body);
        void getState(PayState body);
    }
}
