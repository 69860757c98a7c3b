/*
 * Sets MainActivity's injected fields from three providers, asking each for one value per
 * injectMembers call. The API and preference fields belong to the base activity class, so they go
 * through that class's injector. userGlide is assigned directly here. The constructor and create
 * only store the providers, so nothing is resolved until injection.
 */
package com.welvivio.myblog;

import com.bumptech.glide.RequestManager;
import com.welvivio.myblog.retrofit.APIInterface;
import com.welvivio.myblog.utils.PreferenceManager;
import com.welvivio.myblog.utils.base.BaseDaggerActivityClass_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills MainActivity's fields: the base API and preference members, then its named RequestManagers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> userGlideProvider;

  public MainActivity_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> userGlideProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userGlideProvider = userGlideProvider;
  }

  /**
   * Builds a new injector around the given providers and calls none of them.
   */
  public static MembersInjector<MainActivity> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> userGlideProvider) {
    return new MainActivity_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, userGlideProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base class's fields are set first, then the subclass's own field.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectUserGlide(instance, userGlideProvider.get());
  }

  @Named("userGlide")
  @InjectedFieldSignature("com.welvivio.myblog.MainActivity.userGlide")
  public static void injectUserGlide(MainActivity instance, RequestManager userGlide) {
    // A plain field write from another class, so userGlide cannot be private in MainActivity.
    instance.userGlide = userGlide;
  }
}
