/*
 * Sets ViewBlog's four injected fields from providers, fetching one value from each per
 * injectMembers call. The API and preference fields belong to the base activity class and go
 * through its injector. blogGlide and userGlide are assigned directly, so they cannot be private
 * in ViewBlog. Construction only stores the providers.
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
 * Fills ViewBlog's fields: the base API and preference members, then its named RequestManagers.
 */
public final class ViewBlog_MembersInjector implements MembersInjector<ViewBlog> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Holds the provider for the "postGlide" RequestManager, which the field blogGlide receives.
   */
  private final Provider<RequestManager> blogGlideProvider;

  private final Provider<RequestManager> userGlideProvider;

  public ViewBlog_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> blogGlideProvider,
      Provider<RequestManager> userGlideProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.blogGlideProvider = blogGlideProvider;
    this.userGlideProvider = userGlideProvider;
  }

  public static MembersInjector<ViewBlog> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> blogGlideProvider,
      Provider<RequestManager> userGlideProvider) {
    // Here blogGlideProvider comes before userGlideProvider, the reverse of
    // UserProfile_MembersInjector. Both have the same type, so a swap would compile and silently
    // exchange the two RequestManagers.
    return new ViewBlog_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, blogGlideProvider, userGlideProvider);
  }

  @Override
  public void injectMembers(ViewBlog instance) {
    // The base class's fields are set before the two Glide fields.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectBlogGlide(instance, blogGlideProvider.get());
    injectUserGlide(instance, userGlideProvider.get());
  }

  /**
   * blogGlide takes the "postGlide" binding, the one NewBlog also uses for its images.
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.ViewBlog.blogGlide")
  public static void injectBlogGlide(ViewBlog instance, RequestManager blogGlide) {
    instance.blogGlide = blogGlide;
  }

  @Named("userGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.ViewBlog.userGlide")
  public static void injectUserGlide(ViewBlog instance, RequestManager userGlide) {
    // A direct field write, so the RequestManager takes effect only if it is set before ViewBlog
    // first uses userGlide.
    instance.userGlide = userGlide;
  }
}
