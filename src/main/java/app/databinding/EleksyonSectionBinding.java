/*
 * Binds the views of the fragment_eleksyon_section layout to typed, final fields so callers can
 * reach them without repeated lookups. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each required view by id beneath that root, in a fixed order, and builds
 * the object only once all nineteen child lookups succeed. One of those children is wrapped by
 * BurgerLayoutBinding.bind, so that part of the layout is exposed as its own binding. A missing
 * view stops the lookups at the first absent id and throws NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentContainerView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EleksyonSectionBinding implements ViewBinding {
    /**
     * The layout's root, as passed to bind, and what getRoot returns. Because bind casts it, the
     * root of the layout must be a RelativeLayout or binding fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backgroundBurger;

    @NonNull
    public final FrameLayout burgerLayout;

    @NonNull
    public final ScrollView burgerLayoutView;

    @NonNull
    public final ImageButton closeFab;

    @NonNull
    public final ImageView eleksyon2022Banner;

    @NonNull
    public final ImageButton eleksyonBurgerButton;

    /**
     * Holds the binding built from the view found under eleksyon_burger_widget, not the raw View
     * found under that id.
     */
    @NonNull
    public final BurgerLayoutBinding eleksyonBurgerWidget;

    @NonNull
    public final FrameLayout eleksyonContainer;

    @NonNull
    public final ScrollView eleksyonFabContentView;

    @NonNull
    public final ImageView eleksyonGnoLogo;

    @NonNull
    public final RelativeLayout eleksyonNavBarLayout;

    @NonNull
    public final RelativeLayout eleksyonOnTapCloseFab;

    @NonNull
    public final RelativeLayout fabActionbar;

    @NonNull
    public final ImageView fabEleksyon;

    @NonNull
    public final RelativeLayout fabLayout;

    @NonNull
    public final LinearLayout fabLine;

    @NonNull
    public final FragmentContainerView smartSearchWidgetFragment;

    @NonNull
    public final LinearLayout smartSearchWidgetFragmentFrame;

    @NonNull
    public final ImageView upButton;

    /**
     * Only stores the references it is given and checks neither ids nor types, so the id checks
     * happen only when an instance comes from bind.
     */
    public EleksyonSectionBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout backgroundBurger, @NonNull FrameLayout burgerLayout,
            @NonNull ScrollView burgerLayoutView, @NonNull ImageButton closeFab,
            @NonNull ImageView eleksyon2022Banner, @NonNull ImageButton eleksyonBurgerButton,
            @NonNull BurgerLayoutBinding eleksyonBurgerWidget,
            @NonNull FrameLayout eleksyonContainer,
            @NonNull ScrollView eleksyonFabContentView,
            @NonNull ImageView eleksyonGnoLogo, @NonNull RelativeLayout eleksyonNavBarLayout,
            @NonNull RelativeLayout eleksyonOnTapCloseFab, @NonNull RelativeLayout fabActionbar,
            @NonNull ImageView fabEleksyon, @NonNull RelativeLayout fabLayout,
            @NonNull LinearLayout fabLine, @NonNull FragmentContainerView smartSearchWidgetFragment,
            @NonNull LinearLayout smartSearchWidgetFragmentFrame, @NonNull ImageView upButton) {
        this.rootView = rootView;
        this.backgroundBurger = backgroundBurger;
        this.burgerLayout = burgerLayout;
        this.burgerLayoutView = burgerLayoutView;
        this.closeFab = closeFab;
        this.eleksyon2022Banner = eleksyon2022Banner;
        this.eleksyonBurgerButton = eleksyonBurgerButton;
        this.eleksyonBurgerWidget = eleksyonBurgerWidget;
        this.eleksyonContainer = eleksyonContainer;
        this.eleksyonFabContentView = eleksyonFabContentView;
        this.eleksyonGnoLogo = eleksyonGnoLogo;
        this.eleksyonNavBarLayout = eleksyonNavBarLayout;
        this.eleksyonOnTapCloseFab = eleksyonOnTapCloseFab;
        this.fabActionbar = fabActionbar;
        this.fabEleksyon = fabEleksyon;
        this.fabLayout = fabLayout;
        this.fabLine = fabLine;
        this.smartSearchWidgetFragment = smartSearchWidgetFragment;
        this.smartSearchWidgetFragmentFrame = smartSearchWidgetFragmentFrame;
        this.upButton = upButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EleksyonSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params for the root, so
        // the root comes back unattached and without them; callers add it to a container
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EleksyonSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because with true the inflater would return the parent
        // instead of the layout root that bind needs. Passing the parent with false still lets it
        // create layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_eleksyon_section, parent, false);
        // A true attachToParent requires a non-null parent; with a null parent the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EleksyonSectionBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return and falling
        // through to the throw below with id still set to the lookup that failed. The label and
        // the String declared after the block share a name without clashing, since Java keeps
        // labels apart from variable names.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so if both close_fab and
            // up_button were absent, only close_fab would be named in the message.
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself.
            id = R.id.backgroundBurger;
            RelativeLayout backgroundBurger = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (backgroundBurger == null) {
                break missingId;
            }

            id = R.id.burger_layout;
            FrameLayout burgerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (burgerLayout == null) {
                break missingId;
            }

            id = R.id.burger_layout_view;
            ScrollView burgerLayoutView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (burgerLayoutView == null) {
                break missingId;
            }

            id = R.id.close_fab;
            ImageButton closeFab = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeFab == null) {
                break missingId;
            }

            id = R.id.eleksyon_2022_banner;
            ImageView eleksyon2022Banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (eleksyon2022Banner == null) {
                break missingId;
            }

            id = R.id.eleksyon_burger_button;
            ImageButton eleksyonBurgerButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (eleksyonBurgerButton == null) {
                break missingId;
            }

            id = R.id.eleksyon_burger_widget;
            // Fetched as a plain View because the object stored for it is not the view but a
            // nested binding built from it on the next line.
            View eleksyonBurgerWidget = ViewBindings.findChildViewById(rootView, id);
            if (eleksyonBurgerWidget == null) {
                break missingId;
            }
            // The nested binding is made before the remaining lookups, so anything
            // BurgerLayoutBinding.bind throws escapes this method before later ids are checked.
            BurgerLayoutBinding binding_eleksyonBurgerWidget = BurgerLayoutBinding.bind(eleksyonBurgerWidget);

            id = R.id.eleksyon_container;
            FrameLayout eleksyonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (eleksyonContainer == null) {
                break missingId;
            }

            id = R.id.eleksyon_fab_content_view;
            ScrollView eleksyonFabContentView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (eleksyonFabContentView == null) {
                break missingId;
            }

            id = R.id.eleksyon_gno_logo;
            ImageView eleksyonGnoLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (eleksyonGnoLogo == null) {
                break missingId;
            }

            id = R.id.eleksyon_navBar_layout;
            RelativeLayout eleksyonNavBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (eleksyonNavBarLayout == null) {
                break missingId;
            }

            id = R.id.eleksyon_on_tap_close_fab;
            RelativeLayout eleksyonOnTapCloseFab = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (eleksyonOnTapCloseFab == null) {
                break missingId;
            }

            id = R.id.fab_actionbar;
            RelativeLayout fabActionbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fabActionbar == null) {
                break missingId;
            }

            id = R.id.fab_eleksyon;
            ImageView fabEleksyon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fabEleksyon == null) {
                break missingId;
            }

            id = R.id.fab_layout;
            RelativeLayout fabLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fabLayout == null) {
                break missingId;
            }

            id = R.id.fab_line;
            LinearLayout fabLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fabLine == null) {
                break missingId;
            }

            id = R.id.smart_search_widget_fragment;
            FragmentContainerView smartSearchWidgetFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (smartSearchWidgetFragment == null) {
                break missingId;
            }

            id = R.id.smart_search_widget_fragment_frame;
            LinearLayout smartSearchWidgetFragmentFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartSearchWidgetFragmentFrame == null) {
                break missingId;
            }

            id = R.id.up_button;
            ImageView upButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (upButton == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups found a view. The cast of rootView can still
            // throw ClassCastException if the layout root is not a RelativeLayout.
            return new EleksyonSectionBinding((RelativeLayout) rootView, backgroundBurger,
                    burgerLayout, burgerLayoutView, closeFab, eleksyon2022Banner,
                    eleksyonBurgerButton, binding_eleksyonBurgerWidget, eleksyonContainer,
                    eleksyonFabContentView, eleksyonGnoLogo, eleksyonNavBarLayout,
                    eleksyonOnTapCloseFab, fabActionbar, fabEleksyon, fabLayout, fabLine,
                    smartSearchWidgetFragment, smartSearchWidgetFragmentFrame, upButton);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
