/*
 * Abstract SimpleCursorAdapter with swipe support that maps the cursor columns in from onto the
 * view ids in to, like its superclass. getView lets SimpleCursorAdapter build or reuse and bind
 * the row, then has the SwipeItemManager initialize a new row or refresh a recycled one. Every
 * other swipe method forwards to that manager.
 */
package swipe.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import app.choice.SelectionTypes;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import swipe.contract.SwipeAdapterInterface;
import swipe.contract.SwipeItemInterface;
import swipe.manager.SwipeItemManager;

public abstract class SwipeSimpleCursorAdapter extends androidx.cursoradapter.widget.SimpleCursorAdapter implements SwipeAdapterInterface, SwipeItemInterface {
    public SwipeItemManager itemManager = new SwipeItemManager(this);

    /**
     * The flags are handed to SimpleCursorAdapter unchanged; the constructor below has no flags
     * argument and leaves that choice to the superclass.
     */
    public SwipeSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }

    public SwipeSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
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
        // Decided before super.getView, because afterwards a new row and a reused one cannot be
        // told apart.
        if (convertView == null) {
            create = true;
        } else {
            create = false;
        }
        // The columns are already bound by SimpleCursorAdapter when the manager sees the row.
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
