/*
 * Fills a ForgotPassword's fields from three providers. The API interface and preference manager
 * go through the base activity's field setters, while the Glide request manager is set by this
 * class. The providers are kept at construction and queried on each injectMembers call.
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

public final class ForgotPassword_MembersInjector implements MembersInjector<ForgotPassword> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> glideInstanceProvider;

  public ForgotPassword_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideInstanceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.glideInstanceProvider = glideInstanceProvider;
  }

  public static MembersInjector<ForgotPassword> create(
      Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideInstanceProvider) {
    return new ForgotPassword_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, glideInstanceProvider);
  }

  @Override
  public void injectMembers(ForgotPassword instance) {
    // Fields of the base class are set first, through its own injector's setters, before the field
    // that ForgotPassword declares itself.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGlideInstance(instance, glideInstanceProvider.get());
  }

  /**
   * The postGlide qualifier picks which RequestManager binding fills this field when more than one
   * is bound.
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.ForgotPassword.glideInstance")
  public static void injectGlideInstance(ForgotPassword instance,
      RequestManager glideInstance) {
    // The assignment comes from another class in the same package, so the field cannot be private.
    instance.glideInstance = glideInstance;
  }
}
