/*
 * Handles messages from a connected wearable and acts only on those sent to the start-activity
 * path. The payload is decoded as UTF-8, its first ':;'-separated field is parsed into a numeric
 * code, and the code selects a branch. Only the radio play and stop codes change anything, by
 * updating the radio button of the current drawer activity. Messages on any other path are passed
 * to the base listener.
 */
package com.eldera.eleksyon.services;

import com.eldera.eleksyon.DrawerActivity;
import com.eldera.eleksyon.NewsDetailActivity;
import com.eldera.eleksyon.objects.Globles;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class WearMessageListenerService extends WearableListenerService {


    private static int msgCount = 0;

    private static final String TAG = "WearListenerService";

    private static final String START_ACTIVITY = "/start_activity";

    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {

        if(messageEvent.getPath().equalsIgnoreCase(START_ACTIVITY)) {
            try {
                String data = new String(messageEvent.getData(), "UTF-8");

                // Only the first field is read; anything after the first ':;' is ignored.
                String[] result = data.split(":;");
                if(result != null && result.length > 0){
                    // For example, a 13-character field ending in 3 yields code 3; a field of
                    // exactly 12 characters gives an empty number and a shorter one a bad index,
                    // and both throw into the catch.
                    String schemeUrl = result[0];
                    // the message type follows a 12-character prefix
                    int scheme = Integer.parseInt(schemeUrl.substring(12, schemeUrl.length()));

                    switch (scheme){
                        case Globles.MESSAGE_TYPE_VIEW_IN_PHONE  :

                            break;
                        case Globles.MESSAGE_TYPE_SAVE_FOR_LATER :

                            break;
                        case Globles.MESSAGE_TYPE_SAVE_FOR_LATER_SAVED :
                            NewsDetailActivity activity = NewsDetailActivity.getInstance();

                            break;
                        case Globles.MESSAGE_TYPE_SAVE_FOR_LATER_ALREADY:
                            activity = NewsDetailActivity.getInstance();
                            break;
                        // There is no break here, so play falls through and both codes 3 and 4 are
                        // passed on unchanged to setRadioButtonUI.
                        case Globles.MESSAGE_TYPE_RADIO_PLAY :

                        case Globles.MESSAGE_TYPE_RADIO_STOP:
                            DrawerActivity drawerActivity = DrawerActivity.getInstance();
                            // If no drawer activity instance is available, the radio message has
                            // no effect.
                            if ( drawerActivity != null){
                                drawerActivity.setRadioButtonUI(scheme);
                            }

                            break;
                    }

                }

            }  catch (Exception e){

            }



        } else {
            // Paths other than the start-activity path keep the default handling.
            super.onMessageReceived( messageEvent );
        }
    }
}
