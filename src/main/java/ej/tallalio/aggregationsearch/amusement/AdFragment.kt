/*
 * Shows a page of four ads, one per container in FragmentAdBinding, each requested from the shared
 * AdManager with a slot ID from SearchAdManager. onCreateView must run first, since it sets the
 * lateinit binding that onViewCreated reads; each listener ignores every callback, so load errors
 * pass unnoticed.
 */
package ej.tallalio.aggregationsearch.amusement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ej.tallalio.aggregationsearch.ad.SearchAdManager
import ej.tallalio.common.databinding.FragmentAdBinding
import ej.tallalio.common.newAd.AdListener
import ej.tallalio.common.newAd.AdManager

class AdFragment : Fragment(){
    /**
     * Read before onCreateView has run, this throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentAdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding=FragmentAdBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireActivity throws if the fragment is detached; by onViewCreated it is attached, so
        // the ad calls get a live activity.
        AdManager.getInstance().showQQNativeAd_1(requireActivity(),binding.adContainer1,
            SearchAdManager.QQ_FUNCTION_NATIVE_ID,object : AdListener(){
            override fun adShow() {
            }

            override fun adClose() {
            }

            override fun adClick() {
            }

            override fun adError(error: String) {
            }
        })

        // Passes the Long KS slot ID, not a string like the other three calls.
        AdManager.getInstance().showKSNativeAd_1(requireActivity(),binding.adContainer2,
            SearchAdManager.KS_FUNCTION_NATIVE_ID,object : AdListener(){
            override fun adShow() {
            }

            override fun adClose() {
            }

            override fun adClick() {
            }

            override fun adError(error: String) {
            }
        })

        AdManager.getInstance().showTTNativeAd_1(requireActivity(),binding.adContainer3,
            SearchAdManager.TT_FUNCTION_NATIVE_ID,object : AdListener(){
            override fun adShow() {
            }

            override fun adClose() {
            }

            override fun adClick() {
            }

            override fun adError(error: String) {
            }
        })

        // Unlike the three native requests above, this slot is filled through the banner method.
        AdManager.getInstance().showGMBannerAd_1(requireActivity(),binding.adContainer4,
            SearchAdManager.GM_BANNER_AD ,object : AdListener(){
            override fun adShow() {
            }

            override fun adClose() {
            }

            override fun adClick() {
            }

            override fun adError(error: String) {
            }
        })
    }
}
