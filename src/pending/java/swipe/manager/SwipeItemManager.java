package swipe.manager;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.choice.SelectionTypes;
import swipe.contract.SwipeAdapterInterface;
import swipe.contract.SwipeItemInterface;

/**
 * Keeps the open/closed state of an adapter's swipe rows by position, so recycled rows show the
 * state of the position they are bound to. In Single mode opening a row closes the others.
 */
public class SwipeItemManager implements SwipeItemInterface {
    public static final int INVALID_POSITION = -1;

    private final SwipeAdapterInterface adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> shownLayouts = new HashSet<>();
    private SelectionTypes.Cardinality mode = SelectionTypes.Cardinality.Single;

    public SwipeItemManager(SwipeAdapterInterface adapter) {
        this.adapter = adapter;
    }

    public void initializeView(View view, int position) {
        SwipeLayout layout = findLayout(view, position);
        if (layout == null) return;
        RowState state = new RowState(position);
        layout.addSwipeListener(state);
        layout.setTag(layout.getId(), state);
        shownLayouts.add(layout);
        showState(layout, position);
    }

    public void refreshView(View view, int position) {
        SwipeLayout layout = findLayout(view, position);
        if (layout == null) return;
        Object tag = layout.getTag(layout.getId());
        if (tag instanceof RowState) {
            ((RowState) tag).position = position;
        }
        showState(layout, position);
    }

    private SwipeLayout findLayout(View view, int position) {
        View found = view.findViewById(adapter.getItemType(position));
        return found instanceof SwipeLayout ? (SwipeLayout) found : null;
    }

    private void showState(SwipeLayout layout, int position) {
        if (openPositions.contains(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    @Override
    public void openItem(int position) {
        if (mode == SelectionTypes.Cardinality.Single) {
            openPositions.clear();
        }
        openPositions.add(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeItem(int position) {
        openPositions.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : shownLayouts) {
            layout.close();
        }
    }

    @Override
    public List<Integer> getOpenPositions() {
        return new ArrayList<>(openPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        List<SwipeLayout> open = new ArrayList<>();
        for (SwipeLayout layout : shownLayouts) {
            if (layout.getOpenStatus() == SwipeLayout.Status.Open) open.add(layout);
        }
        return open;
    }

    @Override
    public void removeLayout(SwipeLayout layout) {
        shownLayouts.remove(layout);
    }

    @Override
    public void addLayout(SwipeLayout layout) {
        shownLayouts.add(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }

    @Override
    public SelectionTypes.Cardinality getMode() {
        return mode;
    }

    @Override
    public void setMode(SelectionTypes.Cardinality mode) {
        this.mode = mode;
        openPositions.clear();
        shownLayouts.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Follows one row's layout and records its state under the position it currently shows.
     */
    private class RowState extends SimpleSwipeListener {
        int position;

        RowState(int position) {
            this.position = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == SelectionTypes.Cardinality.Single) {
                for (SwipeLayout other : shownLayouts) {
                    if (other != layout) other.close();
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == SelectionTypes.Cardinality.Single) openPositions.clear();
            openPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            openPositions.remove(position);
        }
    }
}
