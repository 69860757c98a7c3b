/*
 * Sets the apiInterface and preferenceManager fields on a BaseDaggerActivityClass using two Dagger
 * providers held as final fields. create and the constructor only store the providers, and nothing
 * is fetched until injectMembers runs. injectMembers calls get on the API provider and then on the
 * preference provider, and hands each result to its static setter.
 */
package com.welvivio.myblog.utils.base;

import com.welvivio.myblog.retrofit.APIInterface;
import com.welvivio.myblog.utils.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDaggerActivityClass_MembersInjector implements MembersInjector<BaseDaggerActivityClass> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BaseDaggerActivityClass_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BaseDaggerActivityClass> create(
      Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BaseDaggerActivityClass_MembersInjector(apiInterfaceProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseDaggerActivityClass instance) {
    // Values are obtained on each call, so the providers may supply the same or different objects
    // depending on their own binding.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvivio.myblog.utils.base.BaseDaggerActivityClass.apiInterface")
  public static void injectApiInterface(BaseDaggerActivityClass instance,
      APIInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  @InjectedFieldSignature("com.welvivio.myblog.utils.base.BaseDaggerActivityClass.preferenceManager")
  public static void injectPreferenceManager(BaseDaggerActivityClass instance,
      PreferenceManager preferenceManager) {
    // This is a plain field write with no null check, so a null from the provider is stored as it
    // is.
    instance.preferenceManager = preferenceManager;
  }
}
