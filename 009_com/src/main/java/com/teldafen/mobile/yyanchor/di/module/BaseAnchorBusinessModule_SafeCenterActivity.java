/*
 * Lets SafeCenterActivity be injected through its own subcomponent. A map entry keyed by
 * SafeCenterActivity.class binds the subcomponent's builder as the activity's injector factory.
 * The subcomponent is held in activity scope and takes its bindings from SafeCenterModule.
 */
package com.teldafen.mobile.yyanchor.di.module;

import android.app.Activity;

import com.teldafen.mobile.yyanchor.setting.safecenter.di.SafeCenterModule;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.yy.mobile.di.mark.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseAnchorBusinessModule_SafeCenterActivity.SafeCenterActivitySubcomponent.class)
public abstract class BaseAnchorBusinessModule_SafeCenterActivity {
  private BaseAnchorBusinessModule_SafeCenterActivity() {}

  /**
   * No body is needed because the builder is itself an AndroidInjector.Factory, and IntoMap adds
   * it under the ActivityKey rather than as a standalone binding.
   */
  @Binds
  @IntoMap
  @ActivityKey(SafeCenterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SafeCenterActivitySubcomponent.Builder builder);

  @Subcomponent(modules = SafeCenterModule.class)
  @ActivityScope
  public interface SafeCenterActivitySubcomponent extends AndroidInjector<SafeCenterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SafeCenterActivity> {}
  }
}
