/*
 * Binds the views of the fragment_forex layout into one object of final fields: header, date and
 * exchange texts, a back image, several containers, a progress bar, and a table of seven rows with
 * seven label and eight value text views. inflate creates the view tree and hands it to bind. bind
 * looks up thirty-four views by id in a fixed order and throws a NullPointerException naming the
 * first one that is missing. Only a fully resolved tree yields a ForexBinding, and getRoot returns
 * its outer RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.eldera.eleksyon.R;

public final class ForexBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout: the same object bind received, cast to
     * RelativeLayout, and the view getRoot hands out.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout adviewLayout;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView exchangeText;

    @NonNull
    public final TextView forexDate;

    @NonNull
    public final TextView headerText;

    /**
     * label1 to label7 are each resolved by their own id; nothing in this class ties a label to a
     * table row or a value view, so any pairing comes from the layout and the code that fills it.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final LinearLayout lineExchange;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView phpText;

    /**
     * Resolved from R.id.progress, an id that does not match the field name, so the layout must
     * keep that id for bind to succeed.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * bind finds the table and each of its rows anywhere below the root by id; it never checks
     * that a row is a child of this table, only that each id exists somewhere in the tree.
     */
    @NonNull
    public final TableLayout tableLayout1;

    @NonNull
    public final TableRow tableRow1;

    @NonNull
    public final TableRow tableRow2;

    @NonNull
    public final TableRow tableRow3;

    @NonNull
    public final TableRow tableRow4;

    @NonNull
    public final TableRow tableRow5;

    @NonNull
    public final TableRow tableRow6;

    @NonNull
    public final TableRow tableRow7;

    @NonNull
    public final FrameLayout toolbarFrame;

    /**
     * value1 to value8 give one more value view than there are labels or rows, and all eight are
     * required.
     */
    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    @NonNull
    public final TextView value4;

    @NonNull
    public final TextView value5;

    @NonNull
    public final TextView value6;

    @NonNull
    public final TextView value7;

    @NonNull
    public final TextView value8;

    /**
     * Stores each view as given, with no checks; bind is the path that proves every argument was
     * found, so code calling this constructor directly must pass non-null views itself.
     */
    public ForexBinding(@NonNull RelativeLayout root, @NonNull LinearLayout adviewLayout,
            @NonNull ImageView backBtn, @NonNull TextView exchangeText,
            @NonNull TextView forexDate, @NonNull TextView headerText, @NonNull TextView label1,
            @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
            @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7,
            @NonNull RelativeLayout layoutContent, @NonNull LinearLayout lineExchange,
            @NonNull RelativeLayout mainLayout, @NonNull TextView phpText,
            @NonNull ProgressBar progressBar, @NonNull TableLayout tableLayout1,
            @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
            @NonNull TableRow tableRow4, @NonNull TableRow tableRow5, @NonNull TableRow tableRow6,
            @NonNull TableRow tableRow7, @NonNull FrameLayout toolbarFrame, @NonNull TextView value1,
            @NonNull TextView value2, @NonNull TextView value3, @NonNull TextView value4,
            @NonNull TextView value5, @NonNull TextView value6, @NonNull TextView value7,
            @NonNull TextView value8) {
        // Assignments follow the parameter order, which bind fills with the root first and then
        // the views in the order it looked them up.
        this.root = root;
        this.adviewLayout = adviewLayout;
        this.backBtn = backBtn;
        this.exchangeText = exchangeText;
        this.forexDate = forexDate;
        this.headerText = headerText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.layoutContent = layoutContent;
        this.lineExchange = lineExchange;
        this.mainLayout = mainLayout;
        this.phpText = phpText;
        this.progressBar = progressBar;
        this.tableLayout1 = tableLayout1;
        this.tableRow1 = tableRow1;
        this.tableRow2 = tableRow2;
        this.tableRow3 = tableRow3;
        this.tableRow4 = tableRow4;
        this.tableRow5 = tableRow5;
        this.tableRow6 = tableRow6;
        this.tableRow7 = tableRow7;
        this.toolbarFrame = toolbarFrame;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
    }

    /**
     * Returns the stored root without searching, so it is always the view that was bound.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ForexBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater builds no layout params for the root, so the layout_
        // attributes on the XML root take effect only once the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; parent, when given, still supplies the root's
        // layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_forex, parent, false);
        if (attachToParent) {
            // Runs only on request and before bind; a true flag with a null parent throws
            // NullPointerException here, and bind sees the same tree either way.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForexBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a failed lookup it still holds the
        // missing id for the error path after the block.
        int id;
        // Labelled block: a failed lookup breaks out, skipping the return and reaching the throw;
        // the return at its end is reached only when all thirty-four lookups succeed.
        missingId: {
            id = R.id.adview_layout;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id; the result is cast to the variable's type, so a view of another class with
            // this id throws ClassCastException.
            LinearLayout adviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (adviewLayout == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.exchange_text;
            TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeText == null) {
                break missingId;
            }

            id = R.id.forex_date;
            TextView forexDate = ViewBindings.findChildViewById(rootView, id);
            if (forexDate == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // Order matters for the message: only the first missing view is reported, so if both
            // label3 and value2 were absent, bind stops here and names label3.
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            TextView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            TextView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.label7;
            TextView label7 = ViewBindings.findChildViewById(rootView, id);
            if (label7 == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.line_exchange;
            LinearLayout lineExchange = ViewBindings.findChildViewById(rootView, id);
            if (lineExchange == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.php_text;
            TextView phpText = ViewBindings.findChildViewById(rootView, id);
            if (phpText == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tableLayout1;
            TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout1 == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tableRow2;
            TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow2 == null) {
                break missingId;
            }

            id = R.id.tableRow3;
            TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow3 == null) {
                break missingId;
            }

            id = R.id.tableRow4;
            TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow4 == null) {
                break missingId;
            }

            id = R.id.tableRow5;
            TableRow tableRow5 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow5 == null) {
                break missingId;
            }

            id = R.id.tableRow6;
            TableRow tableRow6 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow6 == null) {
                break missingId;
            }

            id = R.id.tableRow7;
            TableRow tableRow7 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow7 == null) {
                break missingId;
            }

            id = R.id.toolbar_frame;
            FrameLayout toolbarFrame = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFrame == null) {
                break missingId;
            }

            // The value lookups come last, so a missing value view is reported only after every
            // label, row and container was found.
            id = R.id.value1;
            TextView value1 = ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = R.id.value2;
            TextView value2 = ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = R.id.value3;
            TextView value3 = ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }

            id = R.id.value4;
            TextView value4 = ViewBindings.findChildViewById(rootView, id);
            if (value4 == null) {
                break missingId;
            }

            id = R.id.value5;
            TextView value5 = ViewBindings.findChildViewById(rootView, id);
            if (value5 == null) {
                break missingId;
            }

            id = R.id.value6;
            TextView value6 = ViewBindings.findChildViewById(rootView, id);
            if (value6 == null) {
                break missingId;
            }

            id = R.id.value7;
            TextView value7 = ViewBindings.findChildViewById(rootView, id);
            if (value7 == null) {
                break missingId;
            }

            id = R.id.value8;
            TextView value8 = ViewBindings.findChildViewById(rootView, id);
            if (value8 == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a layout whose root is not a
            // RelativeLayout fails with ClassCastException even when all of its children exist.
            return new ForexBinding((RelativeLayout) rootView, adviewLayout, backBtn, exchangeText,
                    forexDate, headerText, label1, label2, label3, label4, label5, label6, label7,
                    layoutContent, lineExchange, mainLayout, phpText, progressBar, tableLayout1,
                    tableRow1, tableRow2, tableRow3, tableRow4, tableRow5, tableRow6, tableRow7,
                    toolbarFrame, value1, value2, value3, value4, value5, value6, value7, value8);
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // so a missing back_btn gives Missing required view with ID: <package>:id/back_btn.
        String missingId = rootView.getResources().getResourceName(id);
        // This is a NullPointerException even though nothing was dereferenced; callers of inflate
        // and bind get it whenever the layout lacks one of the ids.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
