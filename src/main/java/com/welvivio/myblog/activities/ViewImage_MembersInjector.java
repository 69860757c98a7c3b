/*
 * Sets the three injected fields of a ViewImage activity from providers given at construction.
 * injectMembers first fills the two fields declared on the shared base activity class through that
 * class's own injector, then sets ViewImage's own glide field. Each provider's get is called once
 * per injection, so whether two activities share an instance depends on how each provider is
 * scoped.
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
 * Fills ViewImage's fields: the base API and preference members, then its named RequestManagers.
 */
public final class ViewImage_MembersInjector implements MembersInjector<ViewImage> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> glideProvider;

  public ViewImage_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<ViewImage> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideProvider) {
    return new ViewImage_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, glideProvider);
  }

  @Override
  public void injectMembers(ViewImage instance) {
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  /**
   * The qualifier ties this field to the RequestManager bound as postGlide, whose default request
   * options carry the post placeholder.
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.ViewImage.glide")
  public static void injectGlide(ViewImage instance, RequestManager glide) {
    // A direct assignment, so the glide field in ViewImage cannot be private.
    instance.glide = glide;
  }
}
