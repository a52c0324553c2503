package com.alibaba.android.arouter.facade.template;

/**
 * Generated as TARGET$$ARouter$$Autowired: fills the @Autowired fields of its target.
 */
public interface ISyringe {

    void inject(Object target);
}
