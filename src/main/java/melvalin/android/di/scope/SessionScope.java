package melvalin.android.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scope: one instance per user session (a dealership, session and account).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SessionScope {
}
