package melvalin.android.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the list of extra OkHttp network interceptors.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpNetworkInterceptors {
}
