/*
 * Provides the anchor app's dependency graph with Dagger and dagger.android: a top-level component
 * that hands out the login kick-off handler and fills an injection holder with two dispatching
 * injectors, one for fragments and one for activities. Each injector holds a one-entry map from a
 * screen class to a provider of a fresh subcomponent builder, so when a LoginFragment or
 * SafeCenterActivity is injected, a new subcomponent is built around that instance and wires its
 * presenters. Objects wrapped in DoubleCheck are cached once per subcomponent, meaning once per
 * injected fragment or activity, while the top-level component keeps only the kick-off module
 * between calls.
 */
package com.teldafen.mobile.yyanchor.di.component;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.teldafen.mobile.magnet.core.verify.VerifyHandler;
import com.teldafen.mobile.yyanchor.core.activity.ToMainActivityCore;
import com.teldafen.mobile.yyanchor.di.AnchorInjection;
import com.teldafen.mobile.yyanchor.di.AnchorInjection_DependencyHolder_MembersInjector;
import com.teldafen.mobile.yyanchor.di.module.BaseAnchorBusinessModule_LoginFragment;
import com.teldafen.mobile.yyanchor.di.module.BaseAnchorBusinessModule_SafeCenterActivity;
import com.teldafen.mobile.yyanchor.login.di.LoginKickOffModule;
import com.teldafen.mobile.yyanchor.login.di.LoginKickOffModule_HandlerFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginKickOffModule_InterceptAnchorLiveActivityFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_AccountListPresenterFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_AccountSettingPresenterFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_ContextFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_MagnetPresenterFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_PhoneNumLoginPresenterFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_PresenterFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_PrivacyPresenterFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_ToMainActivityFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_UiFactory;
import com.teldafen.mobile.yyanchor.login.di.LoginModule_VerifyHandlerFactory;
import com.teldafen.mobile.yyanchor.login.model.YYAnchorKickOffHandler;
import com.teldafen.mobile.yyanchor.login.presenter.AccountListPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.AccountListPresenter_Factory;
import com.teldafen.mobile.yyanchor.login.presenter.AccountSettingPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.AccountSettingPresenter_Factory;
import com.teldafen.mobile.yyanchor.login.presenter.BackPressHandler;
import com.teldafen.mobile.yyanchor.login.presenter.BackPressHandler_Factory;
import com.teldafen.mobile.yyanchor.login.presenter.LoginPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.PasswordLoginPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.PasswordLoginPresenter_Factory;
import com.teldafen.mobile.yyanchor.login.presenter.PhoneNumLoginPresenter_Factory;
import com.teldafen.mobile.yyanchor.login.presenter.PrivacyCheckPresenter;
import com.teldafen.mobile.yyanchor.login.presenter.PrivacyCheckPresenter_Factory;
import com.teldafen.mobile.yyanchor.login.ui.LoginFragment;
import com.teldafen.mobile.yyanchor.login.ui.LoginFragment_MembersInjector;
import com.teldafen.mobile.yyanchor.login.ui.LoginUi;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.BindPhoneModule;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.BindPhoneModule_EnableBindPhoneFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.BindPhoneModule_PresenterFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.BindPhoneModule_UiFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.FindPwdModule;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.FindPwdModule_PresenterFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.FindPwdModule_UiFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.RealNameModule;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.RealNameModule_EnableRealNameFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.RealNameModule_PresenterFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.RealNameModule_UiFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.SafeCenterModule;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.SafeCenterModule_ContextFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.ViolationQueryModule;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.ViolationQueryModule_PresenterFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.di.ViolationQueryModule_UiFactory;
import com.teldafen.mobile.yyanchor.setting.safecenter.model.BindPhoneRepository_Factory;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.BindPhonePresenter_Factory;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.FindPwdPresenter_Factory;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.RealNamePresenter_Factory;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.SafeCenterPresenter;
import com.teldafen.mobile.yyanchor.setting.safecenter.presenter.ViolationQueryPresenter_Factory;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterActivity_MembersInjector;
import com.teldafen.mobile.yyanchor.setting.safecenter.ui.SafeCenterUi;
import com.yymobile.core.auth.LoginKickOffHandler;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component; its only state is the two builder providers and the kick-off module, all set
 * once in initialize and never changed afterwards.
 */
public final class DaggerBaseAnchorComponent implements BaseAnchorComponent {
  /**
   * Each get() returns a new LoginFragment subcomponent builder, so every injected fragment gets
   * its own subcomponent and its own cached presenters.
   */
  private Provider<BaseAnchorBusinessModule_LoginFragment.LoginFragmentSubcomponent.Builder>
      loginFragmentSubcomponentBuilderProvider;

  /**
   * Works the same way for SafeCenterActivity: one new builder, and so one new subcomponent, per
   * injected activity.
   */
  private Provider<BaseAnchorBusinessModule_SafeCenterActivity.SafeCenterActivitySubcomponent.Builder>
      safeCenterActivitySubcomponentBuilderProvider;

  /**
   * Copied from the Builder, which always fills it, so it is never null after construction; it is
   * used whenever kickOffHandler() is called.
   */
  private LoginKickOffModule loginKickOffModule;

  /**
   * The builder must already hold a module here; build() guarantees that before calling this
   * constructor.
   */
  private DaggerBaseAnchorComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(): the kick-off module falls back to a default new instance.
   */
  public static BaseAnchorComponent create() {
    return new Builder().build();
  }

  /**
   * Maps LoginFragment to its subcomponent builder provider. The raw Provider cast is needed
   * because a Provider of the concrete builder type is not a subtype of a Provider of
   * AndroidInjector.Factory, as Java generics are invariant, even though the builder is such a
   * factory. Fragments of any other class have no entry here.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider);
  }

  /**
   * Builds a new fragment injector on every call from the single-entry map; it is not cached.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Activity counterpart of the fragment map, with SafeCenterActivity as the only key.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(SafeCenterActivity.class, (Provider) safeCenterActivitySubcomponentBuilderProvider);
  }

  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * The whitelist holds exactly one entry, taken from the module's live-activity interception
   * method; a new set is built on each call.
   */
  private Set<YYAnchorKickOffHandler.KickOffWhiteList> getSetOfKickOffWhiteList() {
    return Collections.<YYAnchorKickOffHandler.KickOffWhiteList>singleton(LoginKickOffModule_InterceptAnchorLiveActivityFactory.proxyInterceptAnchorLiveActivity(loginKickOffModule));
  }

  /**
   * Each call builds a new handler around a new whitelist set, so handlers obtained from separate
   * kickOffHandler() calls share no instance made here.
   */
  private YYAnchorKickOffHandler getYYAnchorKickOffHandler() {
    return new YYAnchorKickOffHandler(getSetOfKickOffWhiteList());
  }

  /**
   * Only stores providers and the module. No subcomponent is created until a dispatching injector
   * asks a provider for a builder.
   */
  private void initialize(final Builder builder) {
    this.loginFragmentSubcomponentBuilderProvider = new Provider<BaseAnchorBusinessModule_LoginFragment.LoginFragmentSubcomponent.Builder>() {
      @Override
      public BaseAnchorBusinessModule_LoginFragment.LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentSubcomponentBuilder();
      }
    };
    this.safeCenterActivitySubcomponentBuilderProvider = new Provider<BaseAnchorBusinessModule_SafeCenterActivity.SafeCenterActivitySubcomponent.Builder>() {
      @Override
      public BaseAnchorBusinessModule_SafeCenterActivity.SafeCenterActivitySubcomponent.Builder get() {
        return new SafeCenterActivitySubcomponentBuilder();
      }
    };
    this.loginKickOffModule = builder.loginKickOffModule;
  }

  @Override
  public void inject(AnchorInjection.DependencyHolder dependencies) {
    injectDependencyHolder(dependencies);
  }

  @Override
  public LoginKickOffHandler kickOffHandler() {
    // Not cached: each call builds a new YYAnchorKickOffHandler and passes it, with the module,
    // through the module's handler method, which produces the returned LoginKickOffHandler.
    return LoginKickOffModule_HandlerFactory.proxyHandler(loginKickOffModule, getYYAnchorKickOffHandler());
  }

  /**
   * Gives the holder freshly built fragment and activity injectors; calling it again replaces them
   * with new ones built from the same builder providers.
   */
  private AnchorInjection.DependencyHolder injectDependencyHolder(AnchorInjection.DependencyHolder instance) {
    AnchorInjection_DependencyHolder_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AnchorInjection_DependencyHolder_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * The kick-off module is optional. If it is unset, build() creates a default one; if it is set,
   * it can't be null.
   */
  public static final class Builder {
    private LoginKickOffModule loginKickOffModule;

    private Builder() {
    }

    public BaseAnchorComponent build() {
      if (loginKickOffModule == null) {
        this.loginKickOffModule = new LoginKickOffModule();
      }
      return new DaggerBaseAnchorComponent(this);
    }

    public Builder loginKickOffModule(LoginKickOffModule loginKickOffModule) {
      // Passing null fails right here through Preconditions.checkNotNull, not later during
      // injection.
      this.loginKickOffModule = Preconditions.checkNotNull(loginKickOffModule);
      return this;
    }
  }

  /**
   * dagger.android's injector calls seedInstance with the fragment and then build(); build()
   * throws if no fragment was seeded, and a missing LoginModule falls back to a new one.
   */
  private final class LoginFragmentSubcomponentBuilder extends BaseAnchorBusinessModule_LoginFragment.LoginFragmentSubcomponent.Builder {
    private LoginModule loginModule;

    private LoginFragment seedInstance;

    @Override
    public BaseAnchorBusinessModule_LoginFragment.LoginFragmentSubcomponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * The login graph lives for one LoginFragment. Values wrapped in DoubleCheck are made once and
   * reused by everything in this subcomponent, so every presenter that depends on the password
   * login presenter receives the same instance.
   */
  private final class LoginFragmentSubcomponentImpl implements BaseAnchorBusinessModule_LoginFragment.LoginFragmentSubcomponent {
    private Provider<LoginFragment> seedInstanceProvider;

    private Provider<FragmentActivity> contextProvider;

    private Provider<VerifyHandler> verifyHandlerProvider;

    private Provider<ToMainActivityCore> toMainActivityProvider;

    private Provider<LoginUi> uiProvider;

    private Provider<PasswordLoginPresenter> passwordLoginPresenterProvider;

    private Provider<LoginPresenter> magnetPresenterProvider;

    private Provider<AccountListPresenter> accountListPresenterProvider;

    private Provider<LoginPresenter> accountListPresenterProvider2;

    private Provider<AccountSettingPresenter> accountSettingPresenterProvider;

    private Provider<LoginPresenter> accountSettingPresenterProvider2;

    private Provider<PrivacyCheckPresenter> privacyCheckPresenterProvider;

    private Provider<LoginPresenter> privacyPresenterProvider;

    /**
     * Held as the raw factory, not cached; it is cached only through
     * phoneNumLoginPresenterProvider2, which wraps it in DoubleCheck.
     */
    private PhoneNumLoginPresenter_Factory phoneNumLoginPresenterProvider;

    private Provider<LoginPresenter> phoneNumLoginPresenterProvider2;

    /**
     * Produces the five LoginPresenter contributions; the module's presenter method turns this set
     * into the single presenter the fragment receives.
     */
    private Provider<Set<LoginPresenter>> presenterDelegateSetOfLoginPresenterProvider;

    private Provider<LoginPresenter> presenterProvider;

    private Provider<BackPressHandler> backPressHandlerProvider;

    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The order matters. Each factory stores references to the provider fields it is given at
     * creation, so a provider must be assigned before any line that passes it on. Moving, say, the
     * contextProvider line below the verifyHandler line would hand null to that factory.
     * builder.loginModule is non-null here because build() fills it in.
     */
    private void initialize(final LoginFragmentSubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.contextProvider = DoubleCheck.provider(LoginModule_ContextFactory.create(builder.loginModule, seedInstanceProvider));
      this.verifyHandlerProvider = DoubleCheck.provider(LoginModule_VerifyHandlerFactory.create(builder.loginModule, contextProvider));
      this.toMainActivityProvider = DoubleCheck.provider(LoginModule_ToMainActivityFactory.create(builder.loginModule));
      this.uiProvider = DoubleCheck.provider(LoginModule_UiFactory.create(builder.loginModule, seedInstanceProvider));
      // One cached PasswordLoginPresenter per fragment, shared by the magnet, account list and
      // privacy check presenters built below.
      this.passwordLoginPresenterProvider = DoubleCheck.provider(PasswordLoginPresenter_Factory.create(contextProvider, verifyHandlerProvider, toMainActivityProvider, uiProvider));
      this.magnetPresenterProvider = DoubleCheck.provider(LoginModule_MagnetPresenterFactory.create(builder.loginModule, passwordLoginPresenterProvider));
      this.accountListPresenterProvider = DoubleCheck.provider(AccountListPresenter_Factory.create(contextProvider, passwordLoginPresenterProvider, uiProvider));
      this.accountListPresenterProvider2 = DoubleCheck.provider(LoginModule_AccountListPresenterFactory.create(builder.loginModule, accountListPresenterProvider));
      this.accountSettingPresenterProvider = DoubleCheck.provider(AccountSettingPresenter_Factory.create(contextProvider, uiProvider));
      this.accountSettingPresenterProvider2 = DoubleCheck.provider(LoginModule_AccountSettingPresenterFactory.create(builder.loginModule, accountSettingPresenterProvider));
      this.privacyCheckPresenterProvider = DoubleCheck.provider(PrivacyCheckPresenter_Factory.create(contextProvider, passwordLoginPresenterProvider, uiProvider));
      this.privacyPresenterProvider = DoubleCheck.provider(LoginModule_PrivacyPresenterFactory.create(builder.loginModule, privacyCheckPresenterProvider));
      // Left unwrapped here: the DoubleCheck on the next line gives one phone-number presenter per
      // subcomponent, but only for callers that go through that wrapper.
      this.phoneNumLoginPresenterProvider = PhoneNumLoginPresenter_Factory.create(contextProvider, uiProvider);
      this.phoneNumLoginPresenterProvider2 = DoubleCheck.provider(LoginModule_PhoneNumLoginPresenterFactory.create(builder.loginModule, phoneNumLoginPresenterProvider));
      // SetFactory.builder(5, 0) means five single-element providers and no collection providers.
      // Each get() asks all five for their values and collects them into a set; since each of
      // those providers is DoubleCheck-cached, the same presenter objects appear every time.
      this.presenterDelegateSetOfLoginPresenterProvider = SetFactory.<LoginPresenter>builder(5, 0).addProvider(magnetPresenterProvider).addProvider(accountListPresenterProvider2).addProvider(accountSettingPresenterProvider2).addProvider(privacyPresenterProvider).addProvider(phoneNumLoginPresenterProvider2).build();
      // Cached, so the combined presenter made from the set is built once per fragment, even if it
      // is requested more than once.
      this.presenterProvider = DoubleCheck.provider(LoginModule_PresenterFactory.create(builder.loginModule, presenterDelegateSetOfLoginPresenterProvider));
      // Shares the cached ToMainActivityCore and FragmentActivity with the presenters above.
      this.backPressHandlerProvider = DoubleCheck.provider(BackPressHandler_Factory.create(toMainActivityProvider, contextProvider));
    }

    @Override
    public void inject(LoginFragment arg0) {
      injectLoginFragment(arg0);
    }

    /**
     * Fills the fragment's two members from the cached providers; injecting the same fragment
     * twice through this subcomponent would give it the same presenter and handler again.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      LoginFragment_MembersInjector.injectBackPressHandler(instance, backPressHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Five modules, each replaced by a default instance if unset; the seeded SafeCenterActivity is
   * mandatory, and build() throws IllegalStateException without it.
   */
  private final class SafeCenterActivitySubcomponentBuilder extends BaseAnchorBusinessModule_SafeCenterActivity.SafeCenterActivitySubcomponent.Builder {
    private SafeCenterModule safeCenterModule;

    private ViolationQueryModule violationQueryModule;

    private FindPwdModule findPwdModule;

    private BindPhoneModule bindPhoneModule;

    private RealNameModule realNameModule;

    private SafeCenterActivity seedInstance;

    @Override
    public BaseAnchorBusinessModule_SafeCenterActivity.SafeCenterActivitySubcomponent build() {
      if (safeCenterModule == null) {
        this.safeCenterModule = new SafeCenterModule();
      }
      if (violationQueryModule == null) {
        this.violationQueryModule = new ViolationQueryModule();
      }
      if (findPwdModule == null) {
        this.findPwdModule = new FindPwdModule();
      }
      if (bindPhoneModule == null) {
        this.bindPhoneModule = new BindPhoneModule();
      }
      if (realNameModule == null) {
        this.realNameModule = new RealNameModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SafeCenterActivity.class.getCanonicalName() + " must be set");
      }
      return new SafeCenterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SafeCenterActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Wires four safe-center features (violation query, password recovery, phone binding, real-name
   * check) for one SafeCenterActivity. Each feature has a UI and a presenter taken from the seeded
   * activity, and all four share one cached FragmentActivity context.
   */
  private final class SafeCenterActivitySubcomponentImpl implements BaseAnchorBusinessModule_SafeCenterActivity.SafeCenterActivitySubcomponent {
    private Provider<SafeCenterActivity> seedInstanceProvider;

    private Provider<FragmentActivity> contextProvider;

    private Provider<SafeCenterUi.ViolationQueryUi> uiProvider;

    /**
     * This and the other raw presenter factories are not cached by themselves; each is cached only
     * through the DoubleCheck-wrapped module provider built on it.
     */
    private ViolationQueryPresenter_Factory violationQueryPresenterProvider;

    private Provider<SafeCenterPresenter> presenterProvider;

    private Provider<SafeCenterUi.FindPwdUi> uiProvider2;

    private FindPwdPresenter_Factory findPwdPresenterProvider;

    private Provider<SafeCenterPresenter> presenterProvider2;

    /**
     * The flag is worked out from the seeded activity through the module and then cached, so the
     * bind-phone presenter sees one fixed value for the life of this subcomponent.
     */
    private Provider<Boolean> enableBindPhoneProvider;

    private Provider<SafeCenterUi.BindPhoneUi> uiProvider3;

    private BindPhonePresenter_Factory bindPhonePresenterProvider;

    private Provider<SafeCenterPresenter> presenterProvider3;

    private Provider<Boolean> enableRealNameProvider;

    private Provider<SafeCenterUi.RealNameUi> uiProvider4;

    private RealNamePresenter_Factory realNamePresenterProvider;

    private Provider<SafeCenterPresenter> presenterProvider4;

    private SafeCenterActivitySubcomponentImpl(SafeCenterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new four-slot set on each call, filled from the four cached providers in the order
     * violation query, find password, bind phone, real name; the presenter objects themselves are
     * reused.
     */
    private Set<SafeCenterPresenter> getSetOfSafeCenterPresenter() {
      return SetBuilder.<SafeCenterPresenter>newSetBuilder(4).add(presenterProvider.get()).add(presenterProvider2.get()).add(presenterProvider3.get()).add(presenterProvider4.get()).build();
    }

    /**
     * As in the login subcomponent, each provider is assigned before it is passed to the factory
     * that depends on it. Every module field is non-null because the builder's build() filled in
     * any missing ones.
     */
    private void initialize(final SafeCenterActivitySubcomponentBuilder builder) {
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.contextProvider = DoubleCheck.provider(SafeCenterModule_ContextFactory.create(builder.safeCenterModule, seedInstanceProvider));
      this.uiProvider = DoubleCheck.provider(ViolationQueryModule_UiFactory.create(builder.violationQueryModule, seedInstanceProvider));
      this.violationQueryPresenterProvider = ViolationQueryPresenter_Factory.create(contextProvider, uiProvider);
      this.presenterProvider = DoubleCheck.provider(ViolationQueryModule_PresenterFactory.create(builder.violationQueryModule, violationQueryPresenterProvider));
      this.uiProvider2 = DoubleCheck.provider(FindPwdModule_UiFactory.create(builder.findPwdModule, seedInstanceProvider));
      this.findPwdPresenterProvider = FindPwdPresenter_Factory.create(contextProvider, uiProvider2);
      this.presenterProvider2 = DoubleCheck.provider(FindPwdModule_PresenterFactory.create(builder.findPwdModule, findPwdPresenterProvider));
      this.enableBindPhoneProvider = DoubleCheck.provider(BindPhoneModule_EnableBindPhoneFactory.create(builder.bindPhoneModule, seedInstanceProvider));
      this.uiProvider3 = DoubleCheck.provider(BindPhoneModule_UiFactory.create(builder.bindPhoneModule, seedInstanceProvider));
      // A BindPhoneRepository_Factory is created here and handed to the presenter factory; it is
      // the only dependency in this graph that takes no module or provider input.
      this.bindPhonePresenterProvider = BindPhonePresenter_Factory.create(enableBindPhoneProvider, contextProvider, uiProvider3, BindPhoneRepository_Factory.create());
      this.presenterProvider3 = DoubleCheck.provider(BindPhoneModule_PresenterFactory.create(builder.bindPhoneModule, bindPhonePresenterProvider));
      this.enableRealNameProvider = DoubleCheck.provider(RealNameModule_EnableRealNameFactory.create(builder.realNameModule, seedInstanceProvider));
      this.uiProvider4 = DoubleCheck.provider(RealNameModule_UiFactory.create(builder.realNameModule, seedInstanceProvider));
      // Gets the same dependencies as the bind-phone presenter minus the repository: its own
      // enable flag, the shared context and the real-name UI.
      this.realNamePresenterProvider = RealNamePresenter_Factory.create(enableRealNameProvider, contextProvider, uiProvider4);
      this.presenterProvider4 = DoubleCheck.provider(RealNameModule_PresenterFactory.create(builder.realNameModule, realNamePresenterProvider));
    }

    @Override
    public void inject(SafeCenterActivity arg0) {
      injectSafeCenterActivity(arg0);
    }

    /**
     * The activity receives the whole set, not one presenter; each injection builds a new set
     * around the same cached presenter instances.
     */
    private SafeCenterActivity injectSafeCenterActivity(SafeCenterActivity instance) {
      SafeCenterActivity_MembersInjector.injectPresenter(instance, getSetOfSafeCenterPresenter());
      return instance;
    }
  }
}
