/*
 * Gives Gson type adapters for a fixed set of request, response and domain classes. create
 * compares the requested raw type against each class in turn and returns that class's static
 * typeAdapter(gson). Because the check uses isAssignableFrom, subclasses of a listed class match
 * too, and the first match wins.
 */
package melvalin.android.network.adapter;

import melvalin.android.api.request.RegisterDeviceRequest;
import melvalin.android.api.response.BrandJson;
import melvalin.android.api.response.GeofenceJson;
import melvalin.android.api.response.MenuItemJson;
import melvalin.android.api.response.ProductJson;
import melvalin.android.model.domain.AccountDetail;
import melvalin.android.model.domain.Address;
import melvalin.android.model.domain.Geofence;
import melvalin.android.model.domain.Geopoint;
import melvalin.android.model.domain.Session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_GsonTypeAdapterFactory extends GsonTypeAdapterFactory {

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // The casts are unchecked because only the raw class is compared, so any generic parameters of
    // the requested type are ignored.
    Class<T> rawType = (Class<T>) typeToken.getRawType();
    if (Address.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) Address.typeAdapter(gson);
    if (Geopoint.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) Geopoint.typeAdapter(gson);
    if (AccountDetail.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) AccountDetail.typeAdapter(gson);
    if (Geofence.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) Geofence.typeAdapter(gson);
    if (Session.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) Session.typeAdapter(gson);
    if (GeofenceJson.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) GeofenceJson.typeAdapter(gson);
    if (BrandJson.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) BrandJson.typeAdapter(gson);
    if (MenuItemJson.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) MenuItemJson.typeAdapter(gson);
    if (ProductJson.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) ProductJson.typeAdapter(gson);
    if (RegisterDeviceRequest.class.isAssignableFrom(rawType))
      return (TypeAdapter<T>) RegisterDeviceRequest.typeAdapter(gson);
    // Returning null tells Gson that this factory does not handle the type, so Gson goes on to its
    // other registered factories.
    return null;
  }
}
