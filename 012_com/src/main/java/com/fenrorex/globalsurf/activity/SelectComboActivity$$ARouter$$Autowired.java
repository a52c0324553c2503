/*
 * Fills SelectComboActivity's login dependency for ARouter: inject looks up the serialization
 * service, casts the target to SelectComboActivity, and assigns its mILogin field the provider
 * found at the "/information/login/info" route, cast to ILogin.
 */
package com.fenrorex.globalsurf.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;

public class SelectComboActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectComboActivity substitute = (SelectComboActivity)target;
    substitute.mILogin = (ILogin) ARouter.getInstance().build("/information/login/info").navigation();
  }
}
