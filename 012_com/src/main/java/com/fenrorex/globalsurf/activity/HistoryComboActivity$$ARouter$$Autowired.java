/*
 * Fills the @Autowired fields of a HistoryComboActivity when ARouter injects it. It looks up the
 * login service by its route path, then reads isBackable from the launching intent, keeping the
 * field's current value when that extra is absent.
 */
package com.fenrorex.globalsurf.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.ILogin;

public class HistoryComboActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryComboActivity substitute = (HistoryComboActivity)target;
    substitute.mILogin = (ILogin)ARouter.getInstance().build("/information/login/info").navigation();
    substitute.isBackable = substitute.getIntent().getBooleanExtra("isBackable", substitute.isBackable);
  }
}
