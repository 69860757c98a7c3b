/*
 * Injects a PreviewBlogActivity. injectMembers calls get once on each of four providers, sets the
 * API interface and preference manager through BaseDaggerActivityClass_MembersInjector, then sets
 * glidePost and glideUser. Each static inject method writes a single field.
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

public final class PreviewBlogActivity_MembersInjector implements MembersInjector<PreviewBlogActivity> {
  private final Provider<APIInterface> apiInterfaceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<RequestManager> glidePostProvider;

  private final Provider<RequestManager> glideUserProvider;

  /**
   * The two RequestManager providers share a type, so the third argument always fills glidePost
   * and the fourth glideUser; passing them in the wrong order compiles and swaps the loaders.
   */
  public PreviewBlogActivity_MembersInjector(Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glidePostProvider, Provider<RequestManager> glideUserProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.glidePostProvider = glidePostProvider;
    this.glideUserProvider = glideUserProvider;
  }

  public static MembersInjector<PreviewBlogActivity> create(
      Provider<APIInterface> apiInterfaceProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<RequestManager> glidePostProvider, Provider<RequestManager> glideUserProvider) {
    return new PreviewBlogActivity_MembersInjector(apiInterfaceProvider, preferenceManagerProvider, glidePostProvider, glideUserProvider);
  }

  @Override
  public void injectMembers(PreviewBlogActivity instance) {
    // Base-class fields go first; if an earlier provider throws, the later fields stay unset.
    BaseDaggerActivityClass_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    BaseDaggerActivityClass_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectGlidePost(instance, glidePostProvider.get());
    injectGlideUser(instance, glideUserProvider.get());
  }

  /**
   * glidePost is qualified "postGlide" and glideUser "userGlide", so two distinct RequestManager
   * bindings must exist for both fields to be filled.
   */
  @Named("postGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.PreviewBlogActivity.glidePost")
  public static void injectGlidePost(PreviewBlogActivity instance, RequestManager glidePost) {
    instance.glidePost = glidePost;
  }

  @Named("userGlide")
  @InjectedFieldSignature("com.welvivio.myblog.activities.PreviewBlogActivity.glideUser")
  public static void injectGlideUser(PreviewBlogActivity instance, RequestManager glideUser) {
    // Plain field assignment, so glideUser needs at least package visibility in
    // PreviewBlogActivity.
    instance.glideUser = glideUser;
  }
}
