package swipe.manager;

import swipe.contract.SwipeAdapterInterface;

/**
 * The item manager of RecyclerView adapters. RecyclerView has no getView hook, so the adapter's
 * view holders call initializeView/refreshView themselves; the open/closed state is kept as in
 * {@link SwipeItemManager}.
 */
public class RecyclerSwipeItemManager extends SwipeItemManager {

    public RecyclerSwipeItemManager(SwipeAdapterInterface adapter) {
        super(adapter);
    }
}
