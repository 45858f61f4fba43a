/*
 * Hosts a caller-supplied Dialog inside a DialogFragment so the fragment manager controls its
 * display, and passes cancel events to an optional listener. newInstance clears the dialog's own
 * cancel and dismiss listeners before storing it. onCreateDialog then returns that dialog. If no
 * dialog is held, as with an instance made by the default constructor, it turns off dialog mode
 * and returns a blank AlertDialog instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class DialogWrapperFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog defaultDialog;

    public static DialogWrapperFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogWrapperFragment wrapperFragment = new DialogWrapperFragment();
        Dialog checkedDialog = Objects.requireNonNull(dialog, "Cannot display null dialog");
        // Cleared so that listeners attached earlier by the caller do not also fire once the
        // fragment handles cancel and dismiss.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        wrapperFragment.dialog = checkedDialog;

        if (onCancelListener != null) {
            wrapperFragment.cancelListener = onCancelListener;
        }
        return wrapperFragment;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // Without a dialog the fragment shows none. The blank AlertDialog is cached, so
            // repeated calls return the same object.
            setShowsDialog(false);
            if (defaultDialog == null) {
                defaultDialog = new AlertDialog.Builder(Objects.requireNonNull(getContext())).create();
            }
            return defaultDialog;

        }
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // With no listener supplied, a cancel is simply ignored here.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }

    }
}
