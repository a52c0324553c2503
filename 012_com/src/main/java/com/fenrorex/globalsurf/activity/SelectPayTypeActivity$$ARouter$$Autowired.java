/*
 * Fills the two service fields of a SelectPayTypeActivity with providers looked up through ARouter
 * by path: the account service at /callcenter/account and the login service at
 * /information/login/info. The activity runs this through ARouter.inject in initContextView,
 * before it reads either field.
 */
package com.fenrorex.globalsurf.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrorex.bridge.protocol.IAccount;
import com.fenrorex.bridge.protocol.ILogin;

public class SelectPayTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectPayTypeActivity substitute = (SelectPayTypeActivity)target;
    substitute.mIAccount = (IAccount) ARouter.getInstance().build("/callcenter/account").navigation();
    substitute.mILogin = (ILogin) ARouter.getInstance().build("/information/login/info").navigation();
  }
}
