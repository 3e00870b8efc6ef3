/*
 * A dialog fragment that makes its window transparent, sizes it to seven eighths of the screen
 * width in onStart and wires three buttons in onViewCreated. setButtonRes must be called before
 * the view is created, because the backgrounds are applied only there; a zero keeps the layout's
 * own background. onItemClickListener is read at click time, so it can be set at any point before
 * the cancel click.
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
import ej.tallalio.common.databinding.FragmentCommentOnUsLayoutBinding

/**
 * Asks for a rating: confirm opens the store's comment page, cancel hands over to the listener
 * (the app's feedback), close only closes.
 */
class CommentOnUsFragment : DialogFragment() {
    lateinit var binding: FragmentCommentOnUsLayoutBinding
    var onItemClickListener: OnItemClickListener? = null
    private var cancelRes = 0
    private var confirmRes = 0

    fun setButtonRes(cancelRes: Int, confirmRes: Int) {
        this.cancelRes = cancelRes
        this.confirmRes = confirmRes
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a transparent window background, only the layout's own shape shows behind the
        // content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentCommentOnUsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        // Multiplying before dividing keeps precision: a 1080-pixel-wide screen gives 1080 * 7 / 8
        // = 945 pixels. The height is left as the window set it.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (cancelRes != 0) binding.cancelButton.setBackgroundResource(cancelRes)
        if (confirmRes != 0) binding.confirmButton.setBackgroundResource(confirmRes)
        binding.confirmButton.setOnClickListener {
            // The store page is started before dismissing; the listener is not called on this
            // path.
            BaseUtils.goMarketToCommentOnUs(requireActivity())
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            // The listener runs first and the dialog is dismissed afterwards.
            onItemClickListener?.onClick()
            dismiss()
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    interface OnItemClickListener {
        fun onClick()
    }
}
