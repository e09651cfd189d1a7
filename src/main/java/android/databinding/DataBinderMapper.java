/*
 * Maps layout resource ids and view tag strings to the binding objects for those layouts, and maps
 * small integer ids to property-name strings. getLayoutId turns a root view's tag string into a
 * layout id. getDataBinder switches on such an id and asks the matching binding class to bind the
 * given view. convertBrIdToString indexes a fixed table of names. Only item_favorite_po needs the
 * tag a second time: two tags lead to its one id, and the tag then picks between two binding
 * classes. Unknown input yields 0 or null rather than an exception, except for a missing or
 * unrecognized tag on item_favorite_po.
 */
package android.databinding;

import android.view.View;

import ua.com.obribex.obribex.databinding.ActivityArticleDetailBinding;
import ua.com.obribex.obribex.databinding.ActivityBalanceHistoryBinding;
import ua.com.obribex.obribex.databinding.ActivityBrowserBinding;
import ua.com.obribex.obribex.databinding.ActivityCallbackFormBinding;
import ua.com.obribex.obribex.databinding.ActivityClientFormBinding;
import ua.com.obribex.obribex.databinding.ActivityConcernShopBinding;
import ua.com.obribex.obribex.databinding.ActivityConfirmEmailBinding;
import ua.com.obribex.obribex.databinding.ActivityConsumerFormBinding;
import ua.com.obribex.obribex.databinding.ActivityDetailBinding;
import ua.com.obribex.obribex.databinding.ActivityEmailRegisterBinding;
import ua.com.obribex.obribex.databinding.ActivityEmailSignUpBinding;
import ua.com.obribex.obribex.databinding.ActivityFeedbackBinding;
import ua.com.obribex.obribex.databinding.ActivityFragmentContainerBinding;
import ua.com.obribex.obribex.databinding.ActivityInviteFriendBinding;
import ua.com.obribex.obribex.databinding.ActivityMainContainerBinding;
import ua.com.obribex.obribex.databinding.ActivityMinAppVersionBinding;
import ua.com.obribex.obribex.databinding.ActivityOrdersBinding;
import ua.com.obribex.obribex.databinding.ActivityPoMapBinding;
import ua.com.obribex.obribex.databinding.ActivityPrivacyPolicyBinding;
import ua.com.obribex.obribex.databinding.ActivityQrCodeBinding;
import ua.com.obribex.obribex.databinding.ActivityScannerBinding;
import ua.com.obribex.obribex.databinding.ActivitySearchBinding;
import ua.com.obribex.obribex.databinding.ActivitySignUpBinding;
import ua.com.obribex.obribex.databinding.AdViewContainerBinding;
import ua.com.obribex.obribex.databinding.DialogConfirmLocationBinding;
import ua.com.obribex.obribex.databinding.DialogInviteCodeBinding;
import ua.com.obribex.obribex.databinding.DialogQuizBinding;
import ua.com.obribex.obribex.databinding.FragmentArticlesBinding;
import ua.com.obribex.obribex.databinding.FragmentConcernFeedBinding;
import ua.com.obribex.obribex.databinding.FragmentConcernInfoBinding;
import ua.com.obribex.obribex.databinding.FragmentFavoritePoBinding;
import ua.com.obribex.obribex.databinding.FragmentFavoriteShopsBinding;
import ua.com.obribex.obribex.databinding.FragmentImageViewBinding;
import ua.com.obribex.obribex.databinding.FragmentMapBinding;
import ua.com.obribex.obribex.databinding.FragmentPoFeedBinding;
import ua.com.obribex.obribex.databinding.FragmentProfileBinding;
import ua.com.obribex.obribex.databinding.FragmentPromoObjectsBinding;
import ua.com.obribex.obribex.databinding.FragmentShopInfoBinding;
import ua.com.obribex.obribex.databinding.FragmentShopRatingBinding;
import ua.com.obribex.obribex.databinding.FragmentShopsBinding;
import ua.com.obribex.obribex.databinding.ItemArticleBinding;
import ua.com.obribex.obribex.databinding.ItemArticleImageBinding;
import ua.com.obribex.obribex.databinding.ItemArticleMaterialBinding;
import ua.com.obribex.obribex.databinding.ItemArticleTextBinding;
import ua.com.obribex.obribex.databinding.ItemArticleVideoBinding;
import ua.com.obribex.obribex.databinding.ItemConcernBinding;
import ua.com.obribex.obribex.databinding.ItemFavoritePoBindingImpl;
import ua.com.obribex.obribex.databinding.ItemFavoritePoBindingV21Impl;
import ua.com.obribex.obribex.databinding.ItemFavoriteShopBinding;
import ua.com.obribex.obribex.databinding.ItemFullPromoObjectValueBinding;
import ua.com.obribex.obribex.databinding.ItemHistoryBinding;
import ua.com.obribex.obribex.databinding.ItemImageAndTitleBinding;
import ua.com.obribex.obribex.databinding.ItemOrderBinding;
import ua.com.obribex.obribex.databinding.ItemPermanentOfferBinding;
import ua.com.obribex.obribex.databinding.ItemPoRubricBinding;
import ua.com.obribex.obribex.databinding.ItemPolicyHeaderBinding;
import ua.com.obribex.obribex.databinding.ItemPolicyTextBinding;
import ua.com.obribex.obribex.databinding.ItemRateOrderBinding;
import ua.com.obribex.obribex.databinding.ItemRecyclerViewTextBinding;
import ua.com.obribex.obribex.databinding.ItemSearchHeaderBinding;
import ua.com.obribex.obribex.databinding.ItemSearchPromoBinding;
import ua.com.obribex.obribex.databinding.ItemSearchPromoFullBinding;
import ua.com.obribex.obribex.databinding.ItemSearchShopBinding;
import ua.com.obribex.obribex.databinding.ItemSearchShopFullBinding;
import ua.com.obribex.obribex.databinding.ItemShopBinding;
import ua.com.obribex.obribex.databinding.ItemShopClassBinding;
import ua.com.obribex.obribex.databinding.ItemShopInnerBinding;
import ua.com.obribex.obribex.databinding.LayoutShopPageBinding;
import ua.com.obribex.obribex.databinding.LogoLayoutBinding;
import ua.com.obribex.obribex.databinding.MainContainerHeaderBinding;
import ua.com.obribex.obribex.databinding.MapAppChooserLayoutBinding;
import ua.com.obribex.obribex.databinding.NoBonusesViewBinding;
import ua.com.obribex.obribex.databinding.NoConnectionLayoutBinding;
import ua.com.obribex.obribex.databinding.ViewAddressAccordionBinding;
import ua.com.obribex.obribex.databinding.ViewFullShopAddressBinding;
import ua.com.obribex.obribex.databinding.ViewPoMapBinding;
import ua.com.obribex.obribex.databinding.ViewShopMapBinding;
import ua.com.obribex.obribex.databinding.ViewShopRatingBinding;

/**
 * Package-private, so only code in android.databinding can name it. It has no instance fields, so
 * every result depends only on the arguments and on static tables.
 */
class DataBinderMapper {
  /**
   * Declared static and final with a literal value, so it is a compile-time constant fixed at 15
   * that other code in the package can read.
   */
  final static int TARGET_MIN_SDK = 15;

  /**
   * Nothing to set up: the class keeps no per-instance data, so any instance behaves the same as
   * any other.
   */
  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a view inflated from layoutId. For most layouts it passes the view and
   * bindingComponent to that binding class's static bind method and returns the result unchanged;
   * the only path that inspects the view is item_favorite_po, which reads its tag. An id matching
   * no listed layout falls through to null, so callers must check for null before using the
   * result.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case label is an R.layout field, and a Java switch accepts only compile-time constant
    // labels. These fields must therefore be constant ints, and two layouts sharing one id would
    // stop this switch from compiling as duplicate labels.
    switch(layoutId) {
                // Worked case: passing R.layout.activity_article_detail as layoutId lands here and
                // returns ActivityArticleDetailBinding.bind(view, bindingComponent) directly. No
                // tag check is made on this path, unlike the item_favorite_po case further down.
                case ua.com.obribex.obribex.R.layout.activity_article_detail: {
                  return ActivityArticleDetailBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_balance_history: {
                  return ActivityBalanceHistoryBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_browser: {
                  return ActivityBrowserBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_callback_form: {
                  return ActivityCallbackFormBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_client_form: {
                  return ActivityClientFormBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_concern_shop: {
                  return ActivityConcernShopBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_confirm_email: {
                  return ActivityConfirmEmailBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_consumer_form: {
                  return ActivityConsumerFormBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_detail: {
                  return ActivityDetailBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_email_register: {
                  return ActivityEmailRegisterBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_email_sign_up: {
                  return ActivityEmailSignUpBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_feedback: {
                  return ActivityFeedbackBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_fragment_container: {
                  return ActivityFragmentContainerBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_invite_friend: {
                  return ActivityInviteFriendBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_main_container: {
                  return ActivityMainContainerBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_min_app_version: {
                  return ActivityMinAppVersionBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_orders: {
                  return ActivityOrdersBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_po_map: {
                  return ActivityPoMapBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_privacy_policy: {
                  return ActivityPrivacyPolicyBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_qr_code: {
                  return ActivityQrCodeBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_scanner: {
                  return ActivityScannerBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_search: {
                  return ActivitySearchBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.activity_sign_up: {
                  return ActivitySignUpBinding.bind(view, bindingComponent);
                }
                // Layouts outside the activity, dialog, fragment and item groups use the same
                // single-call pattern. Only the layout id decides which binding class receives the
                // view.
                case ua.com.obribex.obribex.R.layout.ad_view_container: {
                  return AdViewContainerBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.dialog_confirm_location: {
                  return DialogConfirmLocationBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.dialog_invite_code: {
                  return DialogInviteCodeBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.dialog_quiz: {
                  return DialogQuizBinding.bind(view, bindingComponent);
                }
                // Fragment layouts bind exactly as activity layouts do. The value from
                // FragmentArticlesBinding.bind must be assignable to ViewDataBinding for this
                // return to compile.
                case ua.com.obribex.obribex.R.layout.fragment_articles: {
                  return FragmentArticlesBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_concern_feed: {
                  return FragmentConcernFeedBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_concern_info: {
                  return FragmentConcernInfoBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_favorite_po: {
                  return FragmentFavoritePoBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_favorite_shops: {
                  return FragmentFavoriteShopsBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_image_view: {
                  return FragmentImageViewBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_map: {
                  return FragmentMapBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_po_feed: {
                  return FragmentPoFeedBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_profile: {
                  return FragmentProfileBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_promo_objects: {
                  return FragmentPromoObjectsBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_shop_info: {
                  return FragmentShopInfoBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_shop_rating: {
                  return FragmentShopRatingBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.fragment_shops: {
                  return FragmentShopsBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_article: {
                  return ItemArticleBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_article_image: {
                  return ItemArticleImageBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_article_material: {
                  return ItemArticleMaterialBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_article_text: {
                  return ItemArticleTextBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_article_video: {
                  return ItemArticleVideoBinding.bind(view, bindingComponent);
                }
                // Cases run in alphabetical order of layout name, but the order has no effect on
                // the result, because each id can match at most one label.
                case ua.com.obribex.obribex.R.layout.item_concern: {
                  return ItemConcernBinding.bind(view, bindingComponent);
                }
                // item_favorite_po is the one layout here backed by two binding classes. The id
                // alone cannot choose between them, so the view's tag decides which to build.
                case ua.com.obribex.obribex.R.layout.item_favorite_po: {
                  // Reads the root view's tag, the same kind of string getLayoutId accepts. Both
                  // tags compared below are ones that getLayoutId maps to this same layout id.
                  final Object tag = view.getTag();
                  // Without a tag neither variant can be chosen, so this path throws rather than
                  // returning null as the unknown-id path does.
                  if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                  }
                    // equals is called on the literal, so a tag of any type can be compared
                    // without a cast; a tag that is not a String fails both checks. This variant
                    // is built through its constructor rather than a static bind method.
                    if ("layout/item_favorite_po_0".equals(tag)) {
                      return new ItemFavoritePoBindingImpl(bindingComponent, view);
                    }
                    // The "layout-v21/" prefix selects ItemFavoritePoBindingV21Impl. This is the
                    // other tag that getLayoutId maps to this same id.
                    if ("layout-v21/item_favorite_po_0".equals(tag)) {
                      return new ItemFavoritePoBindingV21Impl(bindingComponent, view);
                    }
                  // Any other tag ends here. For example, "layout/item_shop_0" arriving with the
                  // item_favorite_po id would fail both checks. String concatenation calls
                  // toString on a non-String tag, so the message shows the received value whatever
                  // its type.
                  throw new IllegalArgumentException("The tag for item_favorite_po is invalid. Received: " + tag);
                }
                // From this case onward every layout again has a single binding class, so the tag
                // is not read.
                case ua.com.obribex.obribex.R.layout.item_favorite_shop: {
                  return ItemFavoriteShopBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_full_promo_object_value: {
                  return ItemFullPromoObjectValueBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_history: {
                  return ItemHistoryBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_image_and_title: {
                  return ItemImageAndTitleBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_order: {
                  return ItemOrderBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_permanent_offer: {
                  return ItemPermanentOfferBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_po_rubric: {
                  return ItemPoRubricBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_policy_header: {
                  return ItemPolicyHeaderBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_policy_text: {
                  return ItemPolicyTextBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_rate_order: {
                  return ItemRateOrderBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_recycler_view_text: {
                  return ItemRecyclerViewTextBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_search_header: {
                  return ItemSearchHeaderBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_search_promo: {
                  return ItemSearchPromoBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_search_promo_full: {
                  return ItemSearchPromoFullBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_search_shop: {
                  return ItemSearchShopBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_search_shop_full: {
                  return ItemSearchShopFullBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_shop: {
                  return ItemShopBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_shop_class: {
                  return ItemShopClassBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.item_shop_inner: {
                  return ItemShopInnerBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.layout_shop_page: {
                  return LayoutShopPageBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.logo_layout: {
                  return LogoLayoutBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.main_container_header: {
                  return MainContainerHeaderBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.map_app_chooser_layout: {
                  return MapAppChooserLayoutBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.no_bonuses_view: {
                  return NoBonusesViewBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.no_connection_layout: {
                  return NoConnectionLayoutBinding.bind(view, bindingComponent);
                }
                // The view_* cases follow the same pattern. To add a layout, add a case here with
                // its R.layout field and its binding's bind call, and add its tag to getLayoutId;
                // otherwise a tag-based lookup returns 0 for it.
                case ua.com.obribex.obribex.R.layout.view_address_accordion: {
                  return ViewAddressAccordionBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.view_full_shop_address: {
                  return ViewFullShopAddressBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.view_po_map: {
                  return ViewPoMapBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.view_shop_map: {
                  return ViewShopMapBinding.bind(view, bindingComponent);
                }
                case ua.com.obribex.obribex.R.layout.view_shop_rating: {
                  return ViewShopRatingBinding.bind(view, bindingComponent);
                }
    }
    // Reached only when layoutId matches no case. Every matched case returns or throws inside its
    // own block, so no case falls through into the next.
    return null;
  }

  /**
   * Overload for bindings whose layout has several root views. It ignores all three arguments and
   * returns null for every input, so none of the layouts above can be bound through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Turns a root view's tag into its layout resource id, or into 0 when the tag is null or is not
   * one of the listed strings. Known tags have the form "layout/<name>_0", plus one "layout-v21/"
   * form. Both item_favorite_po tags return the same id, so the result can go straight to
   * getDataBinder, which re-reads the tag only for that layout.
   */
  int getLayoutId(String tag) {
    // The null check must come first, since tag.hashCode() below would throw NullPointerException
    // on a null tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is defined by the Java specification from the string's characters alone. It
    // therefore gives the same int on every run and device, which is what lets the case labels
    // below be fixed constants.
    final int code = tag.hashCode();
    // Switching on the hash jumps to at most one case, instead of comparing the tag with every
    // known string in turn. Each label is the hash of the string tested inside that case.
    switch(code) {
      // Worked case: "layout/activity_callback_form_0" hashes to this label, passes the equals
      // check and returns R.layout.activity_callback_form. "layout/activity_callback_form_1" would
      // end at return 0, either through another label's failed equals or through matching no label
      // at all.
      case -2140708156: {
        // Equal hashes do not prove equal strings, so each case confirms the match with equals. A
        // different string that shares this hash fails the check and leads to 0, never to a wrong
        // layout id.
        if(tag.equals("layout/activity_callback_form_0")) {
          return ua.com.obribex.obribex.R.layout.activity_callback_form;
        }
        // break leaves the whole switch rather than falling into the next case. A hash match whose
        // equals check fails therefore goes straight to the final return 0.
        break;
      }
      case -2069740815: {
        if(tag.equals("layout/activity_concern_shop_0")) {
          return ua.com.obribex.obribex.R.layout.activity_concern_shop;
        }
        break;
      }
      case -2069450240: {
        if(tag.equals("layout/activity_email_sign_up_0")) {
          return ua.com.obribex.obribex.R.layout.activity_email_sign_up;
        }
        break;
      }
      case -2042498841: {
        if(tag.equals("layout/item_shop_class_0")) {
          return ua.com.obribex.obribex.R.layout.item_shop_class;
        }
        break;
      }
      case -1918828603: {
        if(tag.equals("layout/activity_privacy_policy_0")) {
          return ua.com.obribex.obribex.R.layout.activity_privacy_policy;
        }
        break;
      }
      case -1853005112: {
        if(tag.equals("layout/item_article_material_0")) {
          return ua.com.obribex.obribex.R.layout.item_article_material;
        }
        break;
      }
      case -1851018589: {
        if(tag.equals("layout/activity_sign_up_0")) {
          return ua.com.obribex.obribex.R.layout.activity_sign_up;
        }
        break;
      }
      case -1726822244: {
        if(tag.equals("layout/item_article_image_0")) {
          return ua.com.obribex.obribex.R.layout.item_article_image;
        }
        break;
      }
      case -1654114983: {
        if(tag.equals("layout/layout_shop_page_0")) {
          return ua.com.obribex.obribex.R.layout.layout_shop_page;
        }
        break;
      }
      case -1639147629: {
        if(tag.equals("layout/activity_min_app_version_0")) {
          return ua.com.obribex.obribex.R.layout.activity_min_app_version;
        }
        break;
      }
      case -1531586141: {
        if(tag.equals("layout/no_connection_layout_0")) {
          return ua.com.obribex.obribex.R.layout.no_connection_layout;
        }
        break;
      }
      case -1334843990: {
        if(tag.equals("layout/item_concern_0")) {
          return ua.com.obribex.obribex.R.layout.item_concern;
        }
        break;
      }
      case -1310302098: {
        if(tag.equals("layout/item_shop_0")) {
          return ua.com.obribex.obribex.R.layout.item_shop;
        }
        break;
      }
      case -1244029321: {
        if(tag.equals("layout/item_search_shop_0")) {
          return ua.com.obribex.obribex.R.layout.item_search_shop;
        }
        break;
      }
      case -1148281979: {
        if(tag.equals("layout/map_app_chooser_layout_0")) {
          return ua.com.obribex.obribex.R.layout.map_app_chooser_layout;
        }
        break;
      }
      case -1072194581: {
        if(tag.equals("layout/fragment_promo_objects_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_promo_objects;
        }
        break;
      }
      case -993600256: {
        if(tag.equals("layout/item_search_promo_full_0")) {
          return ua.com.obribex.obribex.R.layout.item_search_promo_full;
        }
        break;
      }
      case -943881960: {
        if(tag.equals("layout/item_order_0")) {
          return ua.com.obribex.obribex.R.layout.item_order;
        }
        break;
      }
      case -943598011: {
        if(tag.equals("layout/item_shop_inner_0")) {
          return ua.com.obribex.obribex.R.layout.item_shop_inner;
        }
        break;
      }
      case -908391303: {
        if(tag.equals("layout/view_shop_map_0")) {
          return ua.com.obribex.obribex.R.layout.view_shop_map;
        }
        break;
      }
      case -821130539: {
        if(tag.equals("layout/item_permanent_offer_0")) {
          return ua.com.obribex.obribex.R.layout.item_permanent_offer;
        }
        break;
      }
      case -806895881: {
        if(tag.equals("layout/view_full_shop_address_0")) {
          return ua.com.obribex.obribex.R.layout.view_full_shop_address;
        }
        break;
      }
      // The "layout-v21/" tag of item_favorite_po. It and the "layout/" tag matched further down
      // return the same layout id; getDataBinder tells them apart later by comparing the tag
      // again.
      case -779743324: {
        if(tag.equals("layout-v21/item_favorite_po_0")) {
          return ua.com.obribex.obribex.R.layout.item_favorite_po;
        }
        break;
      }
      case -715981671: {
        if(tag.equals("layout/item_search_shop_full_0")) {
          return ua.com.obribex.obribex.R.layout.item_search_shop_full;
        }
        break;
      }
      case -688076451: {
        if(tag.equals("layout/main_container_header_0")) {
          return ua.com.obribex.obribex.R.layout.main_container_header;
        }
        break;
      }
      case -608663720: {
        if(tag.equals("layout/activity_po_map_0")) {
          return ua.com.obribex.obribex.R.layout.activity_po_map;
        }
        break;
      }
      case -463250782: {
        if(tag.equals("layout/activity_email_register_0")) {
          return ua.com.obribex.obribex.R.layout.activity_email_register;
        }
        break;
      }
      case -447438621: {
        if(tag.equals("layout/fragment_map_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_map;
        }
        break;
      }
      case -443909671: {
        if(tag.equals("layout/view_address_accordion_0")) {
          return ua.com.obribex.obribex.R.layout.view_address_accordion;
        }
        break;
      }
      case -439655420: {
        if(tag.equals("layout/activity_scanner_0")) {
          return ua.com.obribex.obribex.R.layout.activity_scanner;
        }
        break;
      }
      case -312246299: {
        if(tag.equals("layout/fragment_po_feed_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_po_feed;
        }
        break;
      }
      case -301832156: {
        if(tag.equals("layout/item_policy_text_0")) {
          return ua.com.obribex.obribex.R.layout.item_policy_text;
        }
        break;
      }
      case 17924897: {
        if(tag.equals("layout/no_bonuses_view_0")) {
          return ua.com.obribex.obribex.R.layout.no_bonuses_view;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return ua.com.obribex.obribex.R.layout.activity_search;
        }
        break;
      }
      case 118356608: {
        if(tag.equals("layout/item_article_0")) {
          return ua.com.obribex.obribex.R.layout.item_article;
        }
        break;
      }
      case 154280931: {
        if(tag.equals("layout/activity_confirm_email_0")) {
          return ua.com.obribex.obribex.R.layout.activity_confirm_email;
        }
        break;
      }
      case 238844609: {
        if(tag.equals("layout/activity_feedback_0")) {
          return ua.com.obribex.obribex.R.layout.activity_feedback;
        }
        break;
      }
      case 257710925: {
        if(tag.equals("layout/activity_detail_0")) {
          return ua.com.obribex.obribex.R.layout.activity_detail;
        }
        break;
      }
      case 397080238: {
        if(tag.equals("layout/activity_browser_0")) {
          return ua.com.obribex.obribex.R.layout.activity_browser;
        }
        break;
      }
      case 437852536: {
        if(tag.equals("layout/dialog_quiz_0")) {
          return ua.com.obribex.obribex.R.layout.dialog_quiz;
        }
        break;
      }
      case 447303905: {
        if(tag.equals("layout/activity_orders_0")) {
          return ua.com.obribex.obribex.R.layout.activity_orders;
        }
        break;
      }
      case 560154390: {
        if(tag.equals("layout/item_image_and_title_0")) {
          return ua.com.obribex.obribex.R.layout.item_image_and_title;
        }
        break;
      }
      // Second tag for item_favorite_po. Labels are sorted by hash value, not by name, which is
      // why the two tags of one layout sit far apart in this switch.
      case 716593548: {
        if(tag.equals("layout/item_favorite_po_0")) {
          return ua.com.obribex.obribex.R.layout.item_favorite_po;
        }
        break;
      }
      case 738323972: {
        if(tag.equals("layout/fragment_shops_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_shops;
        }
        break;
      }
      case 755713252: {
        if(tag.equals("layout/fragment_image_view_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_image_view;
        }
        break;
      }
      case 806038974: {
        if(tag.equals("layout/activity_client_form_0")) {
          return ua.com.obribex.obribex.R.layout.activity_client_form;
        }
        break;
      }
      case 809580890: {
        if(tag.equals("layout/activity_invite_friend_0")) {
          return ua.com.obribex.obribex.R.layout.activity_invite_friend;
        }
        break;
      }
      case 939255415: {
        if(tag.equals("layout/activity_balance_history_0")) {
          return ua.com.obribex.obribex.R.layout.activity_balance_history;
        }
        break;
      }
      case 953442338: {
        if(tag.equals("layout/view_shop_rating_0")) {
          return ua.com.obribex.obribex.R.layout.view_shop_rating;
        }
        break;
      }
      case 971170703: {
        if(tag.equals("layout/ad_view_container_0")) {
          return ua.com.obribex.obribex.R.layout.ad_view_container;
        }
        break;
      }
      case 1095907702: {
        if(tag.equals("layout/activity_article_detail_0")) {
          return ua.com.obribex.obribex.R.layout.activity_article_detail;
        }
        break;
      }
      case 1108995004: {
        if(tag.equals("layout/item_article_video_0")) {
          return ua.com.obribex.obribex.R.layout.item_article_video;
        }
        break;
      }
      case 1119113755: {
        if(tag.equals("layout/item_full_promo_object_value_0")) {
          return ua.com.obribex.obribex.R.layout.item_full_promo_object_value;
        }
        break;
      }
      case 1139133954: {
        if(tag.equals("layout/view_po_map_0")) {
          return ua.com.obribex.obribex.R.layout.view_po_map;
        }
        break;
      }
      case 1212152503: {
        if(tag.equals("layout/dialog_confirm_location_0")) {
          return ua.com.obribex.obribex.R.layout.dialog_confirm_location;
        }
        break;
      }
      case 1222357326: {
        if(tag.equals("layout/item_article_text_0")) {
          return ua.com.obribex.obribex.R.layout.item_article_text;
        }
        break;
      }
      case 1226317559: {
        if(tag.equals("layout/activity_main_container_0")) {
          return ua.com.obribex.obribex.R.layout.activity_main_container;
        }
        break;
      }
      case 1255982985: {
        if(tag.equals("layout/fragment_favorite_po_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_favorite_po;
        }
        break;
      }
      case 1284350622: {
        if(tag.equals("layout/item_history_0")) {
          return ua.com.obribex.obribex.R.layout.item_history;
        }
        break;
      }
      case 1286685080: {
        if(tag.equals("layout/fragment_articles_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_articles;
        }
        break;
      }
      case 1346428062: {
        if(tag.equals("layout/fragment_shop_info_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_shop_info;
        }
        break;
      }
      case 1356246602: {
        if(tag.equals("layout/logo_layout_0")) {
          return ua.com.obribex.obribex.R.layout.logo_layout;
        }
        break;
      }
      case 1380759053: {
        if(tag.equals("layout/fragment_shop_rating_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_shop_rating;
        }
        break;
      }
      case 1401394062: {
        if(tag.equals("layout/activity_fragment_container_0")) {
          return ua.com.obribex.obribex.R.layout.activity_fragment_container;
        }
        break;
      }
      case 1458557969: {
        if(tag.equals("layout/activity_qr_code_0")) {
          return ua.com.obribex.obribex.R.layout.activity_qr_code;
        }
        break;
      }
      case 1475975463: {
        if(tag.equals("layout/item_rate_order_0")) {
          return ua.com.obribex.obribex.R.layout.item_rate_order;
        }
        break;
      }
      case 1531596227: {
        if(tag.equals("layout/item_favorite_shop_0")) {
          return ua.com.obribex.obribex.R.layout.item_favorite_shop;
        }
        break;
      }
      case 1600453474: {
        if(tag.equals("layout/dialog_invite_code_0")) {
          return ua.com.obribex.obribex.R.layout.dialog_invite_code;
        }
        break;
      }
      case 1712926837: {
        if(tag.equals("layout/fragment_favorite_shops_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_favorite_shops;
        }
        break;
      }
      case 1725994879: {
        if(tag.equals("layout/item_recycler_view_text_0")) {
          return ua.com.obribex.obribex.R.layout.item_recycler_view_text;
        }
        break;
      }
      case 1801112120: {
        if(tag.equals("layout/fragment_concern_feed_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_concern_feed;
        }
        break;
      }
      case 1837475315: {
        if(tag.equals("layout/activity_consumer_form_0")) {
          return ua.com.obribex.obribex.R.layout.activity_consumer_form;
        }
        break;
      }
      case 1885185028: {
        if(tag.equals("layout/item_policy_header_0")) {
          return ua.com.obribex.obribex.R.layout.item_policy_header;
        }
        break;
      }
      case 1895351624: {
        if(tag.equals("layout/fragment_concern_info_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_concern_info;
        }
        break;
      }
      case 1940278000: {
        if(tag.equals("layout/fragment_profile_0")) {
          return ua.com.obribex.obribex.R.layout.fragment_profile;
        }
        break;
      }
      case 2008471984: {
        if(tag.equals("layout/item_search_promo_0")) {
          return ua.com.obribex.obribex.R.layout.item_search_promo;
        }
        break;
      }
      case 2013464654: {
        if(tag.equals("layout/item_search_header_0")) {
          return ua.com.obribex.obribex.R.layout.item_search_header;
        }
        break;
      }
      // Largest hash label in the switch. Ascending order here is only for reading, since a switch
      // on an int jumps straight to the matching label.
      case 2100114935: {
        if(tag.equals("layout/item_po_rubric_0")) {
          return ua.com.obribex.obribex.R.layout.item_po_rubric;
        }
        break;
      }
    }
    // Covers every tag with no matching case, including known layout names with a different suffix
    // or prefix. 0 therefore means the tag names no layout listed here.
    return 0;
  }

  /**
   * Maps a property index to its name by position in InnerBrLookup.sKeys. Index 0 gives "_all", 2
   * gives "article", and 26, the last of the 27 entries, gives "textAddressWhiteBackground".
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked, so -1 or 27 return null rather than throwing
    // ArrayIndexOutOfBoundsException. The array's length is read on each call, so the check always
    // follows the current table size.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    // null signals that the index names no entry in the table; callers must handle it instead of
    // assuming a name comes back.
    return null;
  }

  /**
   * Keeping the table in a nested class defers its creation: Java initializes a class on first use
   * of one of its static fields. The array is therefore built on the first convertBrIdToString
   * call, not when DataBinderMapper itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id, so inserting or removing a name shifts the index of every
     * later name, and callers' indexes must stay in step with this order. After "_all" at index 0
     * the names are alphabetical, which makes a name's position easy to find by eye.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"areSocialLinksVisible"
      ,"article"
      ,"city"
      ,"concern"
      ,"coordinatesAvailable"
      ,"coordinatesHidden"
      ,"haveCoordinates"
      ,"headerName"
      ,"id"
      ,"isFavHidden"
      ,"isFavourite"
      ,"isFragmentInViewPager"
      ,"item"
      ,"localCity"
      ,"name"
      ,"order"
      ,"profile"
      ,"promo"
      ,"promoObject"
      ,"rate"
      ,"rubric"
      ,"selectedState"
      ,"shop"
      ,"shopClass"
      ,"textAddressClickableBackground"
      ,"textAddressWhiteBackground"};
  }
}
