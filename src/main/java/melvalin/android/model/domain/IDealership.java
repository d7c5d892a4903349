/*
 * Defines the read-only view of a dealership: contact details, an address, branding colours and
 * images, navigation labels and menus, brands, products, and two messages, each with a flag for
 * showing it. Because it extends Parcelable, every implementation must also be parcelable.
 */
package melvalin.android.model.domain;

import android.os.Parcelable;
import android.support.annotation.ColorInt;

import java.util.List;

public interface IDealership extends Parcelable {
 String getName();
 String getPhone();
 String getPrimaryEmail();
 String getAltEmail1();
 String getAltEmail2();
 String getAltEmail3();
 String getAltEmail4();
 IAddress getAddress();
 String getDomainName();
 String getWebProvider();
 @ColorInt int getOfferBackgroundColor();
 @ColorInt int getOfferBannerColor();
 String getLeftNavLabel();
 String getRightNavLabel();
 String getBackgroundImageUrl();
 String getBackgroundImageLogoUrl();
 String getFlurryApiKey();
 List<IBrand> getBrands();
 List<IProduct> getProducts();
 List<IMenuItem> getLeftMenuItems();
 List<IMenuItem> getRightMenuItems();
 String getDealershipMessage();
 String getCompetitorMessage();
 boolean isShowDealershipMessage();
 boolean isShowCompetitorMessage();
}
