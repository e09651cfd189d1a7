/*
 * Turns an article's parsed HTML elements into list rows for a RecyclerView. Each row is one jsoup
 * Element. getItemViewType sorts it as text, image or video, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder fills that layout. Text rows keep their
 * formatting, with custom list bullets and numbering. Image and video rows load a picture through
 * Glide. Every link tap, whether on a text link or on a video row, is passed to the one
 * OnLinkClickListener set on the adapter.
 */
package ua.com.obribex.obribex.ui.articles.detail;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import javax.inject.Inject;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ItemArticleImageBinding;
import ua.com.obribex.obribex.databinding.ItemArticleTextBinding;
import ua.com.obribex.obribex.databinding.ItemArticleVideoBinding;
import ua.com.obribex.obribex.ui.articles.OnLinkClickListener;
import ua.com.obribex.obribex.ui.articles.decorator.VideoIcon;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.utils.AppUtil;

public class ArticleDetailAdapter extends BaseAdapter<Element, BaseViewHolder> {

    private static final String SCHEME_HTTP = "http://";
    private static final String SCHEME_HTTPS = "https://";
    private static final String ELEMENT_IMG = "img";
    private static final String ELEMENT_IFRAME = "iframe";
    private static final String ELEMENT_UL = "ul";
    private static final String ELEMENT_OL = "ol";

    /**
     * View type ids returned by getItemViewType; both onCreateViewHolder and onBindViewHolder
     * branch on them.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    /**
     * Null until setOnLinkClickListener is called; performOpenLink drops clicks while it is null.
     */
    private OnLinkClickListener mLinkClickListener;

    @Inject
    public ArticleDetailAdapter() { }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    /**
     * getElementsByTag also matches the element itself, so this is true when the element is the
     * tag or contains it anywhere below it.
     */
    private boolean isElement(Element element, String elementName) {
        return element != null && !element.getElementsByTag(elementName).isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        Element item = getItem(position);

        // Lists are checked first, so a list that contains an image or iframe still renders as
        // text. For example, <ul><li><img></li></ul> gives TYPE_TEXT. Images win over iframes when
        // an element holds both.
        if(item == null)
            viewType = -1;
        else if(isElement(item, ELEMENT_UL) || isElement(item, ELEMENT_OL))
            viewType = TYPE_TEXT;
        else if(isElement(item, ELEMENT_IMG))
            viewType = TYPE_IMAGE;
        else if(isElement(item, ELEMENT_IFRAME))
            viewType = TYPE_VIDEO;
        else
            viewType = TYPE_TEXT;

        return viewType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return viewType == TYPE_TEXT ? createTextViewHolder(inflater, parent)
                : viewType == TYPE_IMAGE ? createImageViewHolder(inflater, parent)
                : viewType == TYPE_VIDEO ? createVideoViewHolder(inflater, parent)
                : null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The view type is worked out again from the holder's adapter position rather than from
        // the position argument.
        int viewType = getItemViewType(holder.getAdapterPosition());

        if(viewType == TYPE_TEXT)
            initTextViewHolder(holder);

        if(viewType == TYPE_IMAGE)
            initImageViewHolder(holder);

        if(viewType == TYPE_VIDEO)
            initVideoViewHolder(holder);
    }

    private BaseViewHolder createTextViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemArticleTextBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.item_article_text, parent, false);

        return new BaseViewHolder(binding.getRoot());
    }

    private BaseViewHolder createImageViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemArticleImageBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.item_article_image, parent, false);

        return new BaseViewHolder(binding.getRoot());
    }

    private BaseViewHolder createVideoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        ItemArticleVideoBinding binding
                = DataBindingUtil.inflate(inflater, R.layout.item_article_video, parent, false);

        return new BaseViewHolder(binding.getRoot());
    }

    private void initTextViewHolder(BaseViewHolder holder) {

        Element element = getItem(holder.getAdapterPosition());

        if(element != null) {
            // The cast relies on onCreateViewHolder having built this holder from
            // item_article_text, which holds for TYPE_TEXT.
            ItemArticleTextBinding binding = (ItemArticleTextBinding) holder.getBinding();
            initHTMLText(element, binding.articleTextItem);
            initTextGravity(element, binding.articleTextItem);
        }
    }

    private void initTextGravity(Element element, TextView textView) {
        // Centering applies only when the style attribute is exactly "text-align: center;". Any
        // other value, including extra declarations, sets the gravity back to top start.
        if("text-align: center;".equals(element.attributes().get("style")))
            textView.setGravity(Gravity.CENTER);
        else
            textView.setGravity(Gravity.TOP | Gravity.START);
    }

    private void initHTMLText(Element element, TextView textView) {

        // For lists the outer HTML is kept so the ListTagHandler sees the list's own opening and
        // closing tags. Other elements pass only their inner content, which drops the wrapper tag.
        String html = isElement(element, ELEMENT_UL) || isElement(element, ELEMENT_OL)
                ? element.outerHtml()
                : element.html();

        // A new ListTagHandler for each call, so list flags and numbering start fresh for every
        // text row.
        Spanned htmlSpanned
                = Html.fromHtml(html, null, new ListTagHandler());
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(htmlSpanned);

        // Spans are collected before the loop because makeLinkClickable replaces each one in the
        // builder.
        URLSpan[] urlSpans
                = strBuilder.getSpans(0, htmlSpanned.length(), URLSpan.class);

        for(final URLSpan span : urlSpans) {
            makeLinkClickable(strBuilder, span);
        }

        textView.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The new ClickableSpan takes the same range and flags as the URLSpan. The original is then
     * removed, because a URLSpan is itself clickable and opens its URL on its own. That leaves the
     * listener as the only handler for the tap.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {

        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                performOpenLink(span.getURL());
            }
        };

        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Flags are plain booleans, not depth counters, so any closing list tag clears its flag
     * whatever the nesting. Only ordered lists number their items. For example,
     * <ol><li>a</li><li>b</li></ol> appends "\n\t1. a\n\t2. b" and then a trailing "\n".
     */
    private final class ListTagHandler implements Html.TagHandler {
        private boolean isUnorderedList;
        private boolean isOrderedList;
        private int orderedIndex = 1;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

            if(tag.equals(ELEMENT_UL) && opening)
                isUnorderedList = true;

            if(tag.equals(ELEMENT_OL) && opening)
                isOrderedList = true;

            if(tag.equals(ELEMENT_UL) && !opening) {
                isUnorderedList = false;
                output.append("\n");
            }

            if(tag.equals(ELEMENT_OL) && !opening) {
                isOrderedList = false;
                // The reset makes the next ordered list in the same text count from 1 again.
                orderedIndex = 1;
                output.append("\n");
            }

            if(tag.equals("li") && opening && isUnorderedList)
                output.append("\n\t\u2022 ");

            if(tag.equals("li") && opening && isOrderedList) {
                output.append(String.format(Locale.getDefault(), "\n\t%d. ", orderedIndex));
            }

            // The counter moves on when an item closes, so the next opening li shows the following
            // number.
            if(tag.equals("li") && !opening && isOrderedList) {
                orderedIndex++;
            }
        }
    }

    private void initImageViewHolder(BaseViewHolder holder) {

        Element element = getItem(holder.getAdapterPosition());

        if(element != null) {
            Elements imgTags = element.getElementsByTag(ELEMENT_IMG);
            // isElement guaranteed at least one img when the view type is TYPE_IMAGE, so index 0
            // exists. The first image found is the only one shown.
            Element imgTag = imgTags.get(0);
            Attributes attributes = imgTag.attributes();
            String imgPartialURL = attributes.get("src");
            boolean containsScheme = imgPartialURL.contains(SCHEME_HTTP)
                    || imgPartialURL.contains(SCHEME_HTTPS);
            // Relative image paths are resolved against the site root
            String baseURL = containsScheme ? "" : "https://articles.example/";
            String imageURL = String.format("%s%s", baseURL, imgPartialURL)
                    .replace("////", "//");

            ItemArticleImageBinding binding = (ItemArticleImageBinding) holder.getBinding();
            // no_image shows while loading and stays if the load fails.
            Glide
                    .with(binding.articleImageItem.getContext())
                    .load(imageURL)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .crossFade()
                    .dontAnimate()
                    .into(binding.articleImageItem);
        }
    }

    private void initVideoViewHolder(BaseViewHolder holder) {

        Element element = getItem(holder.getAdapterPosition());

        if(element != null) {
            Elements iframeTags = element.getElementsByTag(ELEMENT_IFRAME);
            Element iframeTag = iframeTags.get(0);
            Attributes attributes = iframeTag.attributes();
            String videoURLTmp = attributes.get("src");
            String baseURL = videoURLTmp.contains(SCHEME_HTTPS)
                    || videoURLTmp.contains(SCHEME_HTTP) ? "" : SCHEME_HTTPS;
            String videoURL
                    = String.format("%s%s", baseURL, videoURLTmp).replace("////", "//");

            if(videoURL != null) {
                String VIDEO_PATTERN_NORMAL = "watch?v";
                String VIDEO_PATTERN_EMBED = "/embed/";
                String VIDEO_PATTERN_SHORT = "youtu.be";
                String VIDEO_KEY_PARAM = "v";
                String videoID = null;
                String videoPlaceholderURL;

                // For watch links, AppUtil is asked for the v query parameter of the full URL.
                if(videoURL.contains(VIDEO_PATTERN_NORMAL))
                    videoID = AppUtil.getQueryParameter(videoURL, VIDEO_KEY_PARAM);

                // For embed and short links the video id is the last path segment
                if (videoURL.contains(VIDEO_PATTERN_EMBED)
                        || videoURL.contains(VIDEO_PATTERN_SHORT)) {
                    final String href;

                    if(videoURL.contains("?"))
                        href = videoURL.substring(0, videoURL.indexOf("?"));
                    else
                        href = videoURL;
                    String[] data = href.split("/");
                    videoID = data[data.length - 1];
                }

                // The thumbnail URL is built from the id, and the VideoIcon transform is applied
                // to the loaded picture.
                String PATTERN_PLACEHOLDER_URL = "http://img.youtube.com/vi/%s/0.jpg";
                videoPlaceholderURL
                        = String.format(PATTERN_PLACEHOLDER_URL, videoID);

                ItemArticleVideoBinding binding = (ItemArticleVideoBinding) holder.getBinding();
                Glide
                        .with(binding.articleVideoItem.getContext())
                        .load(videoPlaceholderURL)
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image)
                        .crossFade()
                        .dontAnimate()
                        .bitmapTransform(new VideoIcon(binding.articleVideoItem, videoPlaceholderURL))
                        .into(binding.articleVideoItem);

                // A tap opens the full video URL, not the thumbnail URL.
                final String finalURL = videoURL;
                binding.articleVideoItem.setOnClickListener(view -> performOpenLink(finalURL));
            }
        }
    }

    private void performOpenLink(String url) {
        if(mLinkClickListener != null)
            mLinkClickListener.onLinkClick(url);
    }
}
