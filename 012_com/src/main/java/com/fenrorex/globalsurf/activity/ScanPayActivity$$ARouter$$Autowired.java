/*
 * Fills ScanPayActivity's @Autowired login field when ARouter injects it, by building the login
 * route path and casting what navigation returns to ILogin; no intent extras are read.
 */
package com.fenrorex.globalsurf.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;

public class ScanPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanPayActivity substitute = (ScanPayActivity)target;
    substitute.mILogin = (ILogin)ARouter.getInstance().build("/information/login/info").navigation();
  }
}
