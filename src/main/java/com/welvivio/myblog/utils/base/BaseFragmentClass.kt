package com.welvivio.myblog.utils.base

import android.content.Context
import com.welvivio.myblog.retrofit.APIInterface
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.ProgressManager
import dagger.android.support.DaggerFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

@AndroidEntryPoint abstract class BaseFragmentClass : DaggerFragment(), GeneratedComponentManagerHolder {

    /**
     * The fragment's Hilt component, a child of its activity's.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Injects once the fragment is attached to its Hilt activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    /**
     * Overridden by each entry point's Hilt_ class with its own injector.
     */
    protected open fun inject() {
    }


    @Inject lateinit var apiInterface: APIInterface
    @Inject lateinit var preferenceManager: PreferenceManager
    /**
     * Not injected: assigned only in initClasses; reading it earlier throws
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
