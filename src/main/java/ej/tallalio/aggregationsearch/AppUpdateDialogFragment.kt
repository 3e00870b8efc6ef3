/*
 * Shows an app-update dialog filled from an AppUpdateResult, which the caller must pass to
 * setAppUpdateResult before the view is created, because every read of it uses !! and throws on
 * null. The isUpdate field chooses the controls. When it is 0 the dialog shows confirm and cancel
 * plus a "don't remind again" row; otherwise it shows a single update button. The cancel and
 * update handlers write the "no_update_app_version" preference through Utils.put. onStart widens
 * the window to 7/8 of the screen, and a one-shot layout listener sizes the scrollable tips area.
 */
package ej.tallalio.aggregationsearch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.qq.e.R
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.aggregationsearch.utils.ViewUtils
import ej.tallalio.aggregationsearch.vo.AppUpdateResult
import ej.tallalio.easysearch.cn.databinding.FragmentAppUpdateDialogBinding

class AppUpdateDialogFragment : DialogFragment() {
    lateinit var binding: FragmentAppUpdateDialogBinding
    private var appUpdateResult: AppUpdateResult? = null
    /**
     * Applied after the isUpdate branch in onViewCreated, so when true it hides the "don't remind
     * again" row whatever isUpdate is.
     */
    private var isMustUpdate = false
    fun setMustAppUpdate(mustUpdate: Boolean) {
        isMustUpdate = mustUpdate
    }

    private var onConfirmListener: OnConfirmListener? = null

    fun setAppUpdateResult(appUpdateResult: AppUpdateResult) {
        this.appUpdateResult = appUpdateResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window background is made transparent here and again in onStart.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding =
            FragmentAppUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog!!.window
        if (window != null) {
            val attributes = window.attributes
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Integer math, so a 1080-pixel-wide display gives 1080 * 7 / 8 = 945 pixels.
            attributes.width = dm.widthPixels * 7 / 8
            window.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageView.text = resources.getString(R.string.app_name) + "有新版啦，快来更新！"
        binding.versionNameView.text = "版本号：" + appUpdateResult!!.version.versionName
        binding.updateTimeView.text = "发布时间：" + appUpdateResult!!.version.publishTime
        binding.updateTipsView.text = appUpdateResult!!.version.upgradeContent
        // Only the exact value 0 takes this branch; any other value shows the single update button
        // instead.
        if (appUpdateResult!!.isUpdate == 0) {
            binding.updateButton.visibility = View.GONE
            binding.buttonGroup.visibility = View.VISIBLE
            binding.noAgainGroup.visibility = View.VISIBLE
        } else {
            binding.updateButton.visibility = View.VISIBLE
            binding.buttonGroup.visibility = View.GONE
            binding.noAgainGroup.visibility = View.GONE
        }
        // Tapping anywhere in the row flips the checkbox, so the whole row acts as its label.
        binding.noAgainGroup.setOnClickListener { binding.noAgainCheckButton.isChecked = !binding.noAgainCheckButton.isChecked }
        if (isMustUpdate) {
            binding.noAgainGroup.visibility = View.GONE
        }
        binding.confirmButton.setOnClickListener { if (onConfirmListener != null) onConfirmListener!!.onConfirm() }
        binding.cancelButton.setOnClickListener {
            // The version is saved only when the box is checked; version!!.toInt() throws if the
            // version is null or not a plain integer string.
            if (binding.noAgainCheckButton.isChecked) {
                Utils.put(
                    requireContext(),
                    "no_update_app_version",
                    appUpdateResult!!.version.version!!.toInt()
                )
            }
            dismiss()
        }
        binding.updateButton.setOnClickListener {
            // Writing 0 clears any earlier "don't remind again" choice before the listener runs.
            Utils.put(requireContext(), "no_update_app_version", 0)
            if (onConfirmListener != null) onConfirmListener!!.onConfirm()
            dismiss()
        }
        // Keep the tips area between 1/6 and 1/4 of the maximum height, once after the first layout
        binding.updateTipsView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // For example, with a max height of 1600 the cap is 400 and the floor is 1600 / 6
                // = 266. Any height in between leaves the scroll view's height as it was.
                if (binding.updateTipsView.height > ViewUtils.getMaxHeight(requireContext()) * 1 / 4) {
                    val layoutParams = binding.scrollView.layoutParams
                    layoutParams.height = ViewUtils.getMaxHeight(requireContext()) * 1 / 4
                    binding.scrollView.layoutParams = layoutParams
                } else {
                    if (binding.updateTipsView.height < ViewUtils.getMaxHeight(requireContext()) * 1 / 6) {
                        val layoutParams = binding.scrollView.layoutParams
                        layoutParams.height = ViewUtils.getMaxHeight(requireContext()) * 1 / 6
                        binding.scrollView.layoutParams = layoutParams
                    }
                }
                // Removing the listener here makes the sizing run only on the first layout pass,
                // so later relayouts can't resize the tips area again.
                binding.updateTipsView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    // The default show is skipped; the fragment is added with state loss allowed instead
    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss avoids the IllegalStateException a normal commit throws after
        // the host saves its state, but then the added dialog may not be restored.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
