/*
 * Abstract BaseAdapter with swipe support that delegates all swipe state to a SwipeItemManager.
 * Its final getView calls createView only when no recycled view is offered. It then has the
 * manager initialize a new row or refresh a reused one, and calls bindView on every call.
 * Subclasses supply createView, bindView and getItemType alongside BaseAdapter's count, item and
 * id methods.
 */
package swipe.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.choice.SelectionTypes;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import swipe.contract.SwipeAdapterInterface;
import swipe.contract.SwipeItemInterface;
import swipe.manager.SwipeItemManager;

public abstract class SwipeBaseAdapter extends BaseAdapter implements SwipeAdapterInterface, SwipeItemInterface {
    public SwipeItemManager itemManager = new SwipeItemManager(this);

    @Override
    public void addLayout(SwipeLayout layout) {
        itemManager.addLayout(layout);
    }

    @Override
    public void closeItem(int position) {
        itemManager.closeItem(position);
    }

    @Override
    public boolean isOpen(int position) {
        return itemManager.isOpen(position);
    }

    /**
     * Final so subclasses cannot skip the manager. Row content is bound only after the manager has
     * set up or refreshed the swipe state.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            v = createView(position, parent);
            itemManager.initializeView(v, position);
        } else {
            itemManager.refreshView(v, position);
        }
        bindView(position, v);
        return v;
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return itemManager.getOpenLayouts();
    }


    @Override
    public void openItem(int position) {
        itemManager.openItem(position);
    }

    @Override
    public void closeAllItems() {
        itemManager.closeAllItems();
    }

    @Override
    public SelectionTypes.Cardinality getMode() {
        return itemManager.getMode();
    }

    @Override
    public void setMode(SelectionTypes.Cardinality mode) {
        itemManager.setMode(mode);
    }


    /**
     * Runs on every getView, for new and recycled rows alike, so it must fully rewrite the row's
     * content.
     */
    public abstract void bindView(int position, View convertView);

    public abstract View createView(int position, ViewGroup parent);

    /**
     * Redeclared abstract so every subclass has to provide it.
     */
    @Override
    public abstract int getItemType(int position);

    @Override
    public void removeLayout(SwipeLayout layout) {
        itemManager.removeLayout(layout);
    }
    @Override
    public List<Integer> getOpenPositions() {
        return itemManager.getOpenPositions();
    }
}
