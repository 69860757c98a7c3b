/*
 * Provides a Gson instance to Dagger through the module's provideGsonBuilder, which takes no
 * arguments. Because the factory holds no state, create always returns one shared instance.
 */
package com.welvivio.myblog.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideGsonBuilderFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    // Each get calls the module again rather than reusing an earlier Gson.
    return provideGsonBuilder();
  }

  public static AppModule_ProvideGsonBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGsonBuilder() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGsonBuilder());
  }

  // Instance creation is deferred until create first runs, and JVM class initialization makes it
  // happen once.
  private static final class InstanceHolder {
    private static final AppModule_ProvideGsonBuilderFactory INSTANCE = new AppModule_ProvideGsonBuilderFactory();
  }
}
