package zeta.android.utils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the outside annotation library's NeedsRefactor: marks code that is known to need
 * rework, with the reason in explanation().
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface NeedsRefactor {
    String explanation();
}
