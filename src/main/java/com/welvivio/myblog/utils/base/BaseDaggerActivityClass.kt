package com.welvivio.myblog.utils.base

import com.welvivio.myblog.retrofit.APIInterface
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.ProgressManager
import dagger.android.support.DaggerAppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

@AndroidEntryPoint abstract class BaseDaggerActivityClass : DaggerAppCompatActivity(), GeneratedComponentManagerHolder {
    /**
     * The activity's Hilt component, a child of the application's, through which each Hilt_ class
     * injects its activity.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Overridden by each entry point's Hilt_ class with its own injector.
     */
    protected open fun inject() {
    }

    @Inject
    lateinit var apiInterface: APIInterface
    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Not injected: assigned only in initClasses; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressManager: ProgressManager

    /**
     * Overrides must call super, or progressManager stays unassigned.
     */
    open fun initClasses() {
        progressManager = ProgressManager(this)
    }

    open fun initViews() {
    }

    open fun initData() {
    }
}
