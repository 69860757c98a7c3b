/*
 * Produces the Retrofit-backed APIInterface for Dagger. get takes a Retrofit from its provider and
 * passes it to the module's provideApiInterface, whose result is checked for null before it is
 * returned.
 */
package com.welvivio.myblog.di;

import com.welvivio.myblog.retrofit.APIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideApiInterfaceFactory implements Factory<APIInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideApiInterfaceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIInterface get() {
    // Each call fetches the Retrofit anew and calls the module again; this factory stores nothing.
    return provideApiInterface(retrofitProvider.get());
  }

  public static AppModule_ProvideApiInterfaceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideApiInterfaceFactory(retrofitProvider);
  }

  public static APIInterface provideApiInterface(Retrofit retrofit) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiInterface(retrofit));
  }
}
