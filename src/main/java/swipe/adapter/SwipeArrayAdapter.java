/*
 * Abstract ArrayAdapter that adds swipe-to-reveal behavior to list rows by forwarding every swipe
 * query and command to a SwipeItemManager built with this adapter. getView lets ArrayAdapter
 * create or rebind the row, then tells the manager whether the row is new or recycled so it can
 * set up or refresh the swipe state for that position.
 */
package swipe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.choice.SelectionTypes;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import swipe.contract.SwipeAdapterInterface;
import swipe.contract.SwipeItemInterface;
import swipe.manager.SwipeItemManager;

/**
 * T only types the constructor arguments; the superclass is the raw ArrayAdapter, so getItem
 * returns Object.
 */
public abstract class SwipeArrayAdapter<T> extends ArrayAdapter implements SwipeAdapterInterface, SwipeItemInterface {
    /**
     * Created for each adapter after the superclass constructor returns, and public so outside
     * code can reach the manager directly.
     */
    public SwipeItemManager itemManager = new SwipeItemManager(this);

    public SwipeArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SwipeArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SwipeArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public SwipeArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SwipeArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public SwipeArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        boolean create;

        // Whether the row is new has to be decided before super.getView, since afterwards a
        // non-null view comes back in both cases.
        if (convertView == null) {
            create = true;
        } else {
            create = false;
        }
        v = super.getView(position, convertView, parent);
        if (create) {
            itemManager.initializeView(v, position);
        } else {
            itemManager.refreshView(v, position);
        }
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

    @Override
    public void removeLayout(SwipeLayout layout) {
        itemManager.removeLayout(layout);

    }

    @Override
    public List<Integer> getOpenPositions() {
        return itemManager.getOpenPositions();
    }
}
