/*
 * Supplies a Glide RequestManager for post images to Dagger. get pulls an Application and the post
 * placeholder RequestOptions from its two providers and passes them to the module's
 * postGlideInstance. The static create builds the factory from providers. The static
 * postGlideInstance lets wiring code call the provision directly with ready values.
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
public final class AppModule_PostGlideInstanceFactory implements Factory<RequestManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<RequestOptions> postPlaceholderProvider;

  public AppModule_PostGlideInstanceFactory(Provider<Application> applicationProvider,
      Provider<RequestOptions> postPlaceholderProvider) {
    this.applicationProvider = applicationProvider;
    this.postPlaceholderProvider = postPlaceholderProvider;
  }

  @Override
  public RequestManager get() {
    // Nothing is cached here: each get asks both providers again and calls the module anew.
    return postGlideInstance(applicationProvider.get(), postPlaceholderProvider.get());
  }

  public static AppModule_PostGlideInstanceFactory create(
      Provider<Application> applicationProvider,
      Provider<RequestOptions> postPlaceholderProvider) {
    return new AppModule_PostGlideInstanceFactory(applicationProvider, postPlaceholderProvider);
  }

  public static RequestManager postGlideInstance(Application application,
      RequestOptions postPlaceholder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method and get never yield null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.postGlideInstance(application, postPlaceholder));
  }
}
