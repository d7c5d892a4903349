/*
 * Converts a menu item response plus its position metadata into a MenuItem, delegating the type
 * lookup to the injected type transformer.
 */
package melvalin.android.transform;

import android.support.v4.util.Pair;

import melvalin.android.api.response.MenuItemJson;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.MenuItem;
import melvalin.android.model.domain.MenuItemType;

/**
 * Builds a MenuItem from its JSON (first) and its position in the menu (second).
 */
public class MenuItemTransformer implements ITransformer<Pair<MenuItemJson, MenuItemMetaData>, IMenuItem> {
    private final ITransformer<MenuItemJson, MenuItemType> mMenuItemTypeTransformer;

    public MenuItemTransformer(ITransformer<MenuItemJson, MenuItemType> menuItemTypeTransformer) {
        mMenuItemTypeTransformer = menuItemTypeTransformer;
    }

    @Override
    public IMenuItem apply(Pair<MenuItemJson, MenuItemMetaData> itemAndMetaData) throws Exception {
        MenuItemJson json = itemAndMetaData.first;
        // Label and url are passed through without null defaulting, and the position comes only
        // from the metadata, never from the JSON. Any exception from the type transformer
        // propagates.
        return new MenuItem(json.getLabel(),
                mMenuItemTypeTransformer.apply(json),
                json.getUrl(),
                itemAndMetaData.second.getPosition());
    }
}
