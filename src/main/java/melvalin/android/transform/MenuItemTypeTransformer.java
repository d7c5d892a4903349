package melvalin.android.transform;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.MenuItemType;

/**
 * Picks the MenuItemType whose api value is the item's menu_item_type, else UNKNOWN.
 */
public class MenuItemTypeTransformer implements ITransformer<MenuItemJson, MenuItemType> {

    @Override
    public MenuItemType apply(MenuItemJson json) {
        for (MenuItemType type : MenuItemType.values()) {
            // The comparison is exact and case-sensitive. A null menu_item_type equals no api
            // value, so it gives UNKNOWN.
            if (type.getApiValue().equals(json.getMenuItemType())) {
                return type;
            }
        }
        return MenuItemType.UNKNOWN;
    }
}
