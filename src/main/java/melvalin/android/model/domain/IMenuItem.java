package melvalin.android.model.domain;

import android.os.Parcelable;

/**
 * An entry of a dealership's navigation menu and its position in that menu.
 */
public interface IMenuItem extends Parcelable {
    String getLabel();
    /**
     * MenuItem parcels this by constant name, so it must not be null.
     */
    MenuItemType getType();
    String getUrl();
    int getPosition();
}
