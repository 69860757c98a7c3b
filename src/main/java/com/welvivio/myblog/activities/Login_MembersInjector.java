/*
 * Fills a Login instance's injected fields from three providers. injectMembers first sets the two
 * fields declared on BaseDaggerActivityClass through that class's injector, then sets Login's
 * glideInstance. The static injectGlideInstance can also be called on its own to set just that
 * field.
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

public final class Login_MembersInjector implements MembersInjector<Login> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> glideInstanceProvider;

  public Login_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideInstanceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.glideInstanceProvider = glideInstanceProvider;
  }

  public static MembersInjector<Login> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideInstanceProvider) {
    return new Login_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, glideInstanceProvider);
  }

  @Override
  public void injectMembers(Login instance) {
    // Each provider's get is called once per injectMembers call, with base-class fields first;
    // whether values are shared across instances depends on the providers' scopes.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGlideInstance(instance, glideInstanceProvider.get());
  }

  /**
   * The qualifier names which RequestManager binding feeds this field, separating it from other
   * RequestManager bindings such as "userGlide".
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.Login.glideInstance")
  public static void injectGlideInstance(Login instance, RequestManager glideInstance) {
    // Writes the field directly, so Login.glideInstance must stay visible to this package.
    instance.glideInstance = glideInstance;
  }
}
