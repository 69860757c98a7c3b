/*
 * Single-method callback contract; implementers react to exploreClicked, which takes no arguments.
 */
package com.welvivio.myblog

interface FragmentClickListener {
    fun exploreClicked()
}
