package melvalin.android.transform;

/**
 * What a menu item's JSON does not carry itself: its position (index) in its menu.
 */
public class MenuItemMetaData {
    private final int mPosition;

    /**
     * Zero-based, because DealershipTransformer passes the array index.
     */
    public MenuItemMetaData(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
