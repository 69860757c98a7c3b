/*
 * Holds a draft's optional image, title, hashtags, text and integer id.
 */
package com.welvivio.myblog.model

data class DraftModel(
    var image: String?,
    var title: String,
    var hashTag: String,
    var blog: String,
    var id: Int
) {
    /**
     * Drafts built without an id get 0.
     */
    constructor(image: String?, title: String, hashTag: String, blog: String) : this(image, title, hashTag, blog, 0)
}
