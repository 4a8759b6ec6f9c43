/*
 * Wires the auth screens' dependency graph by hand. The builder collects the modules, the
 * constructor calls initialize, and initialize creates one provider per type, each built from
 * providers made earlier. The view-model getters just call get on their providers, and
 * inject(AuthActivity) supplies the activity's navigator holder. No provider is wrapped in a
 * caching layer here, so whether a getter returns a new object depends on the factory behind it;
 * the HTTP client and API service factories build new instances on each call.
 */
package ru.rambler.kinoteatr_auth.di;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.rambler.kinoteatr_auth.AuthSessionStore;
import ru.rambler.kinoteatr_auth.api.KinoteatrAuthApiService;
import ru.rambler.kinoteatr_auth.base.BaseFragment;
import ru.rambler.kinoteatr_auth.base.BaseViewModel;
import ru.rambler.kinoteatr_auth.navigation.AuthNavigator;
import ru.rambler.kinoteatr_auth.presentation.AuthActivity;
import ru.rambler.kinoteatr_auth.presentation.AuthActivityMembersInjector;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthWebViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.ConfirmMailAndRegistrationViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.RestorePasswordViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SendLetterConfirmEmailViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SendLetterToRestorePasswordViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaEmailViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaPhoneViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaEmailFinishViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneFinishViewModel;
import ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneViewModel;
import ru.rambler.kinoteatr_auth.remote.GoogleAuthRepository;
import ru.rambler.kinoteatr_auth.remote.GoogleAuthRepositoryFactory;
import ru.rambler.kinoteatr_auth.remote.GoogleAuthRepositoryImpl;
import ru.rambler.kinoteatr_auth.remote.LoginRepository;
import ru.rambler.kinoteatr_auth.remote.LoginRepositoryFactory;
import ru.rambler.kinoteatr_auth.remote.LoginRepositoryImpl;
import ru.rambler.kinoteatr_auth.remote.PhoneConfirmRepository;
import ru.rambler.kinoteatr_auth.remote.PhoneConfirmRepositoryFactory;
import ru.rambler.kinoteatr_auth.remote.PhoneConfirmRepositoryImpl;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository;
import ru.rambler.kinoteatr_auth.remote.LoginRepositoryFactory2;
import ru.rambler.kinoteatr_auth.remote.LoginRepositoryImpl2;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepository2;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepositoryFactory;
import ru.rambler.kinoteatr_auth.remote.RegistrationRepositoryImpl;
import ru.rambler.kinoteatr_auth.remote.RestorePasswordRepository;
import ru.rambler.kinoteatr_auth.remote.RestorePasswordRepositoryFactory;
import ru.rambler.kinoteatr_auth.remote.RestorePasswordRepositoryImpl;
import ru.rambler.kinoteatr_auth.remote.SocialAuthRepository;
import ru.rambler.kinoteatr_auth.remote.VkFbAuthRepositoryFactory;
import ru.rambler.kinoteatr_auth.remote.VkFbAuthRepositoryImpl;

public final class DaggerAuthComponent implements KinoteatrAuthComponent {
  /**
   * The router and navigator holder providers come from CiceroneModule; authRouterProvider wraps
   * routerProvider and goes to 8 of the 12 view-model factories.
   */
  private Provider<ru.terrakok.cicerone.Router> routerProvider;

  private Provider<AuthNavigator> authRouterProvider;

  /**
   * Built from the router provider alone.
   */
  private Provider<SignUpViaPhoneFinishViewModel> signUpViaPhoneFinishViewModelProvider;

  /**
   * Feeds apiServiceProvider, and each get on it builds a new OkHttpClient through NetworkModule.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Shared by every repository factory below; each get builds a new Retrofit-backed service.
   */
  private Provider<KinoteatrAuthApiService> apiServiceProvider;

  /**
   * Each repository has two fields: the implementation provider and the same object cast to the
   * interface type that the view-model factories expect.
   */
  private Provider<RegistrationRepositoryImpl> registrationRepositoryImplProvider;

  private Provider<RegistrationRepository2> registrationRepositoryProvider;

  private Provider<SendLetterConfirmEmailViewModel> sendLetterConfirmEmailViewModelProvider;

  /**
   * Backed by the store passed in through AuthSessionIdRepositoryModule.
   */
  private Provider<AuthSessionStore> authSessionStoreProvider;

  /**
   * Exposed through phoneLoginRepositoryProvider as a RegistrationRepository, which
   * SignInViaPhoneViewModel receives.
   */
  private Provider<LoginRepositoryImpl2> phoneLoginRepositoryImplProvider;

  private Provider<RegistrationRepository> phoneLoginRepositoryProvider;

  private Provider<SignInViaPhoneViewModel> signInViaPhoneViewModelProvider;

  private Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<SignInViaEmailViewModel> signInViaEmailViewModelProvider;

  private Provider<RestorePasswordRepositoryImpl> restorePasswordRepositoryImplProvider;

  private Provider<RestorePasswordRepository> restorePasswordRepositoryProvider;

  private Provider<RestorePasswordViewModel> restorePasswordViewModelProvider;

  private Provider<SendLetterToRestorePasswordViewModel> sendLetterToRestorePasswordViewModelProvider;

  private Provider<ConfirmMailAndRegistrationViewModel> confirmMailAndRegistrationViewModelProvider;

  private Provider<PhoneConfirmRepositoryImpl> phoneConfirmRepositoryImplProvider;

  private Provider<PhoneConfirmRepository> phoneConfirmRepositoryProvider;

  private Provider<SignUpViaPhoneViewModel> signUpViaPhoneViewModelProvider;

  private Provider<SignUpViaEmailFinishViewModel> signUpViaEmailFinishViewModelProvider;

  private Provider<GoogleAuthRepositoryImpl> googleAuthRepositoryImplProvider;

  private Provider<GoogleAuthRepository> googleAuthRepositoryProvider;

  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<SignInViewModel> signInViewModelProvider;

  private Provider<VkFbAuthRepositoryImpl> vkFbAuthRepositoryImplProvider;

  private Provider<SocialAuthRepository> vkFbAuthRepositoryProvider;

  private Provider<AuthWebViewModel> authWebViewModelProvider;

  private Provider<ru.terrakok.cicerone.NavigatorHolder> navigatorHolderProvider;

  /**
   * Injects the navigator holder into AuthActivity; the fragment inject method uses a no-op
   * injector instead.
   */
  private MembersInjector<AuthActivity> authActivityMembersInjector;

  /**
   * The assertion is active only with -ea; because the constructor is private, instances come only
   * from Builder.build, which has already checked the required modules.
   */
  private DaggerAuthComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns the builder typed as the component's builder interface: set the modules, then call
   * build.
   */
  public static KinoteatrAuthComponent.ComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters. Factories such as ApiServiceFactory store the provider they receive, so every
   * provider field must be assigned before a line that passes it on; moving a line above its
   * dependency would hand a factory null and fail at get time.
   */
  private void initialize(final Builder builder) {
    this.routerProvider = RouterFactory.create(builder.ciceroneModule);

    this.authRouterProvider = AuthRouterFactory.create(builder.ciceroneModule, routerProvider);

    // The no-op members injector passed to each view-model factory injects no fields, so the view
    // models get only the providers listed as the further arguments.
    this.signUpViaPhoneFinishViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneFinishViewModelFactory
            .create(MembersInjectors.noOp(), authRouterProvider);

    // builder.apiModule is never null here, because build substitutes a default NetworkModule.
    this.okHttpClientProvider = OkHttpClientFactory.create(builder.apiModule);

    this.apiServiceProvider = ApiServiceFactory.create(builder.apiModule, okHttpClientProvider);

    this.registrationRepositoryImplProvider = RegistrationRepositoryFactory.create(apiServiceProvider);

    // The double cast through the raw Provider type is unchecked, so the compiler does not verify
    // that RegistrationRepositoryImpl is a RegistrationRepository2, and a change to either type's
    // hierarchy is not caught here.
    this.registrationRepositoryProvider =
        (Provider<RegistrationRepository2>) (Provider) registrationRepositoryImplProvider;

    this.sendLetterConfirmEmailViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.SendLetterConfirmEmailViewModelFactory
            .create(MembersInjectors.noOp(), authRouterProvider, registrationRepositoryProvider);

    // Every repository that needs the session store reads it through this one provider, which
    // returns the module's single instance each time.
    this.authSessionStoreProvider = AuthSessionIdRepositoryFactory.create(builder.repositoryModule);

    // The phone login, e-mail login, Google and social repositories take both the API service and
    // the session store; the registration, restore-password and phone-confirm repositories take
    // only the API service.
    this.phoneLoginRepositoryImplProvider =
        LoginRepositoryFactory2.create(apiServiceProvider, authSessionStoreProvider);

    // Typed as RegistrationRepository even though LoginRepositoryFactory2 builds it.
    this.phoneLoginRepositoryProvider =
        (Provider<RegistrationRepository>) (Provider) phoneLoginRepositoryImplProvider;

    this.signInViaPhoneViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaPhoneViewModelFactory.create(
            MembersInjectors.noOp(), phoneLoginRepositoryProvider);

    this.loginRepositoryImplProvider =
        LoginRepositoryFactory.create(apiServiceProvider, authSessionStoreProvider);

    this.loginRepositoryProvider =
        (Provider<LoginRepository>) (Provider) loginRepositoryImplProvider;

    this.signInViaEmailViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViaEmailViewModelFactory.create(
            MembersInjectors.noOp(), authRouterProvider, loginRepositoryProvider);

    // One restore-password repository provider feeds both RestorePasswordViewModel and
    // SendLetterToRestorePasswordViewModel.
    this.restorePasswordRepositoryImplProvider =
        RestorePasswordRepositoryFactory.create(apiServiceProvider);

    this.restorePasswordRepositoryProvider =
        (Provider<RestorePasswordRepository>) (Provider) restorePasswordRepositoryImplProvider;

    // RestorePasswordViewModel gets the repository but no router.
    this.restorePasswordViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.RestorePasswordViewModelFactory.create(
            MembersInjectors.noOp(), restorePasswordRepositoryProvider);

    this.sendLetterToRestorePasswordViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels
            .SendLetterToRestorePasswordViewModelFactory
            .create(MembersInjectors.noOp(), authRouterProvider, restorePasswordRepositoryProvider);

    // Reuses registrationRepositoryProvider, so this view model and
    // SendLetterConfirmEmailViewModel draw on the same provider.
    this.confirmMailAndRegistrationViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels
            .ConfirmMailAndRegistrationViewModelFactory
            .create(MembersInjectors.noOp(), registrationRepositoryProvider);

    this.phoneConfirmRepositoryImplProvider = PhoneConfirmRepositoryFactory.create(apiServiceProvider);

    this.phoneConfirmRepositoryProvider =
        (Provider<PhoneConfirmRepository>) (Provider) phoneConfirmRepositoryImplProvider;

    // SignUpViaPhoneViewModel gets the router and the phone-confirm repository.
    this.signUpViaPhoneViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaPhoneViewModelFactory.create(
            MembersInjectors.noOp(), authRouterProvider, phoneConfirmRepositoryProvider);

    // Takes only the router, like SignUpViaPhoneFinishViewModel and SignInViewModel.
    this.signUpViaEmailFinishViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.SignUpViaEmailFinishViewModelFactory.create(
            MembersInjectors.noOp(), authRouterProvider);

    this.googleAuthRepositoryImplProvider =
        GoogleAuthRepositoryFactory.create(apiServiceProvider, authSessionStoreProvider);

    this.googleAuthRepositoryProvider =
        (Provider<GoogleAuthRepository>) (Provider) googleAuthRepositoryImplProvider;

    // AuthViewModel gets the Google repository alongside the router.
    this.authViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthViewModelFactory.create(
            MembersInjectors.noOp(), authRouterProvider, googleAuthRepositoryProvider);

    this.signInViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.SignInViewModelFactory.create(
            MembersInjectors.noOp(), authRouterProvider);

    this.vkFbAuthRepositoryImplProvider =
        VkFbAuthRepositoryFactory.create(apiServiceProvider, authSessionStoreProvider);

    this.vkFbAuthRepositoryProvider =
        (Provider<SocialAuthRepository>) (Provider) vkFbAuthRepositoryImplProvider;

    // AuthWebViewModel gets only the social repository and no router.
    this.authWebViewModelProvider =
        ru.rambler.kinoteatr_auth.presentation.viewmodels.AuthWebViewModelFactory.create(
            MembersInjectors.noOp(), vkFbAuthRepositoryProvider);

    // Only the activity's members injector uses this provider.
    this.navigatorHolderProvider = NavigatorHolderFactory.create(builder.ciceroneModule);

    this.authActivityMembersInjector = AuthActivityMembersInjector.create(navigatorHolderProvider);
  }

  /**
   * Each getter delegates to its provider, so repeat calls go through the factory again; nothing
   * in this class caches the result.
   */
  @Override
  public SignUpViaPhoneFinishViewModel getSignUpViaPhoneFinishViewModel() {
    return signUpViaPhoneFinishViewModelProvider.get();
  }

  @Override
  public SendLetterConfirmEmailViewModel getSendLetterConfirmEmailViewModel() {
    return sendLetterConfirmEmailViewModelProvider.get();
  }

  @Override
  public SignInViaPhoneViewModel getSignInViaPhoneViewModel() {
    return signInViaPhoneViewModelProvider.get();
  }

  @Override
  public SignInViaEmailViewModel getSignInViaEmailViewModel() {
    return signInViaEmailViewModelProvider.get();
  }

  @Override
  public RestorePasswordViewModel getRestorePasswordViewModel() {
    return restorePasswordViewModelProvider.get();
  }

  @Override
  public SendLetterToRestorePasswordViewModel getSendLetterToRestorePasswordViewModel() {
    return sendLetterToRestorePasswordViewModelProvider.get();
  }

  @Override
  public ConfirmMailAndRegistrationViewModel getConfirmMailAndRegistrationViewModel() {
    return confirmMailAndRegistrationViewModelProvider.get();
  }

  @Override
  public SignUpViaPhoneViewModel getSignUpViaPhoneViewModel() {
    return signUpViaPhoneViewModelProvider.get();
  }

  @Override
  public SignUpViaEmailFinishViewModel getSignUpViaEmailFinishViewModel() {
    return signUpViaEmailFinishViewModelProvider.get();
  }

  @Override
  public AuthViewModel getAuthViewModel() {
    return authViewModelProvider.get();
  }

  @Override
  public SignInViewModel getSignInViewModel() {
    return signInViewModelProvider.get();
  }

  @Override
  public AuthWebViewModel getAuthWebViewModel() {
    return authWebViewModelProvider.get();
  }

  /**
   * Uses a no-op injector, so this call leaves the fragment unchanged.
   */
  @Override
  public void inject(BaseFragment<BaseViewModel> baseFragment) {
    MembersInjectors.noOp().injectMembers(baseFragment);
  }

  /**
   * Sets AuthActivity's injected members from navigatorHolderProvider, so it must run before the
   * activity uses them.
   */
  @Override
  public void inject(AuthActivity authActivity) {
    authActivityMembersInjector.injectMembers(authActivity);
  }

  /**
   * Collects the modules through setters that reject null at once; build then checks which ones
   * are present.
   */
  private static final class Builder implements KinoteatrAuthComponent.ComponentBuilder {
    private CiceroneModule ciceroneModule;

    private NetworkModule apiModule;

    private AuthSessionIdRepositoryModule repositoryModule;

    /**
     * Must be set before build, or build throws IllegalStateException.
     */
    private Application application;

    private Builder() {}

    /**
     * Each set method delegates to the matching put method, which returns this builder for
     * chaining.
     */
    @Override
    public Builder setApplication(Application application) {
      return putApplication(application);
    }

    @Override
    public Builder setApiModule(NetworkModule apiModule) {
      return putApiModule(apiModule);
    }

    @Override
    public Builder setRepositoryModule(AuthSessionIdRepositoryModule repositoryModule) {
      return putRepositoryModule(repositoryModule);
    }

    @Override
    public Builder setCiceroneModule(CiceroneModule ciceroneModule) {
      return putCiceroneModule(ciceroneModule);
    }

    @Override
    public KinoteatrAuthComponent build() {
      // The checks run in this order, so when several modules are missing, the message names
      // CiceroneModule first.
      if (ciceroneModule == null) {
        throw new IllegalStateException(CiceroneModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        // NetworkModule is the only module with a default, so callers need not supply it.
        this.apiModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(
            AuthSessionIdRepositoryModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, and initialize reads its module fields directly.
      return new DaggerAuthComponent(this);
    }

    public Builder putApplication(Application application) {
      // checkNotNull throws NullPointerException immediately, so a null argument never reaches the
      // build checks that raise IllegalStateException.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public Builder putRepositoryModule(AuthSessionIdRepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder putApiModule(NetworkModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder putCiceroneModule(CiceroneModule ciceroneModule) {
      this.ciceroneModule = Preconditions.checkNotNull(ciceroneModule);
      return this;
    }
  }
}
