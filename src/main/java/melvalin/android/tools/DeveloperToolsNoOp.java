package melvalin.android.tools;

/**
 * Developer tools that do nothing.
 */
public class DeveloperToolsNoOp implements IDeveloperTools {
}
