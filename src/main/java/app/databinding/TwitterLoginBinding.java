/*
 * Binds a login layout whose LinearLayout root holds a loading container, a progress bar, a status
 * text and a WebView. inflate creates the tree, and bind looks up each child by id in order. The
 * object is created only when all four are found; otherwise bind throws a NullPointerException
 * that names the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class TwitterLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Field names differ from their ids: loadingLayout comes from R.id.ll_loading and statusText
     * from R.id.textView2, so search the layout by id, not by field name.
     */
    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final WebView webView;

    public TwitterLoginBinding(@NonNull LinearLayout root, @NonNull LinearLayout loadingLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView statusText,
            @NonNull WebView webView) {
        this.root = root;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwitterLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwitterLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent, when given, only supplies layout params, and attaching with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_twitter_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwitterLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_loading;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Last lookup; if only the WebView is missing, id already holds its id when the break
            // happens, and the message names it.
            id = R.id.twitterlogin;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type fails with
            // ClassCastException after all four lookups have succeeded.
            return new TwitterLoginBinding((LinearLayout) rootView, loadingLayout, progressBar,
                    statusText, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
