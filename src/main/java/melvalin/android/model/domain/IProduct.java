package melvalin.android.model.domain;

import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * A product a dealership carries, with its brand when the dealership lists that brand.
 */
public interface IProduct extends Parcelable {
    String getId();
    String getName();
    /**
     * The annotation marks this as nullable, so callers must check before use.
     */
    @Nullable IBrand getBrand();
}
