package melvalin.android.model.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Immutable product; its brand, when there is one, is parceled along with it.
 */
public class Product implements IProduct, Parcelable {
    private final String mId;
    private final String mName;
    /**
     * Null when the dealership has no brand whose id is the product's brand_id.
     */
    @Nullable private final IBrand mBrand;

    public Product(String id, String name, @Nullable IBrand brand) {
        mId = id;
        mName = name;
        mBrand = brand;
    }

    /**
     * Reads in writeToParcel's order; a null brand was written as a null Parcelable and comes back
     * as null.
     */
    protected Product(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mBrand = in.readParcelable(IBrand.class.getClassLoader());
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Nullable
    @Override
    public IBrand getBrand() {
        return mBrand;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        // Written last with the same flags and read back last in the Parcel constructor; keep the
        // two orders in step or the fields come back shifted.
        dest.writeParcelable(mBrand, flags);
    }
}
