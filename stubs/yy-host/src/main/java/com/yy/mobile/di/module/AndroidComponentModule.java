// Host stand-in (live-streaming host).
package com.yy.mobile.di.module;

import dagger.Module;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

@Module(includes = {AndroidInjectionModule.class, AndroidSupportInjectionModule.class})
public abstract class AndroidComponentModule {
}
