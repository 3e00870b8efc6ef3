/*
 * Base dialog fragment that leaves view creation and dismissal handling to subclasses.
 * onCreateDialog asks the subclass for its content view, wraps it in an AlertDialog and stores the
 * host activity as context. onCreateView then makes the window background transparent, and
 * onDismiss passes control to the subclass hook. The framework methods are final, so subclasses
 * can change behavior only through the two abstract methods.
 */
package ej.tallalio.aggregationsearch.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框
 */
public abstract class BaseDialogBox extends DialogFragment {

    /**
     * This is set only in onCreateDialog, so it stays unset until the dialog has been built.
     */
    protected Context context;

    private View view;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The subclass inflates its view with the activity's inflater, and that view becomes the
        // whole dialog content.
        view = createDialogView(getActivity().getLayoutInflater());
        builder.setView(view);
        return builder.create();
    }


    protected abstract View createDialogView(LayoutInflater inflater);

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the default window background leaves only the subclass view's own drawing
        // visible.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showDialog(FragmentManager manager) {
        // The tag is empty, so shown instances cannot be told apart by tag.
        show(manager, "");
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal runs first, then the subclass hook.
        super.onDismiss(dialog);
        onDismissDialog(  );
    }

    protected abstract void onDismissDialog();


    public void dismissDialog() {
        dismiss();
    }
}
