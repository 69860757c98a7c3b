/*
 * Injects an APIInterface and a PreferenceManager into the matching fields of a BaseFragmentClass.
 * Two Dagger providers are stored at construction. injectMembers pulls one value from each
 * provider, API first, and passes it to the static setter for that field. The static setters can
 * also be called alone to set a single field without any provider.
 */
package com.welvivio.myblog.utils.base;

import com.welvivio.myblog.retrofit.APIInterface;
import com.welvivio.myblog.utils.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragmentClass_MembersInjector implements MembersInjector<BaseFragmentClass> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BaseFragmentClass_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BaseFragmentClass> create(
      Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BaseFragmentClass_MembersInjector(apiInterfaceProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragmentClass instance) {
    // Nothing is cached here, so calling injectMembers twice on one fragment asks both providers
    // again and replaces the earlier values.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvivio.myblog.utils.base.BaseFragmentClass.apiInterface")
  public static void injectApiInterface(BaseFragmentClass instance, APIInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  @InjectedFieldSignature("com.welvivio.myblog.utils.base.BaseFragmentClass.preferenceManager")
  public static void injectPreferenceManager(BaseFragmentClass instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
