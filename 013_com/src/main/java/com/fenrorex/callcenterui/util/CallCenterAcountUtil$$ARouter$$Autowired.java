/*
 * Implements ARouter's ISyringe to fill the mILogin field of CallCenterAcountUtil. inject runs
 * when ARouter.getInstance().inject is called on such an object; it looks up the provider
 * registered at /information/login/info and casts it to ILogin. The target must be a
 * CallCenterAcountUtil, or the cast throws ClassCastException.
 */
package com.fenrorex.callcenterui.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;

public class CallCenterAcountUtil$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CallCenterAcountUtil substitute = (CallCenterAcountUtil)target;
    substitute.mILogin = (ILogin)ARouter.getInstance().build("/information/login/info").navigation();
  }
}
