package melvalin.android.tools;

/**
 * Developer tools hooked into the app.
 */
public interface IDeveloperTools {
}
