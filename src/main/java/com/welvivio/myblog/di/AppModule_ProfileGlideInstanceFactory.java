/*
 * Supplies a Glide RequestManager for profile images to Dagger. get takes the Application and the
 * profile placeholder RequestOptions from its providers and passes both to the module's
 * profileGlideInstance. create wraps the providers in a new factory, and the static
 * profileGlideInstance performs the provision directly when the caller already has both values.
 */
package com.welvivio.myblog.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProfileGlideInstanceFactory implements Factory<RequestManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<RequestOptions> profilePlaceholderProvider;

  public AppModule_ProfileGlideInstanceFactory(Provider<Application> applicationProvider,
      Provider<RequestOptions> profilePlaceholderProvider) {
    this.applicationProvider = applicationProvider;
    this.profilePlaceholderProvider = profilePlaceholderProvider;
  }

  @Override
  public RequestManager get() {
    // No result is kept, so every get call queries both providers and builds through the module
    // again.
    return profileGlideInstance(applicationProvider.get(), profilePlaceholderProvider.get());
  }

  public static AppModule_ProfileGlideInstanceFactory create(
      Provider<Application> applicationProvider,
      Provider<RequestOptions> profilePlaceholderProvider) {
    return new AppModule_ProfileGlideInstanceFactory(applicationProvider, profilePlaceholderProvider);
  }

  public static RequestManager profileGlideInstance(Application application,
      RequestOptions profilePlaceholder) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.profileGlideInstance(application, profilePlaceholder));
  }
}
