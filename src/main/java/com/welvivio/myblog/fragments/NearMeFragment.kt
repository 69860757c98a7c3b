/*
 * Shows the near-me screen and, on creation, asks about location with a custom dialog unless a
 * stored "keyLocationAllowed" flag is already true. Both dialog buttons request a GeoResponse
 * through GetGeoService.geoApiService asynchronously. On a successful reply they save the flag as
 * true, dismiss the dialog and pass the result to sendLocationToServer. OK sends city and country,
 * and cancel sends country alone. The binding and dialog are held only between onCreateView and
 * onDestroyView. initClasses runs before initViews, so the dialog is built before the views are
 * set up.
 */
package com.welvivio.myblog.fragments

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.welvivio.myblog.R
import com.welvivio.myblog.databinding.FragmentNearMeBinding
import com.welvivio.myblog.utils.UtilsManager
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class NearMeFragment: Hilt_NearMeFragment() {

    companion object{
        /**
         * Log tag passed to UtilsManager.log for every message from this fragment.
         */
        private const val TAG = "NearMeFragment"
    }
    /**
     * Nullable so onDestroyView can drop the view hierarchy; it is non-null only while the view
     * exists.
     */
    private var binding: FragmentNearMeBinding? = null

    /** The location dialog while it may show; onDestroyView dismisses it with the view. */
    private var locationDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

       // attachToRoot is false because the fragment manager adds the returned root to container
       // itself.
       binding = FragmentNearMeBinding.inflate(inflater,container,false)
        val view = binding?.root
        initClasses()
        initViews()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        locationDialog?.dismiss()
    }

    override fun initClasses() {
        super.initClasses()

        showLocationAlert()
    }

    /**
     * Reads the flag. When it is false, builds and shows the dialog. When it is true, shows a
     * toast instead.
     */
    private fun showLocationAlert(){
        // This key must match the one saved by both button callbacks, or the dialog would reappear
        // every time.
        val locationAllowed = preferenceManager.getBoolean("keyLocationAllowed")
            if(!locationAllowed){
                val builder = AlertDialog.Builder(requireContext())
                val inflater = layoutInflater
                // A null root is fine here because setView gives the dialog the parent; the
                // layout's root params are ignored.
                val view = inflater.inflate(R.layout.dialog_location_permission, null)
                builder.setView(view)
                val dialog = builder.create()
                // Kept so onDestroyView can dismiss it.
                locationDialog = dialog

                val okBtn = view.findViewById<Button>(R.id.dialogWarningOkBtn)
                val cancelBtn = view.findViewById<Button>(R.id.dialogWarningNoBtn)
                okBtn.setOnClickListener {

                   // Safe calls mean that a null service or request makes the tap do nothing, and
                   // the dialog stays open.
                   val getLocationRequest = GetGeoService.geoApiService?.getLocation()

                    getLocationRequest?.enqueue(object : Callback<GeoResponse>{
                        override fun onResponse(call: Call<GeoResponse>, response: Response<GeoResponse>) {
                            // A non-2xx reply is ignored, so the flag stays false, the dialog
                            // stays open and the user can tap again.
                            if(response.isSuccessful){
                                UtilsManager.log(TAG, "We have user location = ${response.body()!!.country}  ${response.body()!!.city}")
                                // Persisting true means the next onCreateView takes the toast
                                // branch instead of the dialog.
                                preferenceManager.saveBoolean("keyLocationAllowed",true)
                                dialog.dismiss()

                                //Here we need to send the user location to server.
                                sendLocationToServer(city = response.body()!!.city, country = response.body()!!.country)


                            }
                        }

                        // A network failure is only logged; nothing is saved and the dialog stays
                        // up.
                        override fun onFailure(call: Call<GeoResponse>, t: Throwable) {
                            UtilsManager.log(TAG, "we have some error getting user location details")
                        }

                    })
                }

                // Cancel still requests the location but reports only the country.
                cancelBtn.setOnClickListener {
                    val getLocationRequest = GetGeoService.geoApiService?.getLocation()

                    getLocationRequest?.enqueue(object : Callback<GeoResponse>{
                        override fun onResponse(call: Call<GeoResponse>, response: Response<GeoResponse>) {
                            if(response.isSuccessful){
                                UtilsManager.log(TAG, "We have user location = ${response.body()!!.country}")
                                preferenceManager.saveBoolean("keyLocationAllowed",true)
                                dialog.dismiss()
                                //Here send location to server that doesn't include city
                                sendLocationToServer(country = response.body()!!.country)

                            }
                        }

                        override fun onFailure(call: Call<GeoResponse>, t: Throwable) {
                            UtilsManager.log(TAG, "we have some error getting user location details")
                        }

                    })

                }
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
            else{
                Toast.makeText(requireContext(),"Your country's location is required to work properly", Toast.LENGTH_SHORT).show()
            }
    }

    //country and city parameters are marked null because they might or might not be send
    fun sendLocationToServer(city: String? = null, country: String? = null) {
        //call this method only if location is allowed by user.
        //we need to send pass country ,city to our server here.
    }

    override fun initViews() {

    }


}
