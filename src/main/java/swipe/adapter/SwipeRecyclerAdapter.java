/*
 * Abstract RecyclerView.Adapter whose swipe methods all forward to a RecyclerSwipeItemManager
 * built with this adapter. Unlike the list-adapter variants, it has no getView hook that calls the
 * manager. Any link between bound rows and the manager is left to subclasses through
 * onCreateViewHolder, onBindViewHolder and the forwarding methods.
 */
package swipe.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.choice.SelectionTypes;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import swipe.contract.SwipeAdapterInterface;
import swipe.contract.SwipeItemInterface;
import swipe.manager.RecyclerSwipeItemManager;

public abstract class SwipeRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements SwipeAdapterInterface, SwipeItemInterface {
    public RecyclerSwipeItemManager itemManager = new RecyclerSwipeItemManager(this);

    @Override
    public abstract void onBindViewHolder(VH viewHolder, final int position);

    /**
     * RecyclerView passes the view type in the second argument, whatever its name.
     */
    @Override
    public abstract VH onCreateViewHolder(ViewGroup viewGroup, int position);

    @Override
    public void addLayout(SwipeLayout swipeLayout) {
        itemManager.addLayout(swipeLayout);
    }

    @Override
    public void closeItem(int position) {
        itemManager.closeItem(position);
    }

    @Override
    public boolean isOpen(final int position) {
        return itemManager.isOpen(position);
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
