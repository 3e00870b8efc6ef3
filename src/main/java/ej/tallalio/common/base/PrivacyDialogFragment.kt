/*
 * A consent dialog that builds its message when the view is created. The title goes into the
 * heading and into the greeting. The two link texts are appended as clickable spans that call the
 * URL listener with their position. The buttons report false or true to the confirm listener but
 * never dismiss the dialog, so the caller must close it. setTitle and the button backgrounds from
 * setOnConfirmListener are read only at view creation; the listeners are read at click time.
 */
package ej.tallalio.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ej.tallalio.common.R

/**
 * Asks for consent to the privacy policy and the user agreement. Its links report position 0
 * for the privacy policy and 1 for the user agreement; the buttons report whether the user
 * agreed.
 */
class PrivacyDialogFragment : DialogFragment() {
    private var title = ""
    private var onConfirmListener: ((Boolean) -> Unit)? = null
    private var onUrlClickListener: ((Int) -> Unit)? = null
    private var cancelRes = 0
    private var confirmRes = 0

    fun setTitle(title: String) {
        this.title = title
    }

    /** cancelRes and confirmRes are the backgrounds of the disagree and agree buttons. */
    fun setOnConfirmListener(listener: (Boolean) -> Unit, cancelRes: Int, confirmRes: Int) {
        onConfirmListener = listener
        this.cancelRes = cancelRes
        this.confirmRes = confirmRes
    }

    fun setOnUrlClickListener(listener: (Int) -> Unit) {
        onUrlClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_privacy_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val params = window.attributes
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title_view).text = title
        // The greeting embeds title, so setTitle must come before the view is created.
        val message = SpannableStringBuilder("欢迎使用$title！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读")
        // appendLink adds each link at the builder's current end, so the order of these calls is
        // the order of the text.
        appendLink(message, "《隐私政策》", 0)
        message.append("和")
        appendLink(message, "《用户协议》", 1)
        message.append("。点击“同意”即表示您已阅读并同意以上条款。")
        val messageView = view.findViewById<TextView>(R.id.message_view)
        messageView.text = message
        // Without LinkMovementMethod the spans would be drawn but would not react to taps.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
        val confirmButton = view.findViewById<TextView>(R.id.confirm_button)
        if (cancelRes != 0) cancelButton.setBackgroundResource(cancelRes)
        if (confirmRes != 0) confirmButton.setBackgroundResource(confirmRes)
        // Neither button dismisses the dialog; the listener decides what follows false or true.
        cancelButton.setOnClickListener { onConfirmListener?.invoke(false) }
        confirmButton.setOnClickListener { onConfirmListener?.invoke(true) }
    }

    private fun appendLink(message: SpannableStringBuilder, text: String, position: Int) {
        // start is taken before the append, so the span covers exactly the new text. Example: a
        // builder of 30 chars plus a 6-char link gives a span from 30 to 36.
        val start = message.length
        message.append(text)
        message.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // position is captured per span, so each link reports its own index. The exclusive
                // flags keep text appended later out of the link.
                onUrlClickListener?.invoke(position)
            }
        }, start, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
