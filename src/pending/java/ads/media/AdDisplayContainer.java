/*
 * Contract for the view area that hosts ads, holding a container view, companion slots and
 * friendly obstructions, with clear and reset to empty it.
 */
package ads.media;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Collection;

import annotation.NonNull;
import annotation.Nullable;

public interface AdDisplayContainer {
    void addFriendlyObstruction(@NonNull ObstructionInfo obstructionInfo);

    void clear();

    @Deprecated
    void destroy();

    @Deprecated
    void dispose();

    @NonNull
    Collection<AdSlot> getCompanionSlots();

    @KeepForSdk
    @NonNull
    AdContainerView2 getContainerView();

    @NonNull
    ViewGroup getContainer();

    @KeepForSdk
    void reset();

    /**
     * Accepts null even though getCompanionSlots is declared non-null.
     */
    void setCompanionSlots(@Nullable Collection<AdSlot> collection);

    @KeepForSdk
    void setContainerView(@Nullable AdContainerView2 adContainerView2);

    /**
     * Deprecated ViewGroup and overlay setters; setContainerView with an AdContainerView2 supplies
     * the container without them.
     */
    @Deprecated
    void setContainer(@NonNull ViewGroup viewGroup);

    @Deprecated
    void setOverlayView(@NonNull View view);

}
