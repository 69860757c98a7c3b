package com.welvivio.myblog.utils.base

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvivio.myblog.retrofit.APIInterface
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.ProgressManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

@AndroidEntryPoint abstract class BaseBottomSheetClass : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {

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
     * A sheet the fragment manager re-creates after a rotation or a process restore comes back
     * through the no-argument constructor, without the callback or ids its caller gave it, so it
     * closes itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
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

}
