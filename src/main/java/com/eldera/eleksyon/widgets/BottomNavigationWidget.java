/*
 * A LinearLayout whose child views form five tabs, looked up by ID. setupActionListener must run
 * after those children exist. It binds each tab to a handler that first resets every tab to its
 * unselected icon with hidden underlines, then marks the tapped tab and passes the click to one
 * optional listener. clickTab runs the same path from code by simulating a tap.
 */
package com.eldera.eleksyon.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.eldera.eleksyon.R;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.core.content.ContextCompat;

@StabilityInferred(parameters = 0)
public final class BottomNavigationWidget extends LinearLayout {
    public static final int $stable = 8;

    // {unselected, selected} icon per tab: home, cover stories, radio, bookmark, discover more
    @NonNull
    public final Integer[][] tabIcons = {{R.drawable.new_home_button, R.drawable.new_home_button_active}, {R.drawable.new_cover_stories_button, R.drawable.new_cover_stories_button_active}, {R.drawable.new_radyo_button, R.drawable.new_radyo_button_active}, {R.drawable.new_bookmark_button, R.drawable.new_bookmark_button_active}, {R.drawable.new_discover_more_button, R.drawable.new_discover_more_button_active}};

    public BottomNavigationWidget(@Nullable Context context) {
        super(context);
    }

    public BottomNavigationWidget(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BottomNavigationWidget(@Nullable Context context, @Nullable AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    /**
     * n is the view ID of a tab inside this widget, so the bound handler updates the visuals as if
     * the user tapped it.
     */
    public final void clickTab(int n) {
        findViewById(n).performClick();
    }

    public final void resetTabs() {
        // Hide all underlines
        findViewById(R.id.tab_home_underline).setVisibility(View.INVISIBLE);
        findViewById(R.id.tab_cover_story_underline).setVisibility(View.INVISIBLE);
        findViewById(R.id.tab_live_underline).setVisibility(View.INVISIBLE);
        findViewById(R.id.tab_bookmark_underline).setVisibility(View.INVISIBLE);
        // Reset all icons to unselected
        findViewById(R.id.home_layout_tab).setBackground(ContextCompat.getDrawable(getContext(), tabIcons[0][0]));
        findViewById(R.id.cover_story_layout_tab).setBackground(ContextCompat.getDrawable(getContext(), tabIcons[1][0]));
        findViewById(R.id.live_layout_tab).setBackground(ContextCompat.getDrawable(getContext(), tabIcons[2][0]));
        findViewById(R.id.bookmark_layout_tab).setBackground(ContextCompat.getDrawable(getContext(), tabIcons[3][0]));
        // The discover-more icon sits on its own child view rather than on the clickable
        // container, so that view is the one reset.
        findViewById(R.id.discover_more_layout_tab_icon).setBackground(ContextCompat.getDrawable(getContext(), tabIcons[4][0]));
    }

    /**
     * Each lambda captures its tab view once here. A null listener still lets tabs switch visuals,
     * with no callback.
     */
    public final void setupActionListener(@Nullable View.OnClickListener onClickListener) {
        BottomNavigationWidget bottomNavigationWidget = this;

        View homeTab = bottomNavigationWidget.findViewById(R.id.home_layout_tab);
        homeTab.setOnClickListener(v -> onHomeTabClick(bottomNavigationWidget, homeTab, onClickListener, v));

        View coverStoryTab = bottomNavigationWidget.findViewById(R.id.cover_story_layout_tab);
        coverStoryTab.setOnClickListener(v -> onCoverStoryTabClick(bottomNavigationWidget, coverStoryTab, onClickListener, v));

        View liveTab = bottomNavigationWidget.findViewById(R.id.live_layout_tab);
        liveTab.setOnClickListener(v -> onLiveTabClick(bottomNavigationWidget, liveTab, onClickListener, v));

        View bookmarkTab = bottomNavigationWidget.findViewById(R.id.bookmark_layout_tab);
        bookmarkTab.setOnClickListener(v -> onBookmarkTabClick(bottomNavigationWidget, bookmarkTab, onClickListener, v));

        View discoverMoreTab = bottomNavigationWidget.findViewById(R.id.discover_more_layout_tab);
        View discoverMoreTabIcon = bottomNavigationWidget.findViewById(R.id.discover_more_layout_tab_icon);
        // Discover more passes two views: the icon view to restyle and the container to hand to
        // the listener.
        discoverMoreTab.setOnClickListener(v -> onDiscoverMoreTabClick(bottomNavigationWidget, discoverMoreTabIcon, onClickListener, discoverMoreTab, v));
    }

    /**
     * Reset must come before the selection, or the previously selected tab would stay highlighted.
     * The listener gets the captured tab view, not v.
     */
    public static final void onHomeTabClick(BottomNavigationWidget $this, View $homeTab, View.OnClickListener $onActionClicked, View v) {
        $this.resetTabs();
        $homeTab.setBackground(ContextCompat.getDrawable($this.getContext(), $this.tabIcons[0][1]));
        $this.findViewById(R.id.tab_home_underline).setVisibility(View.VISIBLE);
        if ($onActionClicked != null) $onActionClicked.onClick($homeTab);
    }

    public static final void onCoverStoryTabClick(BottomNavigationWidget $this, View $coverStoryTab, View.OnClickListener $onActionClicked, View v) {
        $this.resetTabs();
        $coverStoryTab.setBackground(ContextCompat.getDrawable($this.getContext(), $this.tabIcons[1][1]));
        $this.findViewById(R.id.tab_cover_story_underline).setVisibility(View.VISIBLE);
        if ($onActionClicked != null) $onActionClicked.onClick($coverStoryTab);
    }

    public static final void onLiveTabClick(BottomNavigationWidget $this, View $liveTab, View.OnClickListener $onActionClicked, View v) {
        $this.resetTabs();
        $liveTab.setBackground(ContextCompat.getDrawable($this.getContext(), $this.tabIcons[2][1]));
        $this.findViewById(R.id.tab_live_underline).setVisibility(View.VISIBLE);
        if ($onActionClicked != null) $onActionClicked.onClick($liveTab);
    }

    public static final void onBookmarkTabClick(BottomNavigationWidget $this, View $bookmarkTab, View.OnClickListener $onActionClicked, View v) {
        $this.resetTabs();
        $bookmarkTab.setBackground(ContextCompat.getDrawable($this.getContext(), $this.tabIcons[3][1]));
        $this.findViewById(R.id.tab_bookmark_underline).setVisibility(View.VISIBLE);
        if ($onActionClicked != null) $onActionClicked.onClick($bookmarkTab);
    }

    /**
     * Unlike the other tabs, this one shows no underline, and the listener receives the container
     * while the icon view gets the active drawable.
     */
    public static final void onDiscoverMoreTabClick(BottomNavigationWidget $this, View $discoverMoreTabIcon, View.OnClickListener $onActionClicked, View $discoverMoreTab, View v) {
        $this.resetTabs();
        $discoverMoreTabIcon.setBackground(ContextCompat.getDrawable($this.getContext(), $this.tabIcons[4][1]));
        if ($onActionClicked != null) $onActionClicked.onClick($discoverMoreTab);
    }
}
