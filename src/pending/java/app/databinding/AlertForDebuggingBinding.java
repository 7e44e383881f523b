package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldera.eleksyon.R;

import je.b_2;
import je.c_2;
import m.o0_2;
import m.q0_2;

/**
 * Binding for alert_for_debugging. All seven child views are required, and bind fails on the first
 * one it cannot find.
 */
public final class AlertForDebuggingBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final Button buttonOkay;

  @o0_2
  public final Button buttonReport;

  @o0_2
  public final TextView errorMessage;

  @o0_2
  public final LinearLayout errorMoreDetail;

  @o0_2
  public final TextView errorStackTrace;

  @o0_2
  public final TextView errorStackTraceLabel;

  @o0_2
  public final TextView errorTitle;

  public AlertForDebuggingBinding(@o0_2 RelativeLayout rootView, @o0_2 Button buttonOkay,
      @o0_2 Button buttonReport, @o0_2 TextView errorMessage,
      @o0_2 LinearLayout errorMoreDetail, @o0_2 TextView errorStackTrace,
      @o0_2 TextView errorStackTraceLabel, @o0_2 TextView errorTitle) {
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
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static AlertForDebuggingBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static AlertForDebuggingBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying only layout params. It is attached below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.alert_for_debugging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static AlertForDebuggingBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run in this fixed order, and id always holds the view being checked. The message
    // therefore names the first absent view, even if later ones are missing too.
    missingId: {
      id = R.id.button_okay;
      Button buttonOkay = (Button) c_2.a(rootView, id);
      if (buttonOkay == null) {
        break missingId;
      }

      id = R.id.button_report;
      Button buttonReport = (Button) c_2.a(rootView, id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = (TextView) c_2.a(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_more_detail;
      LinearLayout errorMoreDetail = (LinearLayout) c_2.a(rootView, id);
      if (errorMoreDetail == null) {
        break missingId;
      }

      id = R.id.error_stack_trace;
      TextView errorStackTrace = (TextView) c_2.a(rootView, id);
      if (errorStackTrace == null) {
        break missingId;
      }

      id = R.id.error_stack_trace_label;
      TextView errorStackTraceLabel = (TextView) c_2.a(rootView, id);
      if (errorStackTraceLabel == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = (TextView) c_2.a(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout throws ClassCastException
      // only after every child was found.
      return new AlertForDebuggingBinding((RelativeLayout) rootView, buttonOkay, buttonReport,
          errorMessage, errorMoreDetail, errorStackTrace, errorStackTraceLabel, errorTitle);
    }
    // Reached only through a break. Otherwise the labeled block returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
