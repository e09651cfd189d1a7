/*
 * Pager adapter that turns a mixed list of promo objects and shops into card views. setItems hands
 * the list in, and instantiateItem builds a card that matches the item's type. It wires taps to
 * the shared MapItemClickListener and adds the card to the container, and destroyItem removes it
 * again. Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager
 * rebuild all of its pages.
 */
package ua.com.obribex.obribex.ui.map;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.MapPromoObject;
import ua.com.obribex.obribex.ui.map.view.PoMapItemView;
import ua.com.obribex.obribex.ui.map.view.ShopMapItemView;

public class MapPageAdapter extends PagerAdapter {

    /**
     * Held by reference, so clear also empties the list that was passed to setItems.
     */
    private List<Object> objectList;

    private MapItemClickListener mapItemClickListener;

    @Inject
    public MapPageAdapter() {
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        Object object = objectList.get(position);
        Context context = collection.getContext();

        View view = null;
        if (object instanceof MapPromoObject) {
            view = new PoMapItemView(context, (MapPromoObject) object);
        }
        // A shop card also forwards its close button to onShopClose; the listener is read at tap
        // time, so a listener set after the page was built still receives the event.
        if (object instanceof DetailShop) {
            view = new ShopMapItemView(context, (DetailShop) object);
            ((ShopMapItemView) view).setOnCloseListener(v -> {
                if (mapItemClickListener != null) {
                    mapItemClickListener.onShopClose();
                }
            });
        }

        if (view != null) {
            view.setOnClickListener(v -> {
                if (mapItemClickListener != null) {
                    // The position reported is the one captured when this page was built.
                    mapItemClickListener.onItemClick(position);
                }
            });
        }
        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // With no list set yet, the pager sees zero pages.
        return objectList != null ? objectList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setItems(List<Object> items) {
        objectList = items;
    }

    public void clear() {
        if (objectList != null) {
            objectList.clear();
            notifyDataSetChanged();
        }
    }

    public Object getItem(int position) {
        return objectList.get(position);
    }

    public void setMapItemClickListener(MapItemClickListener listener) {
        mapItemClickListener = listener;
    }
}
