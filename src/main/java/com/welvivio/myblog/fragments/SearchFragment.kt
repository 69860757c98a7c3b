/*
 * Searches blogs and writers by keyword and shows the matches in two lists, and also handles
 * clicks coming from those lists. onCreateView inflates the binding, then initClasses builds two
 * mutable lists and the adapters that display them, then initViews attaches those adapters and the
 * search listeners; initViews relies on initClasses having run, because it reads the lateinit
 * adapters. searchAPI empties both lists, fills them from the response and notifies the adapters,
 * and the click callbacks later read the same lists by position. Bookmark clicks call an add or
 * remove endpoint and update the flag on the stored blog; guests get a login sheet that retries
 * the click.
 */
package com.welvivio.myblog.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.welvivio.myblog.R
import com.welvivio.myblog.activities.MyProfile
import com.welvivio.myblog.activities.UserProfile
import com.welvivio.myblog.activities.ViewBlog
import com.welvivio.myblog.adapter.ExplorePostAdapter
import com.welvivio.myblog.adapter.ExploreWriterAdapter
import com.welvivio.myblog.databinding.FragmentSearchBinding
import com.welvivio.myblog.interfaces.PostClickListener
import com.welvivio.myblog.model.CommonResponse
import com.welvivio.myblog.model.ExploreDataModel
import com.welvivio.myblog.model.ExploreRecentModel
import com.welvivio.myblog.model.SearchModel
import com.welvivio.myblog.sheets.LoginSheetFragment
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listens for focus changes so it can restyle the search box, and implements PostClickListener so
 * that both adapters report their item clicks back to this fragment.
 */
@AndroidEntryPoint
class SearchFragment() : Hilt_SearchFragment(), View.OnFocusChangeListener, PostClickListener {

    companion object{
        private const val TAG = "SearchFragment"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks can finish after the
     * view is gone, so every use checks it for null rather than assuming it exists.
     */
    private var binding : FragmentSearchBinding? = null

    private lateinit var searchEditTextLayout : ConstraintLayout

    /**
     * The adapters are built on these lists, and searchAPI and the bookmark callbacks change them
     * in place and then notify the matching adapter.
     */
    private lateinit var searchBlogList : MutableList<ExploreRecentModel.Blog>
    private lateinit var searchWriterList : MutableList<ExploreDataModel.PopularWriters>


    private lateinit var explorePostAdapter: ExplorePostAdapter
    private lateinit var exploreWriterAdapter : ExploreWriterAdapter


    /**
     * Filled by the checkDarkMode callback in initClasses and read only by the two drawable
     * pickers below, which choose the light or dark background.
     */
    private var isDarkModeOn : Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentSearchBinding.inflate(inflater, container, false)
        val view = binding?.root

        // initClasses must come first: initViews assigns the adapters it creates, and reading a
        // lateinit field before it is set throws.
        initClasses()
        initViews()


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that callbacks arriving later see null and skip their UI work.
        binding = null
    }

    override fun initClasses() {
        super.initClasses()

        searchBlogList = mutableListOf()
        searchWriterList = mutableListOf()

        explorePostAdapter = ExplorePostAdapter(searchBlogList , requireContext() , this)
        exploreWriterAdapter = ExploreWriterAdapter(searchWriterList , requireContext() , this)

        UtilsManager.checkDarkMode(requireContext()) { isDarkModeOn = it }
        UtilsManager.log(TAG , "this is isDarkModeOn = $isDarkModeOn")

    }

    override fun initViews() {

        // If the view is already gone, nothing is wired.
        val localBinding = binding ?: return
        searchEditTextLayout = localBinding.searchEditTextLayoutView
        localBinding.searchEditText.onFocusChangeListener = this

        // Both headings stay hidden until a search returns at least one blog or writer.
        localBinding.searchBlogsHeadingTV.visibility = View.GONE
        localBinding.searchWriterHeadingTV.visibility = View.GONE

        localBinding.searchWriterRecyclerView.adapter = exploreWriterAdapter
        localBinding.searchRecentRecyclerView.adapter = explorePostAdapter

        localBinding.searchBtn.setOnClickListener {
            // Only an empty field is rejected; text made only of spaces is not empty and is sent
            // as it is.
            if(!localBinding.searchEditText.text.isNullOrEmpty()){
                searchAPI(localBinding.searchEditText.text.toString())
            }else{
                Toast.makeText(requireContext() , "Please enter something to search" , Toast.LENGTH_SHORT).show()
            }
        }

        // The lambda returns true for every action, so it consumes all editor actions, but only
        // IME_ACTION_SEARCH starts a search.
        localBinding.searchEditText.setOnEditorActionListener { view , actionId , event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(!localBinding.searchEditText.text.isNullOrEmpty()){
                    searchAPI(localBinding.searchEditText.text.toString())
                }else{
                    Toast.makeText(requireContext() , "Please enter something to search" , Toast.LENGTH_SHORT).show()
                }
            }
            true
        }

    }

    private fun searchAPI(keyword : String){
        // Clearing and notifying first removes the old results straight away. It also lets the
        // later notifyItemRangeInserted calls insert from index 0 into empty lists, e.g. 3 blogs
        // become rows 0 to 2.
        searchBlogList.clear()
        searchWriterList.clear()
        explorePostAdapter.notifyDataSetChanged()
        exploreWriterAdapter.notifyDataSetChanged()

        // The keyword is lowercased with the default locale before sending, so "Kotlin" is sent as
        // "kotlin"; the current token value goes along with it.
        val call = apiInterface.search(UtilsManager.token.value, keyword.lowercase(Locale.getDefault()))

        progressManager.showProgress()

        call.enqueue(object : Callback<SearchModel> {
            override fun onResponse(call: Call<SearchModel>, response: Response<SearchModel>) {
                progressManager.dismiss()

                // A 401 logs out but does not return, so the code goes on: 401 is not 200, so the
                // else branch below also hides the headings and shows the error toast. If the
                // fragment has no context, the return here ends the callback.
                if(response.code() == 401){
                    UtilsManager.logOut(context ?: return, "SearchFragment searchAPI")
                }

                // Stops here when the view was destroyed while the request was in flight.
                val localBinding = binding ?: return

                if(response.code() == 200){
                    if(response.body() != null){
                        // A 200 reply can still carry error = true; then the server's own message
                        // is shown and both headings are hidden.
                        if (response.body()!!.error){
                            localBinding.searchBlogsHeadingTV.visibility = View.GONE
                            localBinding.searchWriterHeadingTV.visibility = View.GONE
                            Toast.makeText(requireContext(), response.body()!!.message, Toast.LENGTH_SHORT).show()
                        }else{
                            val model = response.body()!!

                            if(model.blog.isNotEmpty()){
                                localBinding.searchBlogsHeadingTV.visibility = View.VISIBLE
                                for (blog in model.blog) {
                                    // Each search result is copied into the explore model that the
                                    // adapter expects. Adding each field to an empty string turns
                                    // it into a String, and in Kotlin a null field becomes the
                                    // text "null".
                                    searchBlogList.add(
                                        ExploreRecentModel.Blog(
                                            "" + blog.profilePic,
                                            "" + blog.userName,
                                            blog.isBookmarked,
                                            blog.isOwner,
                                            blog.totalLikes,
                                            blog.views,
                                            blog.isLiked,
                                            "" + blog.dateOn,
                                            "" + blog.editedOn,
                                            "" + blog.createdOn,
                                            blog.allowComments,
                                            "" + blog.readTime,
                                            "" + blog.hashtags,
                                            "" + blog.blogImage,
                                            "" + blog.title,
                                            "" + blog.uid,
                                            "" + blog.blogId,
                                            "" + blog.blogText
                                        )
                                    )
                                    UtilsManager.log(TAG, "onResponse: this is blog image ${blog.blogImage}")
                                }
                            }else{
                                localBinding.searchBlogsHeadingTV.visibility = View.GONE
                            }

                            if (model.writer.isNotEmpty()){
                                localBinding.searchWriterHeadingTV.visibility = View.VISIBLE

                                for (writer in model.writer){
                                    searchWriterList.add(
                                        ExploreDataModel.PopularWriters(
                                            writer.totalBlogs,
                                            "" + writer.profilePic,
                                            "" + writer.name,
                                            "" + writer.uid
                                        )
                                    )
                                }
                            }else{
                                localBinding.searchWriterHeadingTV.visibility = View.GONE
                            }

                            UtilsManager.log(TAG, "onResponse: this is blog list size ${searchBlogList.size} this is writer list size ${searchWriterList.size}")
                            // The ranges use the response sizes. These match the list contents
                            // only because both lists were emptied at the start of searchAPI and
                            // filled solely from this response.
                            explorePostAdapter.notifyItemRangeInserted(0, model.blog.size)
                            exploreWriterAdapter.notifyItemRangeInserted(0, model.writer.size)

                        }
                    }else{
                        localBinding.searchBlogsHeadingTV.visibility = View.GONE
                        localBinding.searchWriterHeadingTV.visibility = View.GONE
                        Toast.makeText(requireContext() , "Server error, please try again" , Toast.LENGTH_SHORT).show()
                    }
                }else{
                    localBinding.searchBlogsHeadingTV.visibility = View.GONE
                    localBinding.searchWriterHeadingTV.visibility = View.GONE
                    Toast.makeText(requireContext() , "Server error, please try again" , Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<SearchModel>, t: Throwable) {
                // Safe calls are used because the binding may already be null when the failure
                // arrives.
                binding?.searchBlogsHeadingTV?.visibility = View.GONE
                binding?.searchWriterHeadingTV?.visibility = View.GONE

                UtilsManager.log(TAG , "onFailure: error in getExploreData " + t.message)
                progressManager.dismiss()
                // The return skips the toast when the fragment is detached; the progress dialog
                // was dismissed just above, so it is never left showing.
                Toast.makeText(context ?: return , "Server error, please try again" , Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Only the search field's focus is handled. The background is set on the surrounding layout,
     * not on the field itself, and it switches between the accent and default drawables.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        if(v.id == R.id.searchEditText){
            if(hasFocus){
                searchEditTextLayout.background = (requireContext().resources.getDrawable(getEditTextImageSelected()))
            }else{
                searchEditTextLayout.background = (requireContext().resources.getDrawable(getEditTextImageDefault()))
            }
        }
    }

    /**
     * Returns the accent background for the focused state, choosing the dark variant when
     * isDarkModeOn is true.
     */
    private fun getEditTextImageSelected() : Int{
        return if(isDarkModeOn){
            R.drawable.edit_text_accent_bg_dark
        } else{
            R.drawable.edit_text_accent_bg
        }
    }

    /**
     * Returns the normal background for the unfocused state, again choosing the dark variant when
     * isDarkModeOn is true.
     */
    private fun getEditTextImageDefault() : Int{
        return if(isDarkModeOn){
            R.drawable.edit_text_default_bg_dark
        } else{
            R.drawable.edit_text_default_bg
        }
    }

    /**
     * The owner goes to MyProfile. Anyone else goes to UserProfile, with the uid read from
     * searchWriterList at the given position, so position must be a valid index into the writer
     * list.
     */
    override fun postUserClicked(postOwner: Boolean, position: Int) {
        if (postOwner){
            startActivity(Intent(context, MyProfile::class.java))
        }else{
            val intent = Intent(context , UserProfile::class.java)
            intent.putExtra("uid" , searchWriterList[position].uid)
            startActivity(intent)
        }

    }

    /**
     * Opens ViewBlog and passes the id under the "keyBlogID" extra key.
     */
    override fun postClicked(blog_id: String) {
        val intent = Intent(context, ViewBlog::class.java)
        intent.putExtra("keyBlogID", blog_id)
        startActivity(intent)
    }

    override fun hashTagClicked() {

    }

    /**
     * When preferenceManager.loginWithoutToken is false, the current flag decides the request:
     * true calls removeBookmark and false calls addBookmark. Only a 200 reply whose error flag is
     * false changes the stored blog. For example, a successful remove sets isBookmarked to 0 at
     * position and redraws that one row.
     */
    override fun bookmarkClicked(blogId: String, blogBookmarked: Boolean, position: Int) {
        if (!preferenceManager.loginWithoutToken){
            if (blogBookmarked){
                val call = apiInterface.removeBookmark(UtilsManager.token.value , blogId)
                call.enqueue(object : Callback<CommonResponse> {
                    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        if(response.code() == 401){
                            UtilsManager.logOut(context ?: return, "SearchFragment removeBookmark")
                        }
                        if (response.code() == 200){
                            if(response.body() != null){
                                if (response.body()!!.error){
                                    // When the server reports an error, its message is shown in a
                                    // snackbar and the stored flag is left as it was.
                                    UtilsManager.showSnackBar(response.body()!!.message , view , Snackbar.LENGTH_LONG)
                                }else{
                                    UtilsManager.showSnackBar(response.body()!!.message , view , Snackbar.LENGTH_LONG)
                                    // Changes the object held in the shared list, so the redrawn
                                    // row shows the new state without reloading the search.
                                    searchBlogList[position].isBookmarked = 0
                                    explorePostAdapter.notifyItemChanged(position)
                                }
                            }else{
                                Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        // A failure shows a toast only when the fragment still has a context, and
                        // the bookmark flag is left unchanged.
                        Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        UtilsManager.log(TAG , "onFailure: Error in removing bookmark "+t.message)
                    }

                })
            }else{
                val call = apiInterface.addBookmark(UtilsManager.token.value , blogId)
                call.enqueue(object : Callback<CommonResponse> {
                    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                        if(response.code() == 401){
                            UtilsManager.logOut(context ?: return, "SearchFragment addBookmark")
                        }
                        if (response.code() == 200){
                            if(response.body() != null){
                                if (response.body()!!.error){
                                    UtilsManager.showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                                }else{
                                    UtilsManager.showSnackBar(response.body()!!.message, view, Snackbar.LENGTH_LONG)
                                    // Mirror of the removal case: a successful add sets the flag
                                    // to 1 and redraws just that row.
                                    searchBlogList[position].isBookmarked = 1
                                    explorePostAdapter.notifyItemChanged(position)
                                }
                            }else{
                                Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                        // The same as the remove failure path: the toast needs a context, and the
                        // stored flag is not touched.
                        Toast.makeText(context ?: return, "Server error, please try again", Toast.LENGTH_SHORT).show()
                        UtilsManager.log(TAG , "onFailure: Error in adding bookmark "+t.message)

                    }
                })
            }
        }else{
            // Ask the guest to log in, then retry the bookmark action on success
            LoginSheetFragment {
                // Calls bookmarkClicked again with the original arguments, so the retry goes
                // through the same login check once more.
                if(it) bookmarkClicked(blogId , blogBookmarked , position)
            }.show(parentFragmentManager , "login")
        }
    }

    override fun moreClicked(postOwner: Boolean, blogId: String, position: Int) {

    }


}
