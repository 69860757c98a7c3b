/*
 * Fills the apiInterface and preferenceManager fields of a BaseBottomSheetClass from two Dagger
 * providers. The providers are fixed at construction, either directly or through create.
 * injectMembers asks each provider for a value only when it is called, so the providers decide
 * whether objects are shared. The two static methods each set one field, and injectMembers
 * delegates to them.
 */
package com.welvivio.myblog.utils.base;

import com.welvivio.myblog.retrofit.APIInterface;
import com.welvivio.myblog.utils.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetClass_MembersInjector implements MembersInjector<BaseBottomSheetClass> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BaseBottomSheetClass_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BaseBottomSheetClass> create(
      Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BaseBottomSheetClass_MembersInjector(apiInterfaceProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetClass instance) {
    // Each call goes through get again, so injecting the same instance a second time overwrites
    // both fields.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.welvivio.myblog.utils.base.BaseBottomSheetClass.apiInterface")
  public static void injectApiInterface(BaseBottomSheetClass instance,
      APIInterface apiInterface) {
    // This direct assignment needs the field to be non-private and visible in this package.
    instance.apiInterface = apiInterface;
  }

  @InjectedFieldSignature("com.welvivio.myblog.utils.base.BaseBottomSheetClass.preferenceManager")
  public static void injectPreferenceManager(BaseBottomSheetClass instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
