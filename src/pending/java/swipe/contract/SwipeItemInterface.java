package swipe.contract;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import app.choice.SelectionTypes;

/**
 * The swipe-state calls an adapter offers for its rows: open, close, ask which rows are open, and
 * whether one or many rows may be open at once.
 */
public interface SwipeItemInterface {
    void openItem(int position);

    void closeItem(int position);

    void closeAllItems();

    List<Integer> getOpenPositions();

    List<SwipeLayout> getOpenLayouts();

    void removeLayout(SwipeLayout layout);

    void addLayout(SwipeLayout layout);

    boolean isOpen(int position);

    SelectionTypes.Cardinality getMode();

    void setMode(SelectionTypes.Cardinality mode);
}
