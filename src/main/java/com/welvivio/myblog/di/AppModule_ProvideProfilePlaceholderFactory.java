/*
 * Provides the placeholder RequestOptions for profile images to Dagger by calling the module's
 * provideProfilePlaceholder. With no inputs, create returns one shared factory, and get does the
 * call anew each time.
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
public final class AppModule_ProvideProfilePlaceholderFactory implements Factory<RequestOptions> {
  @Override
  public RequestOptions get() {
    return provideProfilePlaceholder();
  }

  public static AppModule_ProvideProfilePlaceholderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestOptions provideProfilePlaceholder() {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfilePlaceholder());
  }

  // The nested holder delays building the single factory until create first needs it.
  private static final class InstanceHolder {
    private static final AppModule_ProvideProfilePlaceholderFactory INSTANCE = new AppModule_ProvideProfilePlaceholderFactory();
  }
}
