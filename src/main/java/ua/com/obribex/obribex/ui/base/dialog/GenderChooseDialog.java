/*
 * Single-choice dialog fragment that offers male and female, preselects the gender passed in its
 * arguments, and reports the picked index, or a cancel, to the listener.
 */
package ua.com.obribex.obribex.ui.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.Arrays;
import java.util.List;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.base.listeners.DialogChooseListener;

public class GenderChooseDialog extends DialogFragment {

	public static final String SELECTED_GENDER = "selected";

	private DialogChooseListener dialogChooseListener;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

		dialog.setTitle(R.string.choose_gender);
		dialog.setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
			dialogInterface.dismiss();
			if (dialogChooseListener != null) {
				dialogChooseListener.onCancelClick();
			}
		});
		// This order fixes the index reported to the listener: 0 is male and 1 is female.
		List<String> genderNames = Arrays.asList(getString(R.string.p_male), getString(R.string.p_female));
		// Without arguments no items are shown, only the title and Cancel.
		if (getArguments() != null) {
			String gender = getArguments().getString(SELECTED_GENDER);
			// -1 leaves no item checked. "MALE" maps to 0 and any other non-empty value to 1, so
			// "FEMALE" gives 1 and null or "" gives -1.
			int position = -1;
			if (gender != null && !gender.isEmpty()) {
				if ("MALE".equals(gender)) {
					position = 0;
				} else {
					position = 1;
				}
			}
			CharSequence[] cs = genderNames.toArray(new CharSequence[genderNames.size()]);
			dialog.setSingleChoiceItems(cs, position, selectItemListener);
		}
		return dialog.create();
	}

	public void setDialogChooseListener(DialogChooseListener dialogChooseListener) {
		this.dialogChooseListener = dialogChooseListener;
	}

	private DialogInterface.OnClickListener selectItemListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (dialogChooseListener != null) {
				dialogChooseListener.onItemClick(which);
			}
			dialog.dismiss();
		}
	};
}
