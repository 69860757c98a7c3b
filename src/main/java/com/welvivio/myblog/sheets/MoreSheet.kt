/*
 * A bottom sheet that lists actions for a blog post in a RecyclerView. Post owners get five
 * entries (Edit, View on web, Share, Bookmark, Delete), and everyone else gets four (Share, View
 * on web, Bookmark, Report), in that order. The list, the required click listener, the blog id and
 * the blog's list position are all passed to ViewMoreAdapter.
 */
package com.welvivio.myblog.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvivio.myblog.adapter.ViewMoreAdapter
import com.welvivio.myblog.databinding.FragmentMoreSheetBinding
import com.welvivio.myblog.interfaces.BlogMoreClickListener
import com.welvivio.myblog.model.ViewMoreModel
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreSheet(private val postOwner:Boolean = false,
                private val blogMoreClickListener: BlogMoreClickListener? = null,
                private val blogPosition: Int = 0,
                private val blogID: String? = null) : Hilt_MoreSheet() {

                    companion object{
                        private const val TAG = "MoreSheet"
                    }

    /**
     * Cleared in onDestroyView, so it is only valid while the sheet has a view.
     */
    private var binding : FragmentMoreSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMoreSheetBinding.inflate(inflater,container,false)
        val view = binding!!.root
        UtilsManager.log(TAG,"ratingClicked: rating clicked")
        val modelList = mutableListOf<ViewMoreModel>()
        // The owner and non-owner lists differ in order as well as content: Share moves to first
        // place, and Report takes the place of Edit and Delete. As a result, the same position
        // means a different action depending on postOwner.
        if(postOwner){
            modelList.add(ViewMoreModel("Edit"))
            modelList.add(ViewMoreModel("View on web"))
            modelList.add(ViewMoreModel("Share"))
            modelList.add(ViewMoreModel("Bookmark"))
            modelList.add(ViewMoreModel("Delete"))
        }
        else{
            modelList.add(ViewMoreModel("Share"))
            modelList.add(ViewMoreModel("View on web"))
            modelList.add(ViewMoreModel("Bookmark"))
            modelList.add(ViewMoreModel("Report"))
        }
        // The adapter is given the click listener, the nullable blog id and the position together
        // with the items. Only a re-created sheet lacks the listener, and it closes before it has a view.
        val adapter = ViewMoreAdapter(modelList,blogMoreClickListener!!,blogID,blogPosition,requireContext())
        // The list is fixed when the view is created, and nothing here updates it later.
        binding?.dialogMoreRecyclerView?.adapter = adapter
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
