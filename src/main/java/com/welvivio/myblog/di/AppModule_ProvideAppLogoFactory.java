/*
 * Provides the app logo Drawable to Dagger. get pulls the Application from its provider and passes
 * it to the module's provideAppLogo, rejecting a null result.
 */
package com.welvivio.myblog.di;

import android.app.Application;
import android.graphics.drawable.Drawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAppLogoFactory implements Factory<Drawable> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppLogoFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Drawable get() {
    // Each get fetches the Application and asks the module again, so repeated calls may return
    // separate Drawable objects.
    return provideAppLogo(applicationProvider.get());
  }

  public static AppModule_ProvideAppLogoFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppLogoFactory(applicationProvider);
  }

  public static Drawable provideAppLogo(Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppLogo(application));
  }
}
