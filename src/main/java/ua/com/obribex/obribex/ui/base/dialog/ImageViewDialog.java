/*
 * Full-screen, transparent dialog fragment that loads an image from a URL into a zoomable view and
 * closes when the image is tapped. newInstance packs an id and the URL into the arguments, and
 * onCreateView reads the URL back from them.
 */
package ua.com.obribex.obribex.ui.base.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.FragmentImageViewBinding;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageViewDialog extends DialogFragment {
	private static final String PROMO_OBJECT_ID = "promo_object_id";
	private static final String PROMO_OBJECT_IMAGE = "promo_object_image";

	public static ImageViewDialog newInstance(Integer imageID, String image) {
		ImageViewDialog imageViewDialog = new ImageViewDialog();
		Bundle args = new Bundle();
		args.putInt(PROMO_OBJECT_ID, imageID);
		args.putString(PROMO_OBJECT_IMAGE, image);
		imageViewDialog.setArguments(args);
		return imageViewDialog;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// requestWindowFeature only takes effect before the dialog's content is set, so it is
		// called first.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A null window skips this styling, but the image still loads.
		Window window = getDialog().getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		FragmentImageViewBinding binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_image_view, container, false);
		// Without arguments the view stays empty and tapping it does not dismiss.
		if (getArguments() != null) {
			String url = getArguments().getString(PROMO_OBJECT_IMAGE);
			// Shows image_loading while fetching and no_image if the load fails.
			Glide.with(this)
					.load(url)
					.placeholder(R.drawable.image_loading)
					.error(R.drawable.no_image)
					.crossFade()
					.dontAnimate()
					.into(binding.photoView);
			// Adds pinch zoom to the photo view, and any tap on it dismisses the dialog.
			PhotoViewAttacher mAttacher = new PhotoViewAttacher(binding.photoView);
			mAttacher.setOnViewTapListener((view, x, y) -> dismiss());
		}
		return binding.getRoot();
	}
}
