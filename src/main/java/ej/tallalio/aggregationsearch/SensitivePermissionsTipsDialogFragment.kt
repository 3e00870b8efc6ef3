/*
 * Permission rationale dialog. showPermissionTipsDialog builds the fragment, hands it the
 * permission and callback through private fields, makes it not cancellable and shows it. When the
 * view is created, the message is replaced with a storage-specific text if the permission is
 * write-external-storage; for any other permission the layout's own text stays. Confirm dismisses
 * and then runs the callback, cancel only dismisses, and onStart sizes the window to seven eighths
 * of the screen width.
 */
package ej.tallalio.aggregationsearch

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ej.tallalio.easysearch.cn.databinding.FragmentSensitivePermissionTipsDialogBinding

/**
 * Says why a permission is asked before the system asks for it; confirm hands over to the
 * caller's request, cancel only closes.
 */
class SensitivePermissionsTipsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentSensitivePermissionTipsDialogBinding
    private var permission = ""
    private var onPermissionRequest: OnPermissionRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSensitivePermissionTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        // Example: on a 1080-pixel-wide screen the dialog is 1080 * 7 / 8 = 945 pixels wide;
        // integer division drops any remainder.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            binding.messageView.text = "存储权限：用于下载网页中的文件和保存图片到相册。"
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Dismissed before the callback, so this dialog is already closing when the caller's
            // permission request starts.
            dismiss()
            onPermissionRequest?.onRequest()
        }
    }

    interface OnPermissionRequest {
        fun onRequest()
    }

    companion object {
        fun showPermissionTipsDialog(activity: FragmentActivity, permission: String, onPermissionRequest: OnPermissionRequest) {
            val dialog = SensitivePermissionsTipsDialogFragment()
            dialog.permission = permission
            dialog.onPermissionRequest = onPermissionRequest
            // Back presses and outside taps do not close it; only the two buttons do.
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "permission_tips")
        }
    }
}
