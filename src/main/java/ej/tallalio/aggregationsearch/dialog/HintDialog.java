/*
 * Confirmation dialog built on BaseDialogBox. Callers set the title, hint and listener and then
 * show it; createDialogView reads those fields when it builds the view, so they must be set before
 * that. Confirm calls the listener, if any, before dismissing, while cancel dismisses without a
 * call, and onDismissDialog does nothing.
 */
package ej.tallalio.aggregationsearch.dialog;

import android.view.LayoutInflater;
import android.view.View;

import ej.tallalio.easysearch.cn.databinding.PopupHintBinding;

/**
 * Asks the user to confirm: the title, the hint below it, cancel on the left and confirm on the
 * right. Both buttons close the dialog.
 */
public class HintDialog extends BaseDialogBox {
    private String title;
    private String hint;
    private HintListener hintListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public HintListener getHintListener() {
        return hintListener;
    }

    public void setHintListener(HintListener hintListener) {
        this.hintListener = hintListener;
    }

    @Override
    protected View createDialogView(LayoutInflater inflater) {
        PopupHintBinding binding = PopupHintBinding.inflate(inflater);
        // A null title or hint leaves its text view empty.
        binding.hintPopupTitle.setText(title);
        binding.deleteText.setText(hint);
        binding.leftButton.setOnClickListener(v -> dismissDialog());
        // With no listener set, confirm just closes the dialog like cancel.
        binding.rightButton.setOnClickListener(v -> {
            if (hintListener != null) {
                hintListener.confirm();
            }
            dismissDialog();
        });
        return binding.getRoot();
    }

    @Override
    protected void onDismissDialog() {
    }

    public interface HintListener {
        void confirm();
    }
}
