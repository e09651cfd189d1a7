/*
 * Holds an id and a name that Gson fills from the JSON keys "id" and "name". It extends
 * BaseObservable and marks both getters @Bindable, so Android data binding layouts can read them.
 */
package ua.com.obribex.obribex.data.model.other;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

abstract class BaseItemClass extends BaseObservable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    /**
     * Package-private, so only subclasses in this package, such as ShopClass, can call it.
     */
    BaseItemClass(int itemID, String itemName) {
        this.id = itemID;
        this.name = itemName;
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int itemID) {
        this.id = itemID;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String itemName) {
        this.name = itemName;
    }
}
