/*
 * Sets UserProfile's four injected fields from providers, fetching one value from each per
 * injectMembers call. The API and preference fields live in the base activity class and go through
 * its injector. The two RequestManager fields are assigned directly, so they cannot be private in
 * UserProfile. The constructor and create only store the providers, so nothing is resolved until
 * injection.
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
 * Fills UserProfile's fields: the base API and preference members, then its named RequestManagers.
 */
public final class UserProfile_MembersInjector implements MembersInjector<UserProfile> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> userGlideProvider;

  /**
   * Holds the provider for the "postGlide" RequestManager, even though the field it fills is named
   * coverGlide.
   */
  private final Provider<RequestManager> coverGlideProvider;

  public UserProfile_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> userGlideProvider,
      Provider<RequestManager> coverGlideProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.userGlideProvider = userGlideProvider;
    this.coverGlideProvider = coverGlideProvider;
  }

  public static MembersInjector<UserProfile> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> userGlideProvider,
      Provider<RequestManager> coverGlideProvider) {
    // The order of the two Glide providers matters. They share one type, so swapping them would
    // still compile but fill each field with the other's RequestManager.
    return new UserProfile_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, userGlideProvider, coverGlideProvider);
  }

  @Override
  public void injectMembers(UserProfile instance) {
    // The base class's two fields are set first, then the profile's own two.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectUserGlide(instance, userGlideProvider.get());
    injectCoverGlide(instance, coverGlideProvider.get());
  }

  @Named("userGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.UserProfile.userGlide")
  public static void injectUserGlide(UserProfile instance, RequestManager userGlide) {
    instance.userGlide = userGlide;
  }

  /**
   * The coverGlide field is filled from the "postGlide" binding, the same binding
   * ViewBlog_MembersInjector uses for blogGlide.
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.UserProfile.coverGlide")
  public static void injectCoverGlide(UserProfile instance, RequestManager coverGlide) {
    instance.coverGlide = coverGlide;
  }
}
