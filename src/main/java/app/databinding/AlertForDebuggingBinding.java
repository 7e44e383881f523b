/*
 * Binds the alert_for_debugging layout over a RelativeLayout root. It holds an error title and
 * message, a detail section with a stack trace and its label, and okay and report buttons, all as
 * final fields. The inflate overloads inflate the layout and hand the root to bind. bind looks up
 * all seven children in a fixed order and returns a complete binding, or throws naming the first
 * missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AlertForDebuggingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final Button buttonReport;

  @NonNull
  public final TextView errorMessage;

  /**
   * Typed as LinearLayout, so bind casts the view found under error_more_detail. Any other view
   * type there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout errorMoreDetail;

  @NonNull
  public final TextView errorStackTrace;

  @NonNull
  public final TextView errorStackTraceLabel;

  @NonNull
  public final TextView errorTitle;

  public AlertForDebuggingBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonOkay,
      @NonNull Button buttonReport, @NonNull TextView errorMessage,
      @NonNull LinearLayout errorMoreDetail, @NonNull TextView errorStackTrace,
      @NonNull TextView errorStackTraceLabel, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.buttonOkay = buttonOkay;
    this.buttonReport = buttonReport;
    this.errorMessage = errorMessage;
    this.errorMoreDetail = errorMoreDetail;
    this.errorStackTrace = errorStackTrace;
    this.errorStackTraceLabel = errorStackTraceLabel;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertForDebuggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertForDebuggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind then searches.
    // Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.alert_for_debugging, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertForDebuggingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from button_okay to error_title, and id is overwritten
    // before each one. After a break, id holds the first absent view. Example: if
    // error_stack_trace is missing, the four lookups before it succeed and the message names
    // error_stack_trace, even if error_stack_trace_label is also absent.
    missingId: {
      id = R.id.button_okay;
      Button buttonOkay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.button_report;
      Button buttonReport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_more_detail;
      LinearLayout errorMoreDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorMoreDetail == null) {
        break missingId;
      }

      id = R.id.error_stack_trace;
      TextView errorStackTrace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorStackTrace == null) {
        break missingId;
      }

      id = R.id.error_stack_trace_label;
      TextView errorStackTraceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorStackTraceLabel == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A missing child is therefore
      // reported before a wrong root type could throw ClassCastException.
      return new AlertForDebuggingBinding((RelativeLayout) rootView, buttonOkay, buttonReport,
          errorMessage, errorMoreDetail, errorStackTrace, errorStackTraceLabel, errorTitle);
    }
    // Reached only through a break. The failure is an unchecked NullPointerException that carries
    // the resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
