package melvalin.android.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the list of extra OkHttp application interceptors.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpInterceptors {
}
