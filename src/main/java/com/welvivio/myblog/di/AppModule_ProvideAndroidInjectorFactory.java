/*
 * Supplies Dagger with a DispatchingAndroidInjector: get() and the static provideAndroidInjector()
 * both call AppModule.INSTANCE.provideAndroidInjector() on each call, and nothing is cached here.
 * The factory holds no state, so create() hands out one shared instance.
 */
package com.welvivio.myblog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideAndroidInjectorFactory implements Factory<DispatchingAndroidInjector<Object>> {
  @Override
  public DispatchingAndroidInjector<Object> get() {
    return provideAndroidInjector();
  }

  public static AppModule_ProvideAndroidInjectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchingAndroidInjector<Object> provideAndroidInjector() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAndroidInjector());
  }

  // This class is loaded only when create() first runs, so the shared factory is built lazily and
  // once.
  private static final class InstanceHolder {
    private static final AppModule_ProvideAndroidInjectorFactory INSTANCE = new AppModule_ProvideAndroidInjectorFactory();
  }
}
