/*
 * Supplies a Retrofit instance to Dagger. get draws a Gson and an OkHttpClient from its two
 * providers and passes them, in that order, to the module's provideRetrofitInstance. create builds
 * the factory from providers. The static provideRetrofitInstance performs the provision with
 * ready-made values, and the result is checked for null before it is returned.
 */
package com.welvivio.myblog.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideRetrofitInstanceFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked on every call and nothing is stored, so each get builds through the
    // module again.
    return provideRetrofitInstance(gsonProvider.get(), okHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitInstanceFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideRetrofitInstanceFactory(gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstance(Gson gson, OkHttpClient okHttpClient) {
    // A null Retrofit from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofitInstance(gson, okHttpClient));
  }
}
