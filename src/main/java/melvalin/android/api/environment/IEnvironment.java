package melvalin.android.api.environment;

/**
 * A backend the app talks to: where it is and the key for its build-script endpoints.
 */
public interface IEnvironment {
    /**
     * Ends in "/", as Retrofit requires of a base URL with a path.
     */
    String baseUrl();
    /**
     * Production reads this once, from a string resource.
     */
    String apiKey();
}
