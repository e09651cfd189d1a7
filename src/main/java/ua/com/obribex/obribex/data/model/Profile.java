/*
 * User profile that Gson fills from the server and Realm stores locally. referralCode is its
 * primary key, so Realm keeps at most one stored row per referral code. Two fields are @Ignore, so
 * Realm never stores them: the list of balance changes and the fromRealm flag. Callers set the
 * flag to mark where an instance came from. The helper methods build display text from the stored
 * strings: a reformatted birth date and a full name.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Profile extends RealmObject {

    @SerializedName("balance")
    private Integer balance;

    @SerializedName("email")
    private String email;

    /**
     * Realm does not store this list, so a profile read back from Realm has it null until a caller
     * sets it again.
     */
    @Ignore
    @SerializedName("balance_changes")
    private List<BalanceChange> balanceChanges;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("is_email_confirmed")
    private boolean emailConfirmed;

    /**
     * Not stored and never set by Gson; it is false unless a caller marks the instance as loaded
     * from Realm.
     */
    @Ignore
    private boolean fromRealm;

    @SerializedName("invite_code")
    private String inviteCode;

    @SerializedName("language")
    private String language;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("patronymic")
    private String patronymic;

    /**
     * Primary key for the Realm table: saving a profile with an existing referral code updates
     * that row instead of adding another.
     */
    @Index
    @PrimaryKey
    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("mobile_phone")
    private String mobilePhone;

    @SerializedName("gender")
    private String gender;

    /**
     * Kept as raw text in the form "yyyy-MM-dd"; getFormattedBirthDate depends on that form.
     */
    @SerializedName("birth_date")
    private String birthDate;

    @SerializedName("qr_code")
    private String qrCode;

    @SerializedName("city")
    private City city;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("system_settings")
    private SystemSettings systemSettings;

    /**
     * An empty email comes back as null, so a null check covers both a missing and a blank
     * address.
     */
    public String getEmail() {
        if (email == null || email.isEmpty()) return null;
        else return email;
    }

    public void setEmail(String userEmail) {
        this.email = userEmail;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String userFirstName) {
        this.firstName = userFirstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String userLastName) {
        this.lastName = userLastName;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(String userPatronymic) {
        this.patronymic = userPatronymic;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String userGender) {
        this.gender = userGender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Parses the stored date, then formats it with the month spelled out in the device locale; for
     * example "1990-05-17" becomes "17 May 1990" in an English locale. Any failure, including a
     * null birth date or text that does not start in the "yyyy-MM-dd" form, returns the empty
     * string.
     */
    public String getFormattedBirthDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String result = "";

        try {
            // parse reads only the start of the string, and the parser is lenient by default, so
            // an out-of-range month such as 13 rolls over into the next year instead of failing.
            Date date = sdf.parse(getBirthDate());
            sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            result = sdf.format(date);
        } catch (Exception ignored) {

        }

        return result;
    }

    public void setBirthDate(String userBirthDate) {
        this.birthDate = userBirthDate;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String userMobilePhone) {
        this.mobilePhone = userMobilePhone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String userLanguage) {
        this.language = userLanguage;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String userTimezone) {
        this.timezone = userTimezone;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City userCity) {
        this.city = userCity;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer userBalance) {
        this.balance = userBalance;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String userQrCode) {
        this.qrCode = userQrCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String userReferralCode) {
        this.referralCode = userReferralCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String userInviteCode) {
        this.inviteCode = userInviteCode;
    }

    public SystemSettings getSystemSettings() {
        return systemSettings;
    }

    public void setSystemSettings(SystemSettings userSettings) {
        this.systemSettings = userSettings;
    }

    public boolean isFromRealm() {
        return fromRealm;
    }

    public void setFromRealm(boolean isFromRealm) {
        this.fromRealm = isFromRealm;
    }

    public List<BalanceChange> getBalanceChanges() {
        return balanceChanges;
    }

    public void setBalanceChanges(List<BalanceChange> changes) {
        this.balanceChanges = changes;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean isConfirmed) {
        this.emailConfirmed = isConfirmed;
    }

    /**
     * Joins first name, last name and patronymic in that order, skipping any that are null; for
     * example "Ivan", null and "Petrovych" give "Ivan Petrovych".
     */
    public String getFullName() {
        StringBuilder stringBuilder = new StringBuilder();

        if (getFirstName() != null) stringBuilder.append(getFirstName()).append(" ");
        if (getLastName() != null) stringBuilder.append(getLastName()).append(" ");
        if (getPatronymic() != null) stringBuilder.append(getPatronymic()).append(" ");

        // trim removes the space left after the last part; an empty-string part is still appended,
        // which can leave two spaces in the middle, and a profile with no names gives "".
        return stringBuilder.toString().trim();
    }

}
