package melvalin.android.network.adapter;

import com.google.gson.TypeAdapterFactory;

/**
 * The app's Gson type adapter factory; the implementation is AutoValueGson_GsonTypeAdapterFactory.
 */
public abstract class GsonTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        // The generated class gathers the typeAdapter methods of AutoValue types such as Session.
        return new AutoValueGson_GsonTypeAdapterFactory();
    }
}
