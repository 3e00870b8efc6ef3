/*
 * A dialog fragment laid out like the other prompts: it has a transparent window and takes seven
 * eighths of the screen width. In onViewCreated it also asks AdManager for a native ad with
 * nativeAdId to fill the ad container. The container is shown when the ad shows and hidden on
 * error. nativeAdId and setButtonRes are read only when the view is created, so they must be set
 * before then. onConfirmListener is read at click time.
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
import ej.tallalio.common.databinding.FragmentExitDialogBinding
import ej.tallalio.common.newAd.AdListener
import ej.tallalio.common.newAd.AdManager

/**
 * Asks before leaving, with an ad slot. Confirm hands over to the listener; cancel only closes.
 */
class ExitDialogFragment : DialogFragment() {
    lateinit var binding: FragmentExitDialogBinding
    var nativeAdId: String = ""
    var onConfirmListener: OnConfirmListener? = null
    private var cancelRes = 0
    private var confirmRes = 0

    fun setButtonRes(cancelRes: Int, confirmRes: Int) {
        this.cancelRes = cancelRes
        this.confirmRes = confirmRes
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentExitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        // Example: a 720-pixel-wide screen gives a 630-pixel dialog.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cancelRes != 0) binding.cancelButton.setBackgroundResource(cancelRes)
        if (confirmRes != 0) binding.confirmButton.setBackgroundResource(confirmRes)
        binding.confirmButton.setOnClickListener {
            // The dialog is dismissed before the listener is called, so the listener runs while
            // the dialog is already closing.
            dismiss()
            onConfirmListener?.onConfirm()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        // Until one of the callbacks arrives, the container keeps whatever visibility the layout
        // gave it. The callbacks use binding, which exists from onCreateView onward.
        AdManager.instance.showGMNativeAd(requireActivity(), binding.adContainer, nativeAdId, object : AdListener() {
            override fun adShow() {
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun adError(error: String?) {
                binding.adContainer.visibility = View.GONE
            }
        })
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
