/*
 * Converts dp to pixels, turns drawables and barcodes into bitmaps, writes a drawable to the
 * external cache as a shareable JPEG, blurs a view group and animates views open and closed.
 * drawableToFileWithThumbnail renders through drawableToBitmap, and expand and collapse both take
 * their duration from getDuration, so taller views animate longer. dpToPx and getDuration read the
 * system display metrics instead of a Context's, and the class keeps no state between calls.
 */
package ua.com.obribex.obribex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.blurry.Blurry;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;

/**
 * Static helpers for sizes, bitmaps and view animations.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel, e.g. 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A drawable without an intrinsic size is drawn at 1x1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The caller gets the drawable's own bitmap here, not a fresh one.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as colour drawables report an intrinsic size of -1; the floor of 1 keeps
        // createBitmap from rejecting a non-positive size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds match the bitmap so the drawable fills the whole canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the drawable as a JPEG into the external cache and returns its file Uri. On a
     * SocialNetworksActivity the Uri is recorded, so deleteCachedFile removes the file later.
     */
    public static Uri drawableToFileWithThumbnail(Context context, Drawable drawable) throws IOException {
        File directory = context.getExternalCacheDir();
        if (directory == null) {
            throw new IOException("External storage is not available");
        }
        // The timestamp keeps images from successive shares apart in the cache directory.
        File file = new File(directory, "shared_image_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            // Quality 90 of 100; the stream is closed in the finally block even if compressing
            // throws.
            drawableToBitmap(drawable).compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        } finally {
            outputStream.close();
        }
        Uri uri = Uri.fromFile(file);
        // With any other context the file stays in the cache and only the Uri is returned.
        if (context instanceof SocialNetworksActivity) {
            ((SocialNetworksActivity) context).setCachedFileURI(uri);
        }
        return uri;
    }

    /**
     * Black code on white. Null when there is nothing to encode or the encoder fails.
     */
    @Nullable
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) {
        // Null or empty contents return null before the encoder is called.
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height);
        } catch (WriterException e) {
            return null;
        }
        // The bitmap is sized from the matrix rather than from width and height, since the
        // encoder's matrix may differ from the requested size.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            // Pixels are row-major: with a width of 200, x 5 and y 3 land at index 605.
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // The stride equals the matrix width because each row was written contiguously.
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    /**
     * Blurry.delete on the same group undoes it.
     */
    public static void blurView(Activity activity, ViewGroup viewGroup) {
        // Radius 25 sets the blur strength; sampling 2 blurs a copy scaled down by half.
        Blurry.with(activity).radius(25).sampling(2).onto(viewGroup);
    }

    /**
     * Shows the view and grows it from zero to its wrap_content height.
     */
    public static void expand(final View view) {
        int parentWidth = ((View) view.getParent()).getWidth();
        // Measuring at the parent's exact width wraps content as it will be laid out, and an
        // unspecified height gives the full content height.
        view.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // A height of 0 would cancel the animation on older versions, so it starts at 1.
        view.getLayoutParams().height = 1;
        // Made visible only after the height is 1, so it does not flash at full size.
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame sets WRAP_CONTENT instead of the measured number so the view can
                // still follow later content changes; e.g. a target of 300 px at time 0.5 gives
                // 150 px.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework the animation changes the view's size, not just its drawing.
                return true;
            }
        };
        // E.g. 300 px at density 3 lasts 100 ms.
        animation.setDuration(getDuration(targetHeight));
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view to zero height, then hides it.
     */
    public static void collapse(final View view) {
        // Uses the height from the last measure pass, so the view should already be laid out; an
        // unmeasured view gives 0 and a zero duration.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Ends hidden and back at WRAP_CONTENT, so a later expand measures the full
                // content again; e.g. 300 px at time 0.25 gives 225 px.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(getDuration(initialHeight));
        view.startAnimation(animation);
    }

    /**
     * One millisecond per dp of height.
     */
    private static long getDuration(int heightPx) {
        // Truncates, e.g. 450 px at density 3.0 gives 150 ms.
        return (long) (heightPx / Resources.getSystem().getDisplayMetrics().density);
    }
}
