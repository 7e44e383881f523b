/*
 * Binds the news_collection_widget_large layout. inflate builds the tree from that layout, and
 * bind looks up the headline frame, image and title by id before wrapping them with the root
 * LinearLayout. The root is stored both as root and as rootLayout, so both fields name one view. A
 * missing child ends bind with a NullPointerException that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class NewsCollectionWidgetLargeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout headlineFrame;

    @NonNull
    public final ImageView headlineImage;

    @NonNull
    public final TextView headlineTitle;

    /**
     * Same object as root; bind assigns the root view here instead of searching for a child.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public NewsCollectionWidgetLargeBinding(@NonNull LinearLayout root,
            @NonNull RelativeLayout headlineFrame, @NonNull ImageView headlineImage,
            @NonNull TextView headlineTitle, @NonNull LinearLayout rootLayout) {
        this.root = root;
        this.headlineFrame = headlineFrame;
        this.headlineImage = headlineImage;
        this.headlineTitle = headlineTitle;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewsCollectionWidgetLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsCollectionWidgetLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; attaching is left to the next step, and true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.news_collection_widget_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsCollectionWidgetLargeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup so that a break reports it; if headline_image is
            // missing, the frame was found and the message ends in :id/headline_image.
            id = R.id.headline_frame;
            RelativeLayout headlineFrame = ViewBindings.findChildViewById(rootView, id);
            if (headlineFrame == null) {
                break missingId;
            }

            id = R.id.headline_image;
            ImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
            if (headlineImage == null) {
                break missingId;
            }

            id = R.id.headline_title;
            TextView headlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (headlineTitle == null) {
                break missingId;
            }

            // Cast, not looked up; a root of another type throws ClassCastException after all
            // three children were found.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new NewsCollectionWidgetLargeBinding((LinearLayout) rootView, headlineFrame,
                    headlineImage, headlineTitle, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
