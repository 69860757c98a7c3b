/*
 * Provides the placeholder RequestOptions for post images to Dagger by calling the module's
 * providePostPlaceholder. The factory has no dependencies, so create hands out a single shared
 * instance.
 */
package com.welvivio.myblog.di;

import com.bumptech.glide.request.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidePostPlaceholderFactory implements Factory<RequestOptions> {
  @Override
  public RequestOptions get() {
    // Calls the module on every get; no RequestOptions is cached here.
    return providePostPlaceholder();
  }

  public static AppModule_ProvidePostPlaceholderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestOptions providePostPlaceholder() {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePostPlaceholder());
  }

  // Loaded only when create first touches it, and it holds the sole factory instance.
  private static final class InstanceHolder {
    private static final AppModule_ProvidePostPlaceholderFactory INSTANCE = new AppModule_ProvidePostPlaceholderFactory();
  }
}
