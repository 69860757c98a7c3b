/*
 * Sets a NewBlog instance's injected fields from three providers: first the API interface and
 * preference manager held by BaseDaggerActivityClass, then NewBlog's own glide field. create and
 * the constructor take the providers in the same order and only store them.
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

public final class NewBlog_MembersInjector implements MembersInjector<NewBlog> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> glideProvider;

  public NewBlog_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<NewBlog> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glideProvider) {
    return new NewBlog_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, glideProvider);
  }

  @Override
  public void injectMembers(NewBlog instance) {
    // Values are fetched at injection time, one get per provider, so separate injectMembers calls
    // may receive different objects if the providers are unscoped.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  /**
   * The "postGlide" qualifier picks which RequestManager binding fills glide.
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.NewBlog.glide")
  public static void injectGlide(NewBlog instance, RequestManager glide) {
    // Direct field write, so NewBlog.glide cannot be private.
    instance.glide = glide;
  }
}
