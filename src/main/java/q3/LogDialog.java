/*
 * Dialog fragment showing every buffered log line in an alert titled "Log".
 */
package q3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** Log dialog: the status lines of the current session. */
public class LogDialog extends DialogFragment {
    public final String tag = "LogDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The lines are joined once here; later entries appear only when the dialog is created
        // again.
        return new AlertDialog.Builder(getActivity()).setTitle("Log")
                .setMessage(String.join("\n", l3.LogBuffer.entries)).create();
    }
}
