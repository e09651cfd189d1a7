/*
 * Picks the sharing implementation for a content type. PROMO returns a PromoShareUtil and ARTICLE
 * an ArticleShareUtil, each bound to the given activity and reading that activity's share listener
 * at construction; callers then invoke the network methods on the returned ShareUtilImpl.
 */
package ua.com.obribex.obribex.utils;

import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.utils.tools.ArticleShareUtil;
import ua.com.obribex.obribex.utils.tools.PromoShareUtil;
import ua.com.obribex.obribex.utils.tools.ShareUtilImpl;

public class ShareUtil {

    public static ShareUtilImpl PROMO(final SocialNetworksActivity activity, final PromoObject promoObject) {
        return new PromoShareUtil(activity, promoObject);
    }

    public static ShareUtilImpl ARTICLE(final SocialNetworksActivity activity, final Article article) {
        return new ArticleShareUtil(activity, article);
    }
}
