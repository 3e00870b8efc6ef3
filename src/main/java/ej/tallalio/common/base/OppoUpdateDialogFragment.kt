/*
 * Shows a confirm/cancel dialog on a transparent window, sized to seven-eighths of the screen
 * width each time it starts. Callers set an optional confirm-button background and a confirm
 * listener, and onViewCreated applies both, so they must be set before the view is created. Both
 * buttons dismiss the dialog, and confirm runs the listener first.
 */
package ej.tallalio.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ej.tallalio.common.databinding.FragmentOppoUpdateDialogBinding

class OppoUpdateDialogFragment : DialogFragment() {

    private var rightButtonRes: Int? = null
    private var onConfirmListener: OnConfirmListener? = null
    lateinit var binding: FragmentOppoUpdateDialogBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentOppoUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        // 获取屏幕宽度
        val wm: WindowManager = requireActivity().windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // 设置宽度
        wlp.width = dm.widthPixels * 7/ 8
        window.attributes = wlp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is read only here, so a later setButtonRes call has no effect, and null keeps the
        // layout's own background.
        rightButtonRes?.let {
            binding.confirmButton.setBackgroundResource(it)
        }
        binding.confirmButton.setOnClickListener {
            // With no listener set, confirm only closes the dialog.
            onConfirmListener?.onConfirm()
            dismiss()
        }
        binding.cancelButton.setOnClickListener{
            dismiss()
        }
    }

    fun setButtonRes(confirm: Int) {
        rightButtonRes = confirm
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        onConfirmListener = listener
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
