/*
 * Performs field injection for Settings. injectMembers reads each of four providers once and
 * assigns the base-class API interface and preference manager through
 * BaseDaggerActivityClass_MembersInjector, then coverGlide and userGlide. Settings receives the
 * same four providers, in the same order, as MyProfile_MembersInjector.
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

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Has the same RequestManager type as userGlideProvider; the constructor tells them apart only
   * by argument position.
   */
  private final Provider<RequestManager> coverGlideProvider;

  private final Provider<RequestManager> userGlideProvider;

  public Settings_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> coverGlideProvider, Provider<RequestManager> userGlideProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.coverGlideProvider = coverGlideProvider;
    this.userGlideProvider = userGlideProvider;
  }

  /**
   * Static factory that only forwards to the constructor; its argument order must match the
   * constructor's.
   */
  public static MembersInjector<Settings> create(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> coverGlideProvider, Provider<RequestManager> userGlideProvider) {
    return new Settings_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, coverGlideProvider, userGlideProvider);
  }

  @Override
  public void injectMembers(Settings instance) {
    // Fields are set in a fixed order, base class first, so a provider that throws leaves the
    // later fields unset.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectCoverGlide(instance, coverGlideProvider.get());
    injectUserGlide(instance, userGlideProvider.get());
  }

  /**
   * coverGlide receives the "postGlide" binding, while userGlide below receives "userGlide".
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.Settings.coverGlide")
  public static void injectCoverGlide(Settings instance, RequestManager coverGlide) {
    instance.coverGlide = coverGlide;
  }

  @Named("userGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.Settings.userGlide")
  public static void injectUserGlide(Settings instance, RequestManager userGlide) {
    instance.userGlide = userGlide;
  }
}
