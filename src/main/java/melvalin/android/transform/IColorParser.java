package melvalin.android.transform;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

/**
 * A result of 0 doubles as transparent black, so a genuine "#00000000" cannot be told apart from a
 * failure.
 */
public interface IColorParser {
    /**
     * @return the packed ARGB colour of a "#RRGGBB" or "#AARRGGBB" string ('#' optional), or 0
     * when the string is null or not such a colour
     */
    @ColorInt int parse(@Nullable String color);
}
