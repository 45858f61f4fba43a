package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogWrapperFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog defaultDialog;

    public static DialogWrapperFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogWrapperFragment wrapperFragment = new DialogWrapperFragment();
        Dialog checkedDialog = (Dialog) Checks.checkNotNull(dialog, "Cannot display null dialog");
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
            f2(false);
            if (defaultDialog == null) {
                defaultDialog = new AlertDialog.Builder((Context) Checks.ensureNotNull(A())).create();
            }
            return defaultDialog;

        }
        return dialog;
    }

    @Override
    public void h2(FragmentManager manager, String tag) {
        super.h2(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }

    }
}
