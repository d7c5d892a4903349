package melvalin.android;

import android.widget.TextView;

import melvalin.android.ui.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the backend stand-in, then LauncherActivity on a connected device; prints
 * what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() {
        // The backend, ANDROID_ID and network must be in place before the activity makes its first
        // requests.
        TestDevice.prepare();
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        TextView screen = activity.findViewById(R.id.launcher_text);
        // The text is set after background work, so the main looper is driven until the text is
        // non-empty.
        TestDevice.waitFor(() -> screen.getText().length() > 0);
        System.out.println("LauncherActivity shows: " + screen.getText());
    }
}
