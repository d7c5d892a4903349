package melvalin.android.ui.activity.navigation;

/**
 * Manages the app's navigation fragments; nothing uses it yet.
 */
public class NavigationFragmentManager {
}
