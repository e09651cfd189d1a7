/*
 * Single-choice dialog fragment that lists city names from its arguments and reports the picked
 * index, or a cancel, to the listener given through setDialogChooseListener. That listener lives
 * only in a field, not in the arguments.
 */
package ua.com.obribex.obribex.ui.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.List;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.base.listeners.DialogChooseListener;

public class CityChooseDialog extends DialogFragment {

	public static final String DATA = "items";
	public static final String SELECTED = "selected";

	private DialogChooseListener dialogChooseListener;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

		dialog.setTitle(R.string.choose_city);
		dialog.setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
			dialogInterface.dismiss();
			if (dialogChooseListener != null) {
				dialogChooseListener.onCancelClick();
			}
		});

		// Without arguments the dialog shows only the title and the Cancel button. SELECTED reads
		// as 0 when absent, which preselects the first city.
		if (getArguments() != null) {
			List<String> cityNames = getArguments().getStringArrayList(DATA);
			final int position = getArguments().getInt(SELECTED);
			CharSequence[] cs = cityNames.toArray(new CharSequence[cityNames.size()]);
			dialog.setSingleChoiceItems(cs, position, selectItemListener);
		}
		return dialog.create();
	}

	/**
	 * Reports the clicked position, an index into the DATA list, then closes the dialog.
	 */
	private DialogInterface.OnClickListener selectItemListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (dialogChooseListener != null) {
				dialogChooseListener.onItemClick(which);
			}
			dialog.dismiss();
		}
	};

	public void setDialogChooseListener(DialogChooseListener dialogChooseListener) {
		this.dialogChooseListener = dialogChooseListener;
	}
}
