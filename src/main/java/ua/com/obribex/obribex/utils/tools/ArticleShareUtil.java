/*
 * Shares an Article to Facebook, VK or Google+ by building network-specific text and handing it to
 * the helpers inherited from ShareUtilImpl. Each public method passes a network code to
 * getArticleShareDescription, and the base class reports the same codes to the completion
 * listener. VK and Google+ take their image from the ImageView on screen, while Facebook uses the
 * article's thumbnail URL. Google+ first requires write-external-storage permission. Without it,
 * the call only asks for permission and posts nothing, so the user has to share again once it is
 * granted.
 */
package ua.com.obribex.obribex.utils.tools;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import java.io.IOException;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.ui.base.listeners.ShareCompleteListener;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.ViewUtil;

public class ArticleShareUtil extends ShareUtilImpl {

    private final SocialNetworksActivity mActivity;
    private final Article mArticle;
    private final ShareCompleteListener mListener;

    public ArticleShareUtil(SocialNetworksActivity activity, Article article) {
        this.mActivity = activity;
        this.mArticle = article;
        // Read once here and possibly null; every place that uses it checks for null first.
        this.mListener = mActivity.getShareCompleteListener();
    }

    @Override
    public void shareToFacebook() {
        final String title = mArticle.getName();
        final Uri shareURI = Uri.parse(mActivity.getString(R.string.shared_link));
        // The Facebook code makes the description leave out the article name, which already serves
        // as the link title here.
        final String contentDescription = getArticleShareDescription(mActivity, mArticle, 64206101);
        final String image = mArticle.getThumbImage();

        shareToFacebook(mActivity, mListener, title, shareURI, contentDescription, image);
    }

    @Override
    public void shareToVK(ImageView articleImageView) {
        // The VK code puts the article name on the first line of the post text.
        final String text = getArticleShareDescription(mActivity, mArticle, 10485101);
        final String linkTitle = "OBRIBEX";
        final String linkUrl = mActivity.getString(R.string.obribex_link);

        // Converts whatever drawable the view shows at call time.
        final Drawable articleDrawable = articleImageView.getDrawable();
        final Bitmap image = ViewUtil.drawableToBitmap(articleDrawable);
        shareToVK(mActivity, mListener, text, linkTitle, linkUrl, image);
    }

    @Override
    public void shareToGooglePlus(ImageView articleImageView) {
        // Permission is checked before the drawable is turned into a Uri, and neither permission
        // branch shares anything.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // When no rationale is due (the first request, or after the user chose not to be asked
            // again), an explanation dialog is shown and the request is made only when it is
            // clicked. Otherwise the request is made at once. Request code 2 identifies the
            // request in the activity's permission-result callback.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                AppUtil.showPermissionExplain(mActivity, mActivity.getString(R.string.permission_allow_external_storage), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    }
                });
            }
            else
            {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        }
        else
        {
            final Drawable articleDrawable = articleImageView.getDrawable();
            final Uri imageUri;
            // If the conversion throws, the listener gets the same error code the base class uses
            // for Google+ failures, and nothing is posted.
            try {
                imageUri = ViewUtil.drawableToFileWithThumbnail(mActivity, articleDrawable);
            } catch (IOException e) {
                if(mListener != null) {
                    mListener.onErrorShare(101101);
                }
                return;
            }
            final String text = getArticleShareDescription(mActivity, mArticle, 101101);

            shareToGooglePlus(mActivity, mListener, text, imageUri);
        }
    }

    /**
     * Any code other than the VK or Google+ one, including the Facebook code, produces the form
     * without the name line.
     */
    private String getArticleShareDescription(final Context context,
                                              final Article article,
                                              final int snCode) {

        final StringBuilder sb = new StringBuilder();

        // Example with name "A" and short description "B": VK and Google+ get "A\nB\n\n\n", then
        // the obribex_colon text, a space and shared_link. Facebook gets the same without
        // "A\n". A null short description drops its line.
        if (snCode == 10485101 ||
                snCode == 101101) {
            sb.append(article.getName()).append("\n");
        }

        if(article.getShortDescription() != null) {
            sb.append(article.getShortDescription()).append("\n");
        }

        sb.append("\n\n");
        sb.append(context.getString(R.string.obribex_colon)).append(" ");
        sb.append(context.getString(R.string.shared_link));

        return sb.toString();
    }
}
