/*
 * Supplies Hilt's singleton component with a Gson, an OkHttpClient, the Retrofit built from them,
 * and the APIInterface that Retrofit generates. It also supplies a PreferenceManager, the logo
 * drawable, two placeholder option sets, two Glide request managers told apart by name, and a
 * no-op fragment injector. Gson and OkHttpClient feed Retrofit, and Retrofit feeds APIInterface;
 * each link is scoped, so the chain is built once. The drawable, the option sets, the Glide
 * managers and the injector are unscoped, so each injection gets a new one.
 */
package com.welvivio.myblog.di

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.welvivio.myblog.R
import com.welvivio.myblog.fragments.BookmarkFragment
import com.welvivio.myblog.fragments.ExploreFragment
import com.welvivio.myblog.fragments.HomeFragment
import com.welvivio.myblog.fragments.NearMeFragment
import com.welvivio.myblog.fragments.SearchFragment
import com.welvivio.myblog.retrofit.APIInterface
import com.welvivio.myblog.retrofit.RetrofitManager
import com.welvivio.myblog.utils.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Default settings, so JSON keys must match the model classes' field names unless those models
     * annotate otherwise.
     */
    @Singleton
    @Provides
    fun provideGsonBuilder(): Gson = Gson()

    /**
     * A default client: OkHttp's default timeouts, and no interceptors added here.
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * RetrofitManager.baseUrl is read once, when this first runs, so later changes do not reach
     * this instance. Retrofit rejects a base URL whose path does not end in a slash.
     */
    @Singleton
    @Provides
    fun provideRetrofitInstance(gson: Gson, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(RetrofitManager.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Retrofit returns a proxy that implements APIInterface; scoping it means every injection site
     * shares that one proxy.
     */
    @Singleton
    @Provides
    fun provideApiInterface(retrofit: Retrofit): APIInterface = retrofit.create(APIInterface::class.java)

    @Singleton
    @Provides
    fun providePreferenceManager(application: Application): PreferenceManager = PreferenceManager(application)

    /**
     * The drawable is loaded again on every injection, and the !! throws NullPointerException if
     * getDrawable returns null.
     */
    @Provides
    fun provideAppLogo(application: Application): Drawable =
        ContextCompat.getDrawable(application, R.drawable.logo_without_bg)!!

    @Named("postPlaceholder")
    @Provides
    fun providePostPlaceholder(): RequestOptions = RequestOptions.placeholderOf(R.drawable.blog_placeholder)

    @Named("profilePlaceholder")
    @Provides
    fun provideProfilePlaceholder(): RequestOptions = RequestOptions.placeholderOf(R.drawable.default_user)

    /**
     * Each injected field, such as ViewImage's glide, gets a newly built manager whose default
     * options carry the post placeholder.
     */
    @Named("postGlide")
    @Provides
    fun postGlideInstance(
        application: Application,
        @Named("postPlaceholder") postPlaceholder: RequestOptions
    ): RequestManager = newRequestManager(application).applyDefaultRequestOptions(postPlaceholder)

    @Named("userGlide")
    @Provides
    fun profileGlideInstance(
        application: Application,
        @Named("profilePlaceholder") profilePlaceholder: RequestOptions
    ): RequestManager = newRequestManager(application).applyDefaultRequestOptions(profilePlaceholder)

    /**
     * The injector that dagger-android's activities hand their DaggerFragments on attach. Hilt
     * does the injecting, so each tab fragment gets one that leaves it as it is.
     */
    @Provides
    fun provideAndroidInjector(): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(
            emptyMap(),
            listOf(
                HomeFragment::class.java, ExploreFragment::class.java, SearchFragment::class.java,
                BookmarkFragment::class.java, NearMeFragment::class.java
            ).associate { fragment ->
                fragment.name to Provider<AndroidInjector.Factory<*>> {
                    // The factory ignores its argument and returns an injector whose inject does
                    // nothing, so an injected fragment keeps whatever Hilt has already set.
                    AndroidInjector.Factory<Any> { AndroidInjector { } }
                }
            }
        )

    /**
     * Glide.with(application) hands out one shared manager; each injected one is its own, so the
     * default options one screen applies stay on it. It lives as long as the application.
     */
    private fun newRequestManager(application: Application) = RequestManager(
        Glide.get(application),
        object : Lifecycle {
            // Calls onStart at once and never calls onStop or onDestroy, so no screen's lifecycle
            // pauses or clears this manager's requests.
            override fun addListener(listener: LifecycleListener) = listener.onStart()
            // Nothing is stored, so there is nothing to remove.
            override fun removeListener(listener: LifecycleListener) {}
        },
        RequestManagerTreeNode { emptySet() },
        application
    )
}
