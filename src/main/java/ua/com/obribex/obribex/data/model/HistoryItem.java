/*
 * Holds one history entry of an operation, as Gson maps it from JSON: what kind of operation
 * happened, whether it counts as income or expense, its amount and its initial and resulting
 * values. It also carries small id-and-name records for the promo object, article, permanent offer
 * or social network the operation relates to. The two nested enums turn JSON strings into
 * constants, and SimplePermanentOffer and SimpleArticle carry only an id and a name.
 * Reference-typed fields stay null whenever their key is absent from the JSON, so callers check
 * each one before use.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import ua.com.obribex.obribex.data.model.other.SimplePromo;

/**
 * A HistoryItem Data POJO
 */
public class HistoryItem {

    /**
     * Gson matches the JSON string against the SerializedName of each OperationType constant; a
     * string that matches none leaves this field null.
     */
    @SerializedName("operation_type")
    private OperationType operationType;
    /**
     * Boxed Integer rather than int, so a missing amount reads back as null instead of 0.
     */
    @SerializedName("amount")
    private Integer amount;
    @SerializedName("comment")
    private String comment;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Like amount, both balance values are boxed and may be null when the server omits them.
     */
    @SerializedName("initial_value")
    private Integer initialValue;
    @SerializedName("resulting_value")
    private Integer resultingValue;
    /**
     * The JSON key has no underscore ("promoobject"), unlike the camel-case field name; renaming
     * the key here breaks the mapping.
     */
    @SerializedName("promoobject")
    private SimplePromo promoObject;
    /**
     * Article, permanent offer and social network are each filled only when the JSON entry
     * includes them, so any of them can be null.
     */
    @SerializedName("article")
    private SimpleArticle article;
    @SerializedName("permanent_offer")
    private SimplePermanentOffer permanentOffer;
    @SerializedName("social_network")
    private SocialNetwork socialNetwork;
    /**
     * Mapped through the AccountingType constants; an unknown string gives null.
     */
    @SerializedName("accounting_type")
    private AccountingType accountingType;

    /**
     * Getters and setters
     *
     * @return Accounting Type
     */
    public AccountingType getAccountingType() {
        return accountingType;
    }

    /**
     * @param itemType accounting type
     */
    public void setAccountingType(AccountingType itemType) {
        this.accountingType = itemType;
    }

    /**
     * @return initial value
     */
    public Integer getInitialValue() {
        return initialValue;
    }

    /**
     * @param itemInitialValue initial value
     */
    public void setInitialValue(Integer itemInitialValue) {
        this.initialValue = itemInitialValue;
    }

    /**
     * @return resulting value
     */
    public Integer getResultingValue() {
        return resultingValue;
    }

    /**
     * @param itemResultingValue resulting value
     */
    public void setResultingValue(Integer itemResultingValue) {
        this.resultingValue = itemResultingValue;
    }

    /**
     * @return created at
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param itemCreatedAt created at
     */
    public void setCreatedAt(String itemCreatedAt) {
        this.createdAt = itemCreatedAt;
    }

    /**
     * @return operation type
     */
    public OperationType getOperationType() {
        return operationType;
    }

    /**
     * @param itemOperationType operation type
     */
    public void setOperationType(OperationType itemOperationType) {
        this.operationType = itemOperationType;
    }

    /**
     * @return amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * @param itemAmount amount
     */
    public void setAmount(Integer itemAmount) {
        this.amount = itemAmount;
    }

    /**
     * @return comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param itemComment comment
     */
    public void setComment(String itemComment) {
        this.comment = itemComment;
    }

    /**
     * @return promo object
     */
    public SimplePromo getPromoObject() {
        return promoObject;
    }

    /**
     * @param itemPromoObject promo object
     */
    public void setPromoObject(SimplePromo itemPromoObject) {
        this.promoObject = itemPromoObject;
    }

    /**
     * @return simple article
     */
    public SimpleArticle getArticle() {
        return article;
    }

    /**
     * @param itemArticle simpleArticle
     */
    public void setArticle(SimpleArticle itemArticle) {
        this.article = itemArticle;
    }

    /**
     * @return simple permanent offer
     */
    public SimplePermanentOffer getPermanentOffer() {
        return permanentOffer;
    }

    /**
     * @param itemPermanentOffer simple permanent offer
     */
    public void setPermanentOffer(SimplePermanentOffer itemPermanentOffer) {
        this.permanentOffer = itemPermanentOffer;
    }

    /**
     * @return social network
     */
    public SocialNetwork getSocialNetwork() {
        return socialNetwork;
    }

    /**
     * @param itemSocialNetwork social network
     */
    public void setSocialNetwork(SocialNetwork itemSocialNetwork) {
        this.socialNetwork = itemSocialNetwork;
    }

    /**
     * A simple permanent offer Data POJO
     */
    public static class SimplePermanentOffer {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;

        /**
         * Gson can build the object through this no-argument constructor and then set id and name
         * from the JSON.
         */
        public SimplePermanentOffer() {
            //The default constructor of the class.
        }

        /**
         * Lets code build a permanent offer reference directly from an id and a name without going
         * through JSON.
         */
        public SimplePermanentOffer(Integer permOfferID, String permOfferName) {
            this.id = permOfferID;
            this.name = permOfferName;
        }

        /**
         * @return permanent offer id
         */
        public Integer getId() {
            return id;
        }

        /**
         * @param permOfferID permanent offer id
         */
        public void setId(Integer permOfferID) {
            this.id = permOfferID;
        }

        /**
         * @return permanent offer name
         */
        public String getName() {
            return name;
        }

        /**
         * @param permOfferName permanent offer name
         */
        public void setName(String permOfferName) {
            this.name = permOfferName;
        }

    }

    /**
     * A simple article Data POJO
     */
    public static class SimpleArticle {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;

        public SimpleArticle() {
            //constructor
        }

        /**
         * Same pattern as the permanent offer: id and name set in one step for code that builds
         * the object by hand.
         */
        public SimpleArticle(Integer articleID, String articleName) {
            this.id = articleID;
            this.name = articleName;
        }

        /**
         * @return the article id
         */
        public Integer getId() {
            return id;
        }

        /**
         * @param articleID id article
         */
        public void setId(int articleID) {
            // Takes a primitive int that is boxed into the Integer field, so this setter cannot
            // put null back, though getId can still return null after JSON parsing.
            this.id = articleID;
        }

        /**
         * @return the article name
         */
        public String getName() {
            return name;
        }

        /**
         * @param articleName set article name
         */
        public void setName(String articleName) {
            this.name = articleName;
        }

    }

    /**
     * The type of the executed operation
     */
    public enum OperationType {
        /**
         * Each SerializedName value equals its constant's name, so Gson reads and writes the same
         * string; if a constant is renamed, its annotation keeps the JSON value unchanged.
         */
        @SerializedName("REFILL")
        REFILL,
        @SerializedName("PAYMENT")
        PAYMENT,
        @SerializedName("PROMOOBJECT_VIEW")
        PROMOOBJECT_VIEW,
        @SerializedName("PROMOOBJECT_SHARE")
        PROMOOBJECT_SHARE,
        @SerializedName("ARTICLE_SHARE")
        ARTICLE_SHARE,
        @SerializedName("PROVIDE_PERSONAL_EMAIL")
        PROVIDE_PERSONAL_EMAIL,
        @SerializedName("PROVIDE_PERSONAL_FIRST_NAME")
        PROVIDE_PERSONAL_FIRST_NAME,
        @SerializedName("PROVIDE_PERSONAL_LAST_NAME")
        PROVIDE_PERSONAL_LAST_NAME,
        @SerializedName("PROVIDE_PERSONAL_PATRONYMIC")
        PROVIDE_PERSONAL_PATRONYMIC,
        @SerializedName("PROVIDE_PERSONAL_MOBILE_PHONE")
        PROVIDE_PERSONAL_MOBILE_PHONE,
        @SerializedName("PROVIDE_PERSONAL_GENDER")
        PROVIDE_PERSONAL_GENDER,
        @SerializedName("PROVIDE_PERSONAL_BIRTH_DATE")
        PROVIDE_PERSONAL_BIRTH_DATE,
        @SerializedName("PROVIDE_PERSONAL_INTERESTS")
        PROVIDE_PERSONAL_INTERESTS,
        @SerializedName("CANCELLATION")
        CANCELLATION,
        @SerializedName("REGISTRATION")
        REGISTRATION,
        @SerializedName("SYSTEM_GIFT")
        SYSTEM_GIFT,
        @SerializedName("VK_GROUP_MEMBERSHIP")
        VK_GROUP_MEMBERSHIP,
        @SerializedName("PROMOOBJECT_LINK_FOLLOW")
        PROMOOBJECT_LINK_FOLLOW,
        @SerializedName("REFSYS_FOLLOWER_REWARD")
        REFSYS_FOLLOWER_REWARD,
        @SerializedName("REFSYS_SHOP_FOLLOWER_REWARD")
        REFSYS_SHOP_FOLLOWER_REWARD,
        @SerializedName("REFSYS_LEADER_REWARD")
        REFSYS_LEADER_REWARD,
        @SerializedName("FB_GROUP_MEMBERSHIP")
        FB_GROUP_MEMBERSHIP,
        @SerializedName("PO_QUIZ_CORRECT_ANSWER_REWARD")
        PO_QUIZ_CORRECT_ANSWER_REWARD,
        /**
         * Last constant; a new server value needs its own constant here, or the field reads as
         * null.
         */
        @SerializedName("OTHER")
        OTHER

    }

    /**
     * Whether the operation is an income or an expense
     */
    public enum AccountingType {
        /**
         * Only two values exist, so an entry with any other accounting string ends up with a null
         * accountingType.
         */
        @SerializedName("INCOME")
        INCOME,
        @SerializedName("EXPENSE")
        EXPENSE

    }

}
