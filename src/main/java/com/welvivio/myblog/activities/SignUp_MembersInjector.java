/*
 * Injects a SignUp instance from three providers. injectMembers sets the API interface and
 * preference manager declared on BaseDaggerActivityClass, then SignUp's glideInstance. Apart from
 * the target type, it mirrors Login_MembersInjector.
 */
package com.welvivio.myblog.activities;

import com.bumptech.glide.RequestManager;
import com.welvivio.myblog.retrofit.APIInterface;
import com.welvivio.myblog.utils.PreferenceManager;
import com.welvivio.myblog.utils.base.BaseDaggerActivityClass_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks them again.
 */
public final class SignUp_MembersInjector implements MembersInjector<SignUp> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> glideInstanceProvider;

  public SignUp_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideInstanceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.glideInstanceProvider = glideInstanceProvider;
  }

  /**
   * Equivalent to calling the constructor; both store the providers and fetch nothing yet.
   */
  public static MembersInjector<SignUp> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideInstanceProvider) {
    return new SignUp_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, glideInstanceProvider);
  }

  @Override
  public void injectMembers(SignUp instance) {
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGlideInstance(instance, glideInstanceProvider.get());
  }

  /**
   * The "postGlide" qualifier selects the RequestManager binding that fills glideInstance.
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.SignUp.glideInstance")
  public static void injectGlideInstance(SignUp instance, RequestManager glideInstance) {
    // Direct assignment, so SignUp.glideInstance must be visible to this package and not final.
    instance.glideInstance = glideInstance;
  }
}
