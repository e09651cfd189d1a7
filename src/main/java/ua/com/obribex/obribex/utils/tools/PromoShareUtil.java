/*
 * Shares a PromoObject to Facebook, VK or Google+ by composing network-specific text and passing
 * it to the helpers in ShareUtilImpl. VK and Google+ get getPromoSharedMessage, which puts an
 * upper-case "promo in concern" headline before the description. Facebook gets that headline as
 * its link title and the description as body. getPromoShareDescription uses the network code to
 * decide which network's link goes into the text. The concern name comes from getConcernName,
 * which falls back from the promo's concerns to its first shop's concern. Google+ follows the same
 * permission-first flow as article sharing.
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
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.ui.base.listeners.ShareCompleteListener;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.ViewUtil;

public class PromoShareUtil extends ShareUtilImpl {

    private final SocialNetworksActivity mActivity;
    private final PromoObject mPromo;
    private final ShareCompleteListener mListener;

    public PromoShareUtil(SocialNetworksActivity activity, PromoObject promo) {
        this.mActivity = activity;
        this.mPromo = promo;
        // Read once at construction, so a listener set on the activity later is not seen; it may
        // be null and is checked before each use here.
        this.mListener = mActivity.getShareCompleteListener();
    }

    @Override
    public void shareToFacebook() {
        // The title is name, a space, the R.string.in text and the concern name, with nothing
        // between the last two. Any space before the concern name must come from the resource, and
        // an empty concern name leaves the title ending with that text.
        final StringBuilder titleSb = new StringBuilder(mPromo.getName());

        titleSb.append(" ");
        titleSb.append(mActivity.getString(R.string.in));
        titleSb.append(getConcernName(mPromo));

        final String title = titleSb.toString();

        final Uri shareURI = Uri.parse(mActivity.getString(R.string.shared_link));

        final StringBuilder contentDescriptionSb = new StringBuilder();
        // A non-null, non-empty Facebook link is put first, on its own line, ahead of the
        // description built below.
        if(mPromo.getFbLink() != null && !mPromo.getFbLink().isEmpty()) {
            contentDescriptionSb.append(mPromo.getFbLink());
            contentDescriptionSb.append("\n");
        }
        contentDescriptionSb.append(getPromoShareDescription(mActivity, mPromo, 64206101));

        final String contentDescription = contentDescriptionSb.toString();

        // If null, the base class leaves the image URL unset.
        final String image = mPromo.getThumbImage();

        shareToFacebook(mActivity, mListener, title, shareURI, contentDescription, image);
    }

    @Override
    public void shareToVK(ImageView promoImageView) {
        // The VK code makes the description include the VK link.
        final String text = getPromoSharedMessage(mActivity, mPromo, 10485101);
        final String linkTitle = "OBRIBEX";
        final String linkUrl = mActivity.getString(R.string.obribex_link);

        final Drawable articleDrawable = promoImageView.getDrawable();
        final Bitmap image = ViewUtil.drawableToBitmap(articleDrawable);
        shareToVK(mActivity, mListener, text, linkTitle, linkUrl, image);
    }

    @Override
    public void shareToGooglePlus(ImageView promoImageView) {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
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
            // The image is taken from the view's current drawable, as for VK.
            final Drawable articleDrawable = promoImageView.getDrawable();
            final Uri imageUri;
            try {
                // If the conversion throws, the Google+ error code is reported and nothing is
                // posted.
                imageUri = ViewUtil.drawableToFileWithThumbnail(mActivity, articleDrawable);
            } catch (IOException e) {
                if(mListener != null) {
                    mListener.onErrorShare(101101);
                }
                return;
            }
            // The Google+ code matches neither link branch, so this text carries no network link.
            final String text = getPromoSharedMessage(mActivity, mPromo, 101101);

            shareToGooglePlus(mActivity, mListener, text, imageUri);
        }
    }

    /**
     * Gets promotion info in a certain format to post to a social network.
     */
    private String getPromoSharedMessage(final Context context,
                                         final PromoObject promoObject,
                                         final int snCode) {

        // Example: name "Pizza" and concern "Cafe" give "PIZZA ", the in_caps text, " CAFE", two
        // line breaks, then the description. toUpperCase() uses the default locale's rules.
        final StringBuilder sb = new StringBuilder();

        sb.append(promoObject.getName().toUpperCase());
        sb.append(" ").append(context.getString(R.string.in_caps)).append(" ");
        sb.append(getConcernName(promoObject).toUpperCase());
        sb.append("\n\n");

        sb.append(getPromoShareDescription(context, promoObject, snCode));

        return sb.toString();
    }

    private String getPromoShareDescription(final Context context,
                                            final PromoObject promoObject,
                                            final int snCode) {

        final StringBuilder sb = new StringBuilder();

        // A null description adds no line, but an empty one adds an empty line.
        if(promoObject.getDescription() != null) {
            sb.append(promoObject.getDescription()).append("\n");
        }

        // Only the matching network's link is added: the VK code adds the VK link and the Facebook
        // code the Facebook link. Any other code, such as the Google+ one, adds neither. Empty
        // links are skipped. Tags, two line breaks and the obribex footer always follow.
        if(10485101 == snCode) {
            if(promoObject.getVkLink() != null && !promoObject.getVkLink().isEmpty()) {
                sb.append(promoObject.getVkLink()).append("\n");
            }
        } else if(64206101 == snCode) {
            if(promoObject.getFbLink() != null && !promoObject.getFbLink().isEmpty()) {
                sb.append(promoObject.getFbLink()).append("\n");
            }
        }

        // Tags are always appended, whichever network is targeted.
        sb.append(promoObject.getTags());

        sb.append("\n\n");
        sb.append(context.getString(R.string.obribex_colon)).append(" ");
        sb.append(context.getString(R.string.shared_link));

        return sb.toString();
    }

    /**
     * Returns the first concern's name when the concerns list is non-empty. Otherwise it returns
     * the concern of the first shop, when the shop list is non-empty and that concern is not null.
     * In every other case it returns "". For example, no concerns and a first shop whose concern
     * is null gives "".
     */
    private String getConcernName(PromoObject promoObject) {
        String concernName = "";

        if(promoObject.getConcerns() != null && !promoObject.getConcerns().isEmpty()) {
            concernName = promoObject.getConcerns().get(0).getName();
        } else if(promoObject.getShops() != null && !promoObject.getShops().isEmpty()) {
            final Concern concern = promoObject.getShops().get(0).getConcern();
            if(concern != null)
                concernName = concern.getName();
        }

        return concernName;
    }
}
