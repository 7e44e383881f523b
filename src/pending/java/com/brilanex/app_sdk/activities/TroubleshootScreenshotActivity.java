/*
 * Shows the first screenshot from a troubleshooting report, then passes the same report on to
 * TroubleshootInfoActivity. The report arrives as a map wrapped in an ObjectWrapperForBinder under
 * the "troubleshootInfo" extra. onCreate unwraps it, onNext wraps the same map again for the next
 * screen, and onActivityResult closes this screen once that screen returns.
 */
package com.brilanex.app_sdk.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.brilanex.app_sdk.utils.ObjectWrapperForBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

@Keep
public class TroubleshootScreenshotActivity extends AppActivity {

    private Map<String, Object> troubleshootInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the next screen, a cancel included, is passed upward as RESULT_OK and
        // this screen finishes with it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(res.Layouts.activity_troubleshoot_screenshot);

        Bundle bundle = getIntent()
                .getExtras();

        // The extras must hold that binder, and its map must hold a non-empty "data" list;
        // otherwise a cast or get(0) throws and creation fails.
        troubleshootInfo = (Map<String, Object>) ((ObjectWrapperForBinder) bundle.getBinder("troubleshootInfo")).getData();
        ArrayList<?> screenshots = (ArrayList<?>) troubleshootInfo.get("data");

        // Only the first entry is used, turned into a path with String.valueOf; if no file exists
        // there, the image view stays empty.
        File file = new File(String.valueOf(screenshots.get(0)));
        if (file.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            ImageView image = (ImageView) findViewById(res.Ids.screenshot);
            image.setImageBitmap(myBitmap);
        }
    }

    public void onNext(View view) {
        Intent intent = new Intent(getActivity(), TroubleshootInfoActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBinder("troubleshootInfo", new ObjectWrapperForBinder(troubleshootInfo));
        intent.putExtras(bundle);

        startActivityForResult(intent, 191);
    }
}
