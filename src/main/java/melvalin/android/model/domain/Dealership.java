/*
 * Declares the public dealership value as an abstract class that combines IDealership's getters
 * with Parcelable. It adds an abstract Builder with one setter per property. builder() hands out
 * $AutoValue_Dealership.Builder, so callers chain setters and finish with build() without naming
 * the implementation classes.
 */
package melvalin.android.model.domain;

import android.os.Parcelable;
import android.support.annotation.ColorInt;

import java.util.List;

public abstract class Dealership implements IDealership, Parcelable {
 /**
  * Each setter returns the Builder for chaining, so properties can be set in any order before
  * build() is called.
  */
 public static abstract class Builder {
  public abstract Builder name(String name);
  public abstract Builder phone(String phone);
  public abstract Builder primaryEmail(String primaryEmail);
  public abstract Builder altEmail1(String altEmail1);
  public abstract Builder altEmail2(String altEmail2);
  public abstract Builder altEmail3(String altEmail3);
  public abstract Builder altEmail4(String altEmail4);
  public abstract Builder address(IAddress address);
  public abstract Builder domainName(String domainName);
  public abstract Builder webProvider(String webProvider);
  public abstract Builder offerBackgroundColor(@ColorInt int offerBackgroundColor);
  public abstract Builder offerBannerColor(@ColorInt int offerBannerColor);
  public abstract Builder leftNavLabel(String leftNavLabel);
  public abstract Builder rightNavLabel(String rightNavLabel);
  public abstract Builder backgroundImageUrl(String backgroundImageUrl);
  public abstract Builder backgroundImageLogoUrl(String backgroundImageLogoUrl);
  public abstract Builder flurryApiKey(String flurryApiKey);
  public abstract Builder brands(List<IBrand> brands);
  public abstract Builder products(List<IProduct> products);
  public abstract Builder leftMenuItems(List<IMenuItem> leftMenuItems);
  public abstract Builder rightMenuItems(List<IMenuItem> rightMenuItems);
  public abstract Builder dealershipMessage(String dealershipMessage);
  public abstract Builder competitorMessage(String competitorMessage);
  public abstract Builder showDealershipMessage(boolean showDealershipMessage);
  public abstract Builder showCompetitorMessage(boolean showCompetitorMessage);
  public abstract Dealership build();
 }

/**
 * Returns a fresh builder on every call, so separate callers never share builder state.
 */
public static Builder builder() {
 return new $AutoValue_Dealership.Builder();
}

}
