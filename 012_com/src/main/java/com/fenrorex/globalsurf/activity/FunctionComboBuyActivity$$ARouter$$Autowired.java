/*
 * Fills the routed fields of FunctionComboBuyActivity when the activity calls ARouter.inject. It
 * looks up the ILogin service by path and reads the isBackable intent extra.
 */
package com.fenrorex.globalsurf.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;

public class FunctionComboBuyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FunctionComboBuyActivity substitute = (FunctionComboBuyActivity)target;
    // Resolves the service registered at the same path named in the @Autowired annotation on
    // mILogin.
    substitute.mILogin = (ILogin) ARouter.getInstance().build("/information/login/info").navigation();
    // The field's current value is the default, so a missing extra leaves isBackable at false.
    substitute.isBackable = substitute.getIntent().getBooleanExtra("isBackable", substitute.isBackable);
  }
}
