/*
 * Holds fixed screen-name strings, mostly Ukrainian labels, plus one fallback value. Entries
 * containing %s are java.util.Formatter templates suited to String.format. Each %s consumes the
 * next argument, a missing argument throws MissingFormatArgumentException, and extra arguments are
 * ignored.
 */
package ua.com.obribex.obribex.utils;

public final class Screens
{

    private Screens() {
    }

    public static final String SCREEN_AUTHORISATION = "Авторизація";
    public static final String SCREEN_PO_FEED = "Стрічка Пропозицій";
    public static final String SCREEN_ARTICLES = "Статті";
    public static final String SCREEN_SHOPS = "Каталог закладів";
    public static final String SCREEN_PROFILE = "Профіль";
    public static final String SCREEN_FAVOURITE_SHOPS = "Вибрані заклади";
    public static final String SCREEN_FAVOURITE_PO = "Вибрані Пропозиції";
    public static final String SCREEN_SEARCH = "Пошук";
    public static final String SCREEN_ORDERS = "Покупки";
    public static final String SCREEN_FAQ = "FAQ";
    public static final String SCREEN_CALLBACK = "Зворотній зв’язок";
    public static final String SCREEN_ADVERTISERS = "Для рекламодавців";
    /**
     * Takes two arguments, in order: the text before the dash and the text placed inside the
     * quotes. This holds as well for the two templates that follow.
     */
    public static final String SCREEN_SHOP_INFO = "%s - про заклад “%s”";
    public static final String SCREEN_SHOP_PO = "%s - пропозиції закладу “%s”";
    public static final String SCREEN_SHOP_SHORTCUT = "%s - заклад “%s” - вхід через ярлик";
    /**
     * Takes three arguments, for example String.format(SCREEN_PO_DETAILED, "A", "B", "C") gives "A
     * - B - (C)".
     */
    public static final String SCREEN_PO_DETAILED = "%s - %s - (%s)";
    /**
     * This one and the four below with a placeholder each take exactly one argument.
     */
    public static final String SCREEN_PO_DETAILED_SHOP = "Заклад %s";
    public static final String SCREEN_PO_DETAILED_CONCERN = "Мережа %s";
    public static final String SCREEN_MAP_CONCERN = "Карта - мережа %s";
    public static final String SCREEN_MAP_PO = "Карта пропозицій";
    public static final String SCREEN_MAP_SHOP = "Карта - заклад %s";
    public static final String SCREEN_CONCERN = "Менрежа %s";
    public static final String SCREEN_CITY_CHANGE = "Зміна міста";
    public static final String SCREEN_CITY_CHOOSE = "Вибір міста";
    /**
     * Fallback value, written in English unlike the others.
     */
    public static final String SCREEN_UNKNOWN = "unknown";
}
