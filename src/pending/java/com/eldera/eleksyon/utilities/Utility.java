package com.eldera.eleksyon.utilities;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldera.eleksyon.R;

public class Utility {

    /**
     * Shows a cancelable custom_dialog with the message centered. The layout must provide
     * textview12 as a TextView and ok as a Button, otherwise setText or setOnClickListener throws.
     */
    public static void showAlertDailog(String message, Context context) {
        final Dialog alertDialog = new Dialog(context);
        alertDialog.setContentView(R.layout.custom_dialog);
        alertDialog.setCancelable(true);
        TextView text = (TextView) alertDialog.findViewById(R.id.textview12);
        text.setText(message);
        text.setGravity(Gravity.CENTER);

        Button dialogButton = (Button) alertDialog.findViewById(R.id.ok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
