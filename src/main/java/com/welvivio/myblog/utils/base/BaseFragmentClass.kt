package com.welvivio.myblog.utils.base

import com.welvivio.myblog.retrofit.APIInterface
import com.welvivio.myblog.utils.PreferenceManager
import com.welvivio.myblog.utils.ProgressManager
import dagger.android.support.DaggerFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint abstract class BaseFragmentClass : DaggerFragment() {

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
