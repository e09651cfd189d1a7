/*
 * Builds the fixed shop filter choices as a new two-entry list: id 0 with the t_shops_all label
 * and id 1 with the t_shops_following label. AppUtil reads both labels from string resources.
 */
package ua.com.obribex.obribex.data.model.other;

import java.util.ArrayList;
import java.util.List;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.utils.AppUtil;

public final class ShopClass extends BaseItemClass {

    public static List<ShopClass> getShopClasses() {
        List<ShopClass> classes = new ArrayList<>();
        classes.add(new ShopClass(0, AppUtil.getString(R.string.t_shops_all)));
        classes.add(new ShopClass(1, AppUtil.getString(R.string.t_shops_following)));
        return classes;
    }

    /**
     * Private, so instances come from getShopClasses alone.
     */
    private ShopClass(int id, String name) {
        super(id, name);
    }
}
