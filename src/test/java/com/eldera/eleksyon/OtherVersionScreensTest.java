package com.eldera.eleksyon;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The other versions' activities that the manifest declares open by name (as `am start -n` would)
 * and show their first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    private static final String[] ACTIVITIES = {
            "com.eldera.eleksyon.OnboardingActivity",
    };

    @Test
    public void eachOldScreenOpensByName() throws Exception {
        for (String name : ACTIVITIES) {
            Intent intent = new Intent().setComponent(
                    new ComponentName(ApplicationProvider.getApplicationContext(), name));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            assertFalse(name, activity.isFinishing());
        }
    }
}
