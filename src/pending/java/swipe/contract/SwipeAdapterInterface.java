package swipe.contract;

/**
 * What the item manager needs from an adapter: the id of the SwipeLayout inside a row, and a way
 * to redraw the rows.
 */
public interface SwipeAdapterInterface {
    /**
     * The view id of the row's SwipeLayout.
     */
    int getItemType(int position);

    void notifyDataSetChanged();
}
