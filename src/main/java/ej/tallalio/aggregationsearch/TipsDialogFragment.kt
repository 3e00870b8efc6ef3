/*
 * Confirmation dialog whose title, message and button labels are stored by setters before it is
 * shown and copied into the views in onViewCreated. Each button runs its optional listener and
 * then dismisses the dialog. onStart sets the window to seven eighths of the screen width over a
 * transparent background, so the layout's own shape shows through.
 */
package ej.tallalio.aggregationsearch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.tallalio.easysearch.cn.databinding.FragmentTipsBindDialogBinding

class TipsDialogFragment: DialogFragment() {

    /**
     * These fields are read only once, in onViewCreated, so setters called after the view exists
     * do not change what is displayed.
     */
    private var mTitle: String? = null
    private var mMessage: String? = null
    private var confirmString: String? = null
    private var cancelString: String? = null
    private var onConfirmClickListener: OnConfirmClickListener? = null
    private var onCancelClickListener: OnCancelClickListener? = null

    lateinit var binding: FragmentTipsBindDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentTipsBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // Integer math: on a 1080-pixel-wide screen this gives 1080 * 7 / 8 = 945 pixels.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null or empty value skips the assignment and leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            binding.titleView.text = mTitle
        }
        if (!TextUtils.isEmpty(mMessage)) {
            binding.messageView.text = mMessage
        }
        if (!TextUtils.isEmpty(confirmString)) {
            binding.confirmButton.text = confirmString
        }
        if (!TextUtils.isEmpty(cancelString)) {
            binding.cancelButton.text = cancelString
        }
        binding.cancelButton.setOnClickListener {
            // The listener runs before dismiss, and a button with no listener still dismisses.
            onCancelClickListener?.onClick()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClickListener?.onClick()
            dismiss()
        }
    }

    fun setTitle(title: String) {
        mTitle = title
    }

    fun setMessage(message: String) {
        mMessage = message
    }

    /**
     * The label and listener are set together; an empty label keeps the layout's default text, but
     * the listener still applies.
     */
    fun setOnConfirmClickListener(confirm: String, onConfirmClickListener: OnConfirmClickListener) {
        this.confirmString = confirm
        this.onConfirmClickListener = onConfirmClickListener
    }

    fun setOnCancelClickListener(cancel: String, onCancelClickListener: OnCancelClickListener) {
        this.cancelString = cancel
        this.onCancelClickListener = onCancelClickListener
    }

    interface OnConfirmClickListener {
        fun onClick()
    }

    interface OnCancelClickListener{
        fun onClick()
    }

}
