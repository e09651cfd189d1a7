/*
 * String templates and fixed labels naming user actions, such as buying an offer or creating a
 * shortcut. The templates with %s placeholders are meant for String.format; ACTION_SHORTCUT_CREATE
 * takes two arguments. The private constructor keeps the class from being instantiated.
 */
package ua.com.obribex.obribex.utils;

public final class Actions {
    public static final String ACTION_PO_BUY = "Купити Пропозицію “%s”";
    public static final String ACTION_PP_BUY = "Купити Постійну Пропозицію “%s”";
    public static final String ACTION_SHORTCUT_CREATE = "%s - заклад “%s” - створений ярлик";
    public static final String ACTION_PO_ADDRESSES = "Перегляд адрес пропозиції “%s”";
    public static final String ACTION_UNKNOWN = "unknown";
    public static final String ACTION_QR_PERSONAL = "Персональний QR-код";
    public static final String ACTION_FIRST_OPEN = "Перше відкриття";

    private Actions() {}
}
