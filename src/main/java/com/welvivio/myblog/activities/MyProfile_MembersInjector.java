/*
 * Injects a MyProfile instance. injectMembers pulls one value from each of four providers and sets
 * the API interface and preference manager through BaseDaggerActivityClass_MembersInjector, then
 * sets the two RequestManager fields coverGlide and userGlide. Each static inject method sets one
 * field and can be used alone.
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

public final class MyProfile_MembersInjector implements MembersInjector<MyProfile> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> coverGlideProvider;

  private final Provider<RequestManager> userGlideProvider;

  /**
   * coverGlideProvider and userGlideProvider have the same type, so only argument position tells
   * them apart; swapping them still compiles but puts each RequestManager in the other field.
   */
  public MyProfile_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> coverGlideProvider, Provider<RequestManager> userGlideProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.coverGlideProvider = coverGlideProvider;
    this.userGlideProvider = userGlideProvider;
  }

  public static MembersInjector<MyProfile> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> coverGlideProvider, Provider<RequestManager> userGlideProvider) {
    return new MyProfile_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, coverGlideProvider, userGlideProvider);
  }

  @Override
  public void injectMembers(MyProfile instance) {
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    // The two RequestManager fields are set after the base fields; a provider that throws leaves
    // the fields after it unset.
    injectCoverGlide(instance, coverGlideProvider.get());
    injectUserGlide(instance, userGlideProvider.get());
  }

  /**
   * coverGlide takes the "postGlide" binding, not a binding named after itself, while userGlide
   * below takes "userGlide".
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.MyProfile.coverGlide")
  public static void injectCoverGlide(MyProfile instance, RequestManager coverGlide) {
    instance.coverGlide = coverGlide;
  }

  @Named("userGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.MyProfile.userGlide")
  public static void injectUserGlide(MyProfile instance, RequestManager userGlide) {
    instance.userGlide = userGlide;
  }
}
