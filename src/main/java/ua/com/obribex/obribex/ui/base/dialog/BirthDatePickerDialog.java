package ua.com.obribex.obribex.ui.base.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Birth date picker. It opens on the "yyyy-MM-dd" date from the DATE argument, or on today when
 * that is absent or unparsable. The month handed to the listener starts at zero.
 */
public class BirthDatePickerDialog extends DialogFragment {

	public static final String DATE = "date";

	private DatePickerDialog.OnDateSetListener onDateSetListener;

	public static BirthDatePickerDialog newInstance() {
		return new BirthDatePickerDialog();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar calendar = Calendar.getInstance();
		if (getArguments() != null && getArguments().getString(DATE) != null) {
			try {
				calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
						.parse(getArguments().getString(DATE)));
			} catch (Exception ignored) {

			}
		}
		return new DatePickerDialog(getActivity(), onDateSetListener,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	public void setOnDateSetListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
		this.onDateSetListener = onDateSetListener;
	}
}
