/*
 * Lets LoginFragment be injected through its own subcomponent. A map entry keyed by
 * LoginFragment.class binds that subcomponent's builder as the fragment's injector factory. The
 * subcomponent is held in fragment scope and draws its bindings from LoginModule.
 */
package com.teldafen.mobile.yyanchor.di.module;

import android.support.v4.app.Fragment;

import com.teldafen.mobile.yyanchor.login.di.LoginModule;
import com.teldafen.mobile.yyanchor.login.ui.LoginFragment;
import com.yy.mobile.di.mark.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseAnchorBusinessModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class BaseAnchorBusinessModule_LoginFragment {
  private BaseAnchorBusinessModule_LoginFragment() {}

  /**
   * The builder already extends AndroidInjector.Builder, so this abstract method only widens its
   * type for the map, and a lookup by LoginFragment.class returns it.
   */
  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        LoginModule.class
      }
  )
  @FragmentScope
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
