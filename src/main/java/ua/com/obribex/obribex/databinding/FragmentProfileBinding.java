/*
 * Binds a Profile and a locally chosen City onto the views of the fragment_profile layout. The
 * static inflate and bind factories build the binding, and its constructor takes each view from
 * the mapped array and schedules a full rebind. setProfile, setLocalCity and setVariable store a
 * value, set a dirty bit and request a rebind. executeBindings later snapshots and clears the
 * dirty mask, derives texts, icons and visibilities from the current values, and writes only the
 * views whose inputs changed. The dirty mask is the shared state, and every read or write of it
 * synchronizes on this.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.Profile;

public class FragmentProfileBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no included-layout bindings are mapped for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array; only slots 15 to 26 are filled
     * this way, and none of those views is written in executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout addReferLayout;
    public final ImageView avatarImage;
    public final ImageView birthdayEditImage;
    public final TextView birthdayText;
    public final TextView cityText;
    public final ImageView emailEditImage;
    public final TextView emailText;
    public final ImageView fbImage;
    public final ImageView genderEditImage;
    public final TextView genderText;
    public final ImageView gpImage;
    public final RelativeLayout inviteFriendLayout;
    public final LinearLayout layoutProgress;
    /**
     * Optional city; when null the city text falls back to the profile's city with a green marker,
     * otherwise this city's name shows with a red marker.
     */
    private City mLocalCity;
    /**
     * Source of every profile-driven text, icon and visibility; a null profile blanks the texts
     * and shows the social-login block.
     */
    private Profile mProfile;
    // Bit 0x1: profile changed, 0x2: local city changed, 0x4: full invalidation
    private long mDirtyFlags = -1L;
    public final ProgressBar loadingProgressView;
    public final TextView messageBanner;
    public final ImageView nameEditImage;
    public final LinearLayout nameLayout;
    public final TextView nameText;
    public final ImageView phoneEditImage;
    public final LinearLayout profileLayout;
    public final LinearLayout profileOptionsLayout;
    public final NestedScrollView profileScrollLayout;
    public final RelativeLayout referEnteredLayout;
    public final LinearLayout referralLayout;
    public final LinearLayout socialLoginLayout;
    public final TextView textPhone;
    public final ImageView vkImage;

    static {
        // Each call pairs a layout id with the array index that the constructor later casts, so an
        // index here must match the cast for the same field below.
        sViewsWithIds.put(R.id.profile_layout, 15);
        sViewsWithIds.put(R.id.name_layout, 16);
        sViewsWithIds.put(R.id.avatar_image, 17);
        sViewsWithIds.put(R.id.loading_progress_view, 18);
        sViewsWithIds.put(R.id.message_banner, 19);
        sViewsWithIds.put(R.id.profile_options_layout, 20);
        sViewsWithIds.put(R.id.gp_image, 21);
        sViewsWithIds.put(R.id.fb_image, 22);
        sViewsWithIds.put(R.id.vk_image, 23);
        sViewsWithIds.put(R.id.referral_layout, 24);
        sViewsWithIds.put(R.id.invite_friend_layout, 25);
        sViewsWithIds.put(R.id.layout_progress, 26);
    }

    /**
     * Runs mapBindings over the inflated tree, assigns each field from its slot, then tags the
     * root and invalidates so the first frame gets a full bind; the 0 passed to super means no
     * observable fields are tracked, matching onFieldChange.
     */
    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 27 is the slot count, indices 0 to 26; slots 0 to 14 come from view tags and 15 to 26
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Each view that executeBindings writes has its tag cleared here once its slot is read;
        // views looked up only by id keep their tags.
        this.addReferLayout = (RelativeLayout) bindings[13];
        this.addReferLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[17];
        this.birthdayEditImage = (ImageView) bindings[9];
        this.birthdayEditImage.setTag(null);
        this.birthdayText = (TextView) bindings[8];
        this.birthdayText.setTag(null);
        this.cityText = (TextView) bindings[2];
        this.cityText.setTag(null);
        this.emailEditImage = (ImageView) bindings[5];
        this.emailEditImage.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.fbImage = (ImageView) bindings[22];
        this.genderEditImage = (ImageView) bindings[7];
        this.genderEditImage.setTag(null);
        this.genderText = (TextView) bindings[6];
        this.genderText.setTag(null);
        this.gpImage = (ImageView) bindings[21];
        this.inviteFriendLayout = (RelativeLayout) bindings[25];
        this.layoutProgress = (LinearLayout) bindings[26];
        this.loadingProgressView = (ProgressBar) bindings[18];
        this.messageBanner = (TextView) bindings[19];
        this.nameEditImage = (ImageView) bindings[3];
        this.nameEditImage.setTag(null);
        this.nameLayout = (LinearLayout) bindings[16];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneEditImage = (ImageView) bindings[11];
        this.phoneEditImage.setTag(null);
        this.profileLayout = (LinearLayout) bindings[15];
        this.profileOptionsLayout = (LinearLayout) bindings[20];
        // Slot 0 is the layout root, the scroll container that the fragment hosts.
        this.profileScrollLayout = (NestedScrollView) bindings[0];
        this.profileScrollLayout.setTag(null);
        this.referEnteredLayout = (RelativeLayout) bindings[14];
        this.referEnteredLayout.setTag(null);
        this.referralLayout = (LinearLayout) bindings[24];
        this.socialLoginLayout = (LinearLayout) bindings[12];
        this.socialLoginLayout.setTag(null);
        this.textPhone = (TextView) bindings[10];
        this.textPhone.setTag(null);
        this.vkImage = (ImageView) bindings[23];
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Uses the default binding component; attachToRoot behaves as for LayoutInflater.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return FragmentProfileBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        // DataBindingUtil resolves the binding type from the layout id and builds it, so the cast
        // holds as long as the layout id is fragment_profile.
        return ((FragmentProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent));
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater)
    {
        return FragmentProfileBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and no attach, then goes through bind, so the root tag check
        // below applies.
        return FragmentProfileBinding.bind(inflater.inflate(R.layout.fragment_profile, null, false), bindingComponent);
    }

    public static FragmentProfileBinding bind(View view)
    {
        // Same as the two-argument form, using the default binding component.
        return FragmentProfileBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // The view must carry the layout's root tag; any other view, or one whose tag is null,
        // raises a RuntimeException that prints the tag it found.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings()
    {
        // Copies and zeroes the mask inside the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Every derived value starts at a neutral default; a view write below uses it only when
        // the dirty bits that gate that write are set.
        String cityName = null;
        boolean profileEmailConfirmed = false;
        int addReferVisibility = 0;
        int referEnteredVisibility = 0;
        boolean noProfileOrNoEmail = false;
        Drawable phoneEditDrawable = null;
        boolean inviteCodeMissing = false;
        int genderVisibility = 0;
        String genderLabel = null;
        boolean genderIsFemale = false;
        boolean birthDateEmpty = false;
        String phoneValue = null;
        String profileBirthDate = null;
        boolean inviteCodeNull = false;
        boolean emailNull = false;
        boolean inviteCodeEmpty = false;
        String emailValue = null;
        Profile profile = this.mProfile;
        int socialLoginVisibility = 0;
        int emailEditVisibility = 0;
        String birthDateValue = null;
        boolean emailEmpty = false;
        boolean fullNamePresent = false;
        boolean mobilePhoneEmpty = false;
        String profileMobilePhone = null;
        City localCity = this.mLocalCity;
        boolean fullNameEmpty = false;
        boolean profileNotNull = false;
        City profileCity = null;
        boolean genderPresent = false;
        String profileEmail = null;
        boolean hasGender = false;
        String genderText = null;
        boolean genderEmpty = false;
        String profileCityName = null;
        Drawable emailEditDrawable = null;
        String profileFormattedBirthDate = null;
        boolean useProfileCity = false;
        Drawable cityMarkerDrawable = null;
        String profileGender = null;
        String profileInviteCode = null;
        Drawable genderEditDrawable = null;
        Drawable birthdayEditDrawable = null;
        boolean localCityNull = false;
        Drawable nameEditDrawable = null;
        boolean hasMobilePhone = false;
        boolean birthDatePresent = false;
        String localCityName = null;
        String profileFullName = null;
        boolean mobilePhonePresent = false;
        boolean profileNull = false;
        // Bit 0x1 or 0x4 means the profile side must be recomputed; bit 0x4 is set on a full
        // invalidation.
        if ((5L & dirtyFlags) != 0L) {
            if (profile != null) {
                profileNotNull = true;
            } else {
                profileNotNull = false;
            }
            if (profile == null) {
                profileNull = true;
            } else {
                profileNull = false;
            }
            if ((5L & dirtyFlags) != 0L) {
                if (profileNotNull) {
                    // With a profile present, these bits gate the later reads of birth date,
                    // mobile phone, email, formatted birth date, gender, invite code and full
                    // name, so those getters run only for a non-null profile.
                    dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x400000000L
                            | 0x1000000000L | 0x4000000000L | 0x1000000000000L | 0x100000000000000L;
                } else {
                    // Without a profile the opposite branch bits are set instead, so none of the
                    // getter blocks below runs.
                    dirtyFlags = dirtyFlags | 0x20000L | 0x800000L | 0x2000000L | 0x8000000L | 0x200000000L
                            | 0x800000000L | 0x2000000000L | 0x800000000000L | 0x80000000000000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (profileNull) {
                    // For a non-null profile, 0x200 gates the email null test and 0x20000000 gates
                    // reading the confirmation flag at the next block.
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x20000000L;
                }
            }
            if (profile != null) {
                profileFullName = profile.getFullName();
            }
            // Gender text appears only with a profile, while the social-login block shows only
            // without one, so exactly one of the two is visible.
            if (profileNotNull) {
                genderVisibility = View.VISIBLE;
            } else {
                genderVisibility = View.GONE;
            }
            if (profileNotNull) {
                socialLoginVisibility = View.GONE;
            } else {
                socialLoginVisibility = View.VISIBLE;
            }
        }
        // Any change to either variable, or a full invalidation, can change which city name is
        // shown.
        if ((7L & dirtyFlags) != 0L) {
            if (localCity == null) {
                localCityNull = true;
            } else {
                localCityNull = false;
            }
            if ((7L & dirtyFlags) != 0L) {
                if (localCityNull) {
                    // A null local city sets 0x100000000000, which makes the next block recompute
                    // profileNotNull; when only the city changed, the profile block above did not
                    // run and profileNotNull would still be false.
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // The marker icon depends only on the local city, so it is refreshed on bit 0x2 or 0x4
            // alone.
            if ((6L & dirtyFlags) != 0L) {
                if (localCityNull) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((6L & dirtyFlags) != 0L) {
                if (localCityNull) {
                    // Green marker when no local city is set, red marker when one is.
                    cityMarkerDrawable = getDrawableFromResource(this.cityText, R.drawable.ic_map_marker_green_24dp);
                } else {
                    cityMarkerDrawable = getDrawableFromResource(this.cityText, R.drawable.ic_map_marker_red_24dp);
                }
            }
        }
        if ((0x100020000200L & dirtyFlags) != 0L) {
            if ((0x20000000L & dirtyFlags) != 0L && profile != null) {
                profileEmailConfirmed = profile.isEmailConfirmed();
            }
            // Example: only setLocalCity(null) was called with a profile already set; bits are
            // 0x2, profileNotNull is still false, and this block sets it to true so the profile's
            // city can be chosen at 347.
            if ((0x100000000000L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileNotNull = true;
                } else {
                    profileNotNull = false;
                }
                if ((5L & dirtyFlags) != 0L) {
                    if (profileNotNull) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x400000000L
                                | 0x1000000000L | 0x4000000000L | 0x1000000000000L | 0x100000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x800000L | 0x2000000L | 0x8000000L | 0x200000000L
                                | 0x800000000L | 0x2000000000L | 0x800000000000L | 0x80000000000000L;
                    }
                }
            }
            // A null email counts as missing here; an empty one is checked later under bit 0x8000.
            if ((0x200L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileEmail = profile.getEmail();
                }
                if (profileEmail == null) {
                    emailNull = true;
                } else {
                    emailNull = false;
                }
            }
        }
        // No profile is treated as both missing email and confirmed email, which yields the plus
        // icon and hides the email edit image.
        if ((5L & dirtyFlags) != 0L) {
            if (profileNull) {
                noProfileOrNoEmail = true;
            } else {
                noProfileOrNoEmail = emailNull;
            }
            boolean noProfileOrEmailConfirmed;
            if (profileNull) {
                noProfileOrEmailConfirmed = true;
            } else {
                noProfileOrEmailConfirmed = profileEmailConfirmed;
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noProfileOrNoEmail) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (noProfileOrEmailConfirmed) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // The email edit image is VISIBLE only for a profile whose email is unconfirmed;
            // INVISIBLE still reserves its layout space.
            if (noProfileOrEmailConfirmed) {
                emailEditVisibility = View.INVISIBLE;
            } else {
                emailEditVisibility = View.VISIBLE;
            }
        }
        // The profile's city is used only when no local city is set and a profile exists; example:
        // localCity null, profile set, so bit 0x10 and the profile city name.
        if ((7L & dirtyFlags) != 0L) {
            if (localCityNull) {
                useProfileCity = profileNotNull;
            } else {
                useProfileCity = false;
            }
            if ((7L & dirtyFlags) != 0L) {
                if (useProfileCity) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }
        // The mask is the union of every branch bit whose block below reads a profile field, so
        // the whole group is skipped when none of them is set.
        if ((0x100005405008010L & dirtyFlags) != 0L) {
            if ((0x4000000L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileBirthDate = profile.getBirthDate();
                }
                // A null birth date leaves birthDateEmpty false, so only a non-null empty string
                // counts as absent; the same holds for phone, gender and full name below.
                if (profileBirthDate != null) {
                    birthDateEmpty = profileBirthDate.isEmpty();
                }
                if (!birthDateEmpty) {
                    birthDatePresent = true;
                } else {
                    birthDatePresent = false;
                }
            }
            if ((0x100000000000000L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileMobilePhone = profile.getMobilePhone();
                }
                if (profileMobilePhone != null) {
                    mobilePhoneEmpty = profileMobilePhone.isEmpty();
                }
                if (!mobilePhoneEmpty) {
                    mobilePhonePresent = true;
                } else {
                    mobilePhonePresent = false;
                }
            }
            // The profile's city is read only when it will be displayed, and a city with a null
            // name gives a null text.
            if ((0x10L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileCity = profile.getCity();
                }
                if (profileCity != null) {
                    profileCityName = profileCity.getName();
                }
            }
            // Email is read again for the displayed text; its emptiness is tested only under
            // 0x8000, which is set when a profile has a non-null email.
            if ((0x1008000L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileEmail = profile.getEmail();
                }
                if ((0x8000L & dirtyFlags) != 0L && profileEmail != null) {
                    emailEmpty = profileEmail.isEmpty();
                }
            }
            if ((0x400000000L & dirtyFlags) != 0L && profile != null) {
                profileFormattedBirthDate = profile.getFormattedBirthDate();
            }
            if ((0x4000000000L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileGender = profile.getGender();
                }
                if (profileGender != null) {
                    genderEmpty = profileGender.isEmpty();
                }
                if (!genderEmpty) {
                    genderPresent = true;
                } else {
                    genderPresent = false;
                }
            }
            // A null invite code sets 0x4000; a non-null one sets 0x2000, which gates the
            // emptiness test at 558.
            if ((0x1000000000L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileInviteCode = profile.getInviteCode();
                }
                if (profileInviteCode == null) {
                    inviteCodeNull = true;
                } else {
                    inviteCodeNull = false;
                }
                if ((0x1000000000L & dirtyFlags) != 0L) {
                    if (inviteCodeNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // profileFullName was read in the first profile block, so this only tests it for
        // emptiness.
        if ((0x1000000000000L & dirtyFlags) != 0L) {
            if (profileFullName != null) {
                fullNameEmpty = profileFullName.isEmpty();
            }
            if (!fullNameEmpty) {
                fullNamePresent = true;
            } else {
                fullNamePresent = false;
            }
        }
        // Bit 0x8 means the local city branch was chosen; the local city name is read only when
        // that city is non-null.
        if ((8L & dirtyFlags) != 0L && localCity != null) {
            localCityName = localCity.getName();
        }
        // Example: localCity named with profile set gives localCityName; localCity null and
        // profile null leaves both names null, so the city text is cleared.
        if ((7L & dirtyFlags) != 0L) {
            if (useProfileCity) {
                cityName = profileCityName;
            } else {
                cityName = localCityName;
            }
        }
        // Each value below is forced to absent or an empty string when there is no profile, so the
        // views are blanked rather than keeping stale text.
        if ((5L & dirtyFlags) != 0L) {
            boolean emailMissing;
            if (noProfileOrNoEmail) {
                emailMissing = true;
            } else {
                emailMissing = emailEmpty;
            }
            if (profileNotNull) {
                emailValue = profileEmail;
            } else {
                emailValue = "";
            }
            boolean hasBirthDate;
            if (profileNotNull) {
                hasBirthDate = birthDatePresent;
            } else {
                hasBirthDate = false;
            }
            if (profileNotNull) {
                birthDateValue = profileFormattedBirthDate;
            } else {
                birthDateValue = "";
            }
            if (profileNotNull) {
                hasGender = genderPresent;
            } else {
                hasGender = false;
            }
            boolean hasFullName;
            if (profileNotNull) {
                hasFullName = fullNamePresent;
            } else {
                hasFullName = false;
            }
            if (profileNotNull) {
                hasMobilePhone = mobilePhonePresent;
            } else {
                hasMobilePhone = false;
            }
            // These branch bits gate later reads: 0x100000 drives gender text resolution and
            // 0x400000 re-reads the phone, each only when that value is present.
            if ((5L & dirtyFlags) != 0L) {
                if (emailMissing) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (hasBirthDate) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (hasGender) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x4000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x2000000000000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (hasFullName) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
            if ((5L & dirtyFlags) != 0L) {
                if (hasMobilePhone) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                }
            }
            // Missing email shows a green plus inviting entry; a present email shows a gray pencil
            // for editing.
            if (emailMissing) {
                emailEditDrawable = getDrawableFromResource(this.emailEditImage, R.drawable.ic_plus_green_24dp);
            } else {
                emailEditDrawable = getDrawableFromResource(this.emailEditImage, R.drawable.ic_pencil_gray_24dp);
            }
            // Birthday uses a gray calendar when present instead of the pencil used by the other
            // fields.
            if (hasBirthDate) {
                birthdayEditDrawable = getDrawableFromResource(this.birthdayEditImage, R.drawable.ic_calendar_gray_24dp);
            } else {
                birthdayEditDrawable = getDrawableFromResource(this.birthdayEditImage, R.drawable.ic_plus_green_24dp);
            }
            if (hasGender) {
                genderEditDrawable = getDrawableFromResource(this.genderEditImage, R.drawable.ic_pencil_gray_24dp);
            } else {
                genderEditDrawable = getDrawableFromResource(this.genderEditImage, R.drawable.ic_plus_green_24dp);
            }
            if (hasFullName) {
                nameEditDrawable = getDrawableFromResource(this.nameEditImage, R.drawable.ic_pencil_gray_24dp);
            } else {
                nameEditDrawable = getDrawableFromResource(this.nameEditImage, R.drawable.ic_plus_green_24dp);
            }
            if (hasMobilePhone) {
                phoneEditDrawable = getDrawableFromResource(this.phoneEditImage, R.drawable.ic_pencil_gray_24dp);
            } else {
                phoneEditDrawable = getDrawableFromResource(this.phoneEditImage, R.drawable.ic_plus_green_24dp);
            }
        }
        // An empty invite code is treated like a null one at 584.
        if ((0x2000L & dirtyFlags) != 0L && profileInviteCode != null) {
            inviteCodeEmpty = profileInviteCode.isEmpty();
        }
        // Reads the phone for display; 0x400000 is set only when hasMobilePhone holds.
        if ((0x400000L & dirtyFlags) != 0L && profile != null) {
            profileMobilePhone = profile.getMobilePhone();
        }
        // Only the exact string FEMALE selects the female label; any other non-null gender,
        // including lowercase, selects the male label.
        if ((0x100000L & dirtyFlags) != 0L) {
            if (profile != null) {
                profileGender = profile.getGender();
            }
            if (profileGender != null) {
                genderIsFemale = profileGender.equals("FEMALE");
            }
            if ((0x100000L & dirtyFlags) != 0L) {
                if (genderIsFemale) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if (genderIsFemale) {
                genderText = this.genderText.getResources().getString(R.string.p_female);
            } else {
                genderText = this.genderText.getResources().getString(R.string.p_male);
            }
        }
        if ((0x1000000000L & dirtyFlags) != 0L) {
            if (inviteCodeNull) {
                inviteCodeMissing = true;
            } else {
                inviteCodeMissing = inviteCodeEmpty;
            }
        }
        // Hidden or absent values become empty strings so the text views clear.
        if ((5L & dirtyFlags) != 0L) {
            if (hasGender) {
                genderLabel = genderText;
            } else {
                genderLabel = "";
            }
            if (hasMobilePhone) {
                phoneValue = profileMobilePhone;
            } else {
                phoneValue = "";
            }
        }
        // Referral entry is offered only for a profile with no invite code; example: profile with
        // code ABC gives add layout GONE and entered layout VISIBLE, and no profile also shows the
        // entered layout.
        if ((5L & dirtyFlags) != 0L) {
            boolean canAddReferral;
            if (profileNotNull) {
                canAddReferral = inviteCodeMissing;
            } else {
                canAddReferral = false;
            }
            if ((5L & dirtyFlags) != 0L) {
                if (canAddReferral) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            if (canAddReferral) {
                addReferVisibility = View.VISIBLE;
            } else {
                addReferVisibility = View.GONE;
            }
            if (canAddReferral) {
                referEnteredVisibility = View.GONE;
            } else {
                referEnteredVisibility = View.VISIBLE;
            }
        }
        // All profile-driven views are written together on bit 0x1 or 0x4, so a city-only change
        // leaves them untouched.
        if ((5L & dirtyFlags) != 0L) {
            this.addReferLayout.setVisibility(addReferVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.birthdayEditImage, birthdayEditDrawable);
            TextViewBindingAdapter.setText(this.birthdayText, birthDateValue);
            ImageViewBindingAdapter.setImageDrawable(this.emailEditImage, emailEditDrawable);
            this.emailEditImage.setVisibility(emailEditVisibility);
            TextViewBindingAdapter.setText(this.emailText, emailValue);
            ImageViewBindingAdapter.setImageDrawable(this.genderEditImage, genderEditDrawable);
            TextViewBindingAdapter.setText(this.genderText, genderLabel);
            this.genderText.setVisibility(genderVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.nameEditImage, nameEditDrawable);
            TextViewBindingAdapter.setText(this.nameText, profileFullName);
            ImageViewBindingAdapter.setImageDrawable(this.phoneEditImage, phoneEditDrawable);
            this.referEnteredLayout.setVisibility(referEnteredVisibility);
            this.socialLoginLayout.setVisibility(socialLoginVisibility);
            TextViewBindingAdapter.setText(this.textPhone, phoneValue);
        }
        // The marker is written only on bits 0x2 or 0x4, while the city text below depends on both
        // variables.
        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.cityText, cityMarkerDrawable);
        }
        if ((7L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.cityText, cityName);
        }
    }

    public City getLocalCity()
    {
        return this.mLocalCity;
    }

    public Profile getProfile()
    {
        return this.mProfile;
    }

    /**
     * Any set bit counts as pending, including the all-ones starting mask and the value 4 from
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Assigning 4 replaces any partial bits; since every top-level gate (5, 6, 7) includes
            // bit 0x4, the next pass recomputes everything.
            this.mDirtyFlags = 4L;
        }
        // Schedules executeBindings; the bits stay set until that pass clears them.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Unknown ids return false so the caller can tell the variable was not taken; a value of
        // the wrong type throws ClassCastException.
        switch (variableId) {
            case 14:
                this.setLocalCity((City) variable);
                return true;
            case 17:
                this.setProfile((Profile) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLocalCity(City localCity)
    {
        // The value is stored before the dirty bit is set, so a pass that sees bit 0x2 reads the
        // new city.
        this.mLocalCity = localCity;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 2L);
        }
        // Uses the same id as the matching setVariable case so property listeners see the change.
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setProfile(Profile profile)
    {
        // Stored before marking bit 0x1, so a pass that sees the bit reads the new profile; a null
        // profile is allowed and blanks the profile views.
        this.mProfile = profile;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 1L);
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
}
