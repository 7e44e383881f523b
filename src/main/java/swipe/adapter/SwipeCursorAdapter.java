/*
 * Abstract CursorAdapter with swipe support. CursorAdapter.getView moves the cursor to the
 * position and either builds the row through newView or reuses convertView, then binds it through
 * bindView. Afterwards the SwipeItemManager is told whether the row was new or recycled. The other
 * swipe methods forward to the manager.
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

public abstract class SwipeCursorAdapter extends androidx.cursoradapter.widget.CursorAdapter implements SwipeAdapterInterface, SwipeItemInterface {
    public SwipeItemManager itemManager = new SwipeItemManager(this);

    /**
     * Mirrors CursorAdapter's two constructors, one taking the autoRequery boolean and one taking
     * CursorAdapter flags.
     */
    public SwipeCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public SwipeCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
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
        // Decided before super.getView, which returns a non-null view whether or not it made a new
        // one.
        if (convertView == null) {
            create = true;
        } else {
            create = false;
        }
        // CursorAdapter.getView throws IllegalStateException if the cursor is invalid or cannot
        // move to the position, before the manager is told.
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
