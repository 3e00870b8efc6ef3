/*
 * Loading dialog that plays an animated GIF over a transparent background. Its show override first
 * sets DialogFragment's dismissed and shown-by-me flags through reflection, as a regular show
 * would. It then adds the fragment with commitAllowingStateLoss instead of a normal commit.
 * Showing can therefore happen even after the host activity has saved its state.
 */
package ej.tallalio.aggregationsearch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.tallalio.easysearch.cn.R
import ej.tallalio.easysearch.cn.databinding.FragmentWaitDialogBinding

class WaitDialogFragment : DialogFragment() {

    lateinit var binding: FragmentWaitDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentWaitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Request options with the DATA disk cache strategy
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(this.requireActivity()).asGif().load(
            R.mipmap.wait_image
        ).apply(options).into(
            binding.waitView
        )
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Reset DialogFragment's private state so the dialog can be shown with commitAllowingStateLoss
        try {
            val mDismiss =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismiss.isAccessible = true
            mDismiss[this] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val mShownByMe =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Unlike commit, this does not throw when the host's state has already been saved, but the
        // add can be lost if that state is later restored.
        ft.commitAllowingStateLoss()
    }

}
