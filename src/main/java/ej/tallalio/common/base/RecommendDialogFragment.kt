/*
 * Shows a dialog with a transparent background, sized to a fixed share of the screen, holding a
 * vertical list of products looked up by this app's package name. A button resource stored by
 * setButtonRes is handed to the list adapter once, when the view is built.
 */
package ej.tallalio.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ej.tallalio.common.databinding.FragmentRecommendDialogBinding

class RecommendDialogFragment : DialogFragment() {
    lateinit var binding: FragmentRecommendDialogBinding
    /**
     * Stays null until setButtonRes is called, and is passed to the adapter as it is.
     */
    private var buttonRes: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog and its window are force-unwrapped, so this throws if the fragment has no
        // dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentRecommendDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Dialog takes 7/8 of the screen width and 2/3 of its height
        params.width = dm.widthPixels * 7 / 8
        params.height = dm.heightPixels * 2 / 3
        // Multiplying before dividing keeps precision: on a 1080 by 1920 display this gives 945 by
        // 1280.
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mDialogBinding: FragmentRecommendDialogBinding = binding
        val recommendDialogAdapter = RecommendDialogAdapter()
        // Read only here, so setButtonRes must be called before the view is created to take
        // effect.
        recommendDialogAdapter.setButtonRes(buttonRes)
        mDialogBinding.recyclerView.adapter = recommendDialogAdapter
        mDialogBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        recommendDialogAdapter.submit(ProductUtils.getOurProduct(requireContext().packageName))
    }

    fun setButtonRes(res: Int) {
        buttonRes = res
    }
}
