/*
 * A Glide bitmap transformation that paints the platform's play icon onto the centre of the loaded
 * image. The icon is drawn directly onto the source bitmap, and the same resource is returned
 * rather than a new one.
 */
package ua.com.obribex.obribex.ui.articles.decorator;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public class VideoIcon implements Transformation<Bitmap> {

    private ImageView mView;
    private String mID;

    /**
     * The view only supplies Resources for decoding the icon; the id is what getId reports.
     */
    public VideoIcon(ImageView view, String id) {
        mView = view;
        mID = id;
    }

    // Transformation interface
    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Resources res = mView.getResources();
        int imageID = android.R.drawable.ic_media_play;

        Bitmap overlay = BitmapFactory.decodeResource(res, imageID);
        Bitmap source = resource.get();

        // Centres the icon: for a 200x100 source and a 48x48 icon, marginLeft = 100 - 24 = 76 and
        // marginTop = 50 - 24 = 26; an icon larger than the source gives negative margins.
        int marginTop = source.getHeight() / 2 - overlay.getHeight() / 2;
        int marginLeft = source.getWidth() / 2 - overlay.getWidth() / 2;

        Canvas canvas = new Canvas(source);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(overlay, marginLeft, marginTop, paint);

        return resource;
    }

    @Override
    public String getId() {
        return mID;
    }
}
