/*
 * Provides the app's PreferenceManager to Dagger. get takes the Application from its provider and
 * passes it to the module's providePreferenceManager. create and the static method let wiring code
 * either build a factory or perform the provision directly.
 */
package com.welvivio.myblog.di;

import android.app.Application;

import com.welvivio.myblog.utils.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePreferenceManagerFactory implements Factory<PreferenceManager> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePreferenceManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceManager get() {
    // The factory keeps no PreferenceManager, so each get asks the provider and the module again.
    return providePreferenceManager(applicationProvider.get());
  }

  public static AppModule_ProvidePreferenceManagerFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePreferenceManagerFactory(applicationProvider);
  }

  public static PreferenceManager providePreferenceManager(Application application) {
    // checkNotNullFromProvides makes a null from the module throw NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferenceManager(application));
  }
}
