/*
 * Parses a hex colour string into a packed ARGB int, returning 0 for anything it cannot read.
 */
package melvalin.android.transform;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

/**
 * Plain-Java hex colour parsing (no android.graphics.Color); RRGGBB is fully opaque.
 */
public class ColorParser implements IColorParser {

    @Override
    @ColorInt
    public int parse(@Nullable String color) {
        if (color == null) {
            return 0;
        }
        String hex = color.startsWith("#") ? color.substring(1) : color;
        if (hex.length() != 6 && hex.length() != 8) {
            return 0;
        }
        int value = 0;
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            if (digit < 0) {
                return 0;
            }
            value = (value << 4) | digit;
        }
        // Six digits get a full alpha byte added: "#FF8800" builds 0x00FF8800 in the loop and
        // returns 0xFFFF8800; eight digits keep their own alpha.
        return hex.length() == 6 ? 0xFF000000 | value : value;
    }
}
