package ua.com.obribex.obribex.ui.other;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

import ua.com.obribex.obribex.databinding.ItemImageAndTitleBinding;
import ua.com.obribex.obribex.databinding.MapAppChooserLayoutBinding;

/**
 * Lists the map apps added, one icon-and-label row each. A tap hands the very ComponentName that
 * was added to the listener, then closes the dialog.
 */
public class MapAppChooser extends DialogFragment {

    private final List<ComponentName> mApps = new ArrayList<>();
    private AppSelectListener mAppSelectListener;

    public interface AppSelectListener {
        void onAppSelected(ComponentName appComponent);
    }

    /**
     * A null app, one that no installed activity resolves, is not listed.
     */
    public void addItem(ComponentName app) {
        if (app != null) {
            mApps.add(app);
        }
    }

    public void setAppSelectListener(AppSelectListener listener) {
        mAppSelectListener = listener;
    }

    /**
     * The listener belongs to the screen that showed the chooser and is not kept when the
     * chooser is re-created, so a re-created chooser closes at once instead of showing no apps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mAppSelectListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        MapAppChooserLayoutBinding binding = MapAppChooserLayoutBinding.inflate(inflater);
        PackageManager packageManager = getActivity().getPackageManager();

        for (ComponentName app : mApps) {
            ItemImageAndTitleBinding item = ItemImageAndTitleBinding.inflate(inflater, binding.appsLayout, true);
            // An app that went away since it was resolved is listed by its package name.
            try {
                ActivityInfo info = packageManager.getActivityInfo(app, 0);
                item.textTitle.setText(info.loadLabel(packageManager));
                item.imageIcon.setImageDrawable(info.loadIcon(packageManager));
            } catch (PackageManager.NameNotFoundException e) {
                item.textTitle.setText(app.getPackageName());
            }
            item.getRoot().setOnClickListener(view -> {
                if (mAppSelectListener != null) {
                    mAppSelectListener.onAppSelected(app);
                }
                dismiss();
            });
        }

        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .create();
    }
}
