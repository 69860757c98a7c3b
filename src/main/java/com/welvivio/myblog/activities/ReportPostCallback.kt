/*
 * Handles the server's reply to a post report sent from ViewBlog. Both callbacks first dismiss the
 * progress dialog shown when the report was sent. A 200 with a body shows the server's message in
 * a long snackbar. Any other code, a null body or a transport failure shows a generic toast and
 * writes a log line.
 */
package com.welvivio.myblog.activities

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.utils.UtilsManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ReportPostCallback(private val blog: ViewBlog) : Callback<CommonResponse> {
    override fun onResponse(
        call: Call<CommonResponse>,
        response: Response<CommonResponse>
    ) {
        blog.progressManager.dismiss()
        // A 401 logs the user out but does not return, so the non-200 branch below still shows the
        // toast and logs the code.
        if (response.code() == 401) {
            UtilsManager.logOut(blog, "ViewBlog reportPost")
        }
        if (response.code() == 200) {
            if (response.body() != null) {
                val commonResponse = response.body()!!
                // When the body flags an error, the message is shown and the ViewBlog activity is
                // finished; on success the activity stays open.
                if (commonResponse.error) {
                    // String concatenation makes a null message show as the text null instead of
                    // throwing.
                    UtilsManager.showSnackBar(
                        "" + commonResponse.message,
                        blog.binding.root,
                        Snackbar.LENGTH_LONG
                    )
                    blog.finish()
                } else {
                    UtilsManager.showSnackBar(
                        "" + commonResponse.message,
                        blog.binding.root,
                        Snackbar.LENGTH_LONG
                    )
                }
            } else {
                Toast.makeText(blog, "Something went wrong", Toast.LENGTH_SHORT).show()
                UtilsManager.log(
                    "ViewBlog",
                    "onResponse: error reporting post response is null " + response.message()
                )
            }
        } else {
            Toast.makeText(blog, "Something went wrong", Toast.LENGTH_SHORT).show()
            UtilsManager.log(
                "ViewBlog",
                "onResponse: error reporting post response code != 200 " + response.code()
            )
        }
    }

    /**
     * Network or conversion failures land here. The dialog must still be dismissed here, or it
     * stays on screen.
     */
    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        blog.progressManager.dismiss()
        Toast.makeText(blog, "Something went wrong", Toast.LENGTH_SHORT).show()
        UtilsManager.log("ViewBlog", "onResponse: exception in reporting post " + t.message)
    }
}
