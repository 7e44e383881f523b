package com.eldera.eleksyon.pages;

import androidx.fragment.app.Fragment;

/**
 * A page of the old drawer's header pager (forex and lotto rates). needsRefresh is set when what
 * the pages show changes, such as the forex currency, so that they load again.
 */
public class ScrollablePage extends Fragment {
    public static boolean needsRefresh;
}
