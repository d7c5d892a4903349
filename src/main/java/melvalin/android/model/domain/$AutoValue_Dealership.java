/*
 * Holds a dealership's contact details and four alternate emails, its address, web settings, two
 * offer colors, navigation labels and left and right menus, background images, an API key, brand
 * and product lists, and two messages with their show flags. The constructor null-checks each
 * object argument in declaration order and stores it as given; getters hand back the stored
 * values, and equals, hashCode and toString cover all twenty-five properties. The nested Builder
 * takes values in any order and calls AutoValue_Dealership only once build finds none unset.
 */
package melvalin.android.model.domain;

import java.util.List;

/**
 * Immutable dealership record of twenty-five required properties; no object property may be null,
 * though empty strings and empty lists pass.
 */
abstract class $AutoValue_Dealership extends Dealership {

  /**
   * Every field is final and assigned once in the constructor, so nothing is reassigned after
   * build; only the lists can change, through references that callers still hold.
   */
  private final String name;
  private final String phone;
  private final String primaryEmail;
  private final String altEmail1;
  private final String altEmail2;
  private final String altEmail3;
  private final String altEmail4;
  /**
   * Held as the interface type, so equality and hashing of the whole record depend on the IAddress
   * implementation passed in.
   */
  private final IAddress address;
  private final String domainName;
  private final String webProvider;
  /**
   * Primitive ints with no range rule; 0 or a negative value is stored like any other.
   */
  private final int offerBackgroundColor;
  private final int offerBannerColor;
  private final String leftNavLabel;
  private final String rightNavLabel;
  private final String backgroundImageUrl;
  private final String backgroundImageLogoUrl;
  private final String flurryApiKey;
  /**
   * The four lists are stored as passed, with no copy made here.
   */
  private final List<IBrand> brands;
  private final List<IProduct> products;
  private final List<IMenuItem> leftMenuItems;
  private final List<IMenuItem> rightMenuItems;
  private final String dealershipMessage;
  private final String competitorMessage;
  /**
   * Primitive flags, so the constructor has nothing to check for them.
   */
  private final boolean showDealershipMessage;
  private final boolean showCompetitorMessage;

  /**
   * Package-private; build reaches it through AutoValue_Dealership. Parameters follow field order,
   * and the Builder's boxed colors and flags are unboxed at that call.
   */
  $AutoValue_Dealership(
      String name,
      String phone,
      String primaryEmail,
      String altEmail1,
      String altEmail2,
      String altEmail3,
      String altEmail4,
      IAddress address,
      String domainName,
      String webProvider,
      int offerBackgroundColor,
      int offerBannerColor,
      String leftNavLabel,
      String rightNavLabel,
      String backgroundImageUrl,
      String backgroundImageLogoUrl,
      String flurryApiKey,
      List<IBrand> brands,
      List<IProduct> products,
      List<IMenuItem> leftMenuItems,
      List<IMenuItem> rightMenuItems,
      String dealershipMessage,
      String competitorMessage,
      boolean showDealershipMessage,
      boolean showCompetitorMessage) {
    // Checks fail fast in declaration order, so several nulls report only the first, e.g. a null
    // name and a null phone throw "Null name"; build instead lists them all.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    if (primaryEmail == null) {
      throw new NullPointerException("Null primaryEmail");
    }
    this.primaryEmail = primaryEmail;
    // All four alternate emails are required as well, so a dealership with fewer addresses must
    // still supply a non-null string for each slot.
    if (altEmail1 == null) {
      throw new NullPointerException("Null altEmail1");
    }
    this.altEmail1 = altEmail1;
    if (altEmail2 == null) {
      throw new NullPointerException("Null altEmail2");
    }
    this.altEmail2 = altEmail2;
    if (altEmail3 == null) {
      throw new NullPointerException("Null altEmail3");
    }
    this.altEmail3 = altEmail3;
    if (altEmail4 == null) {
      throw new NullPointerException("Null altEmail4");
    }
    this.altEmail4 = altEmail4;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    if (domainName == null) {
      throw new NullPointerException("Null domainName");
    }
    this.domainName = domainName;
    if (webProvider == null) {
      throw new NullPointerException("Null webProvider");
    }
    this.webProvider = webProvider;
    // No check for the two colors: an int cannot be null, so any value passes.
    this.offerBackgroundColor = offerBackgroundColor;
    this.offerBannerColor = offerBannerColor;
    if (leftNavLabel == null) {
      throw new NullPointerException("Null leftNavLabel");
    }
    this.leftNavLabel = leftNavLabel;
    if (rightNavLabel == null) {
      throw new NullPointerException("Null rightNavLabel");
    }
    this.rightNavLabel = rightNavLabel;
    if (backgroundImageUrl == null) {
      throw new NullPointerException("Null backgroundImageUrl");
    }
    this.backgroundImageUrl = backgroundImageUrl;
    if (backgroundImageLogoUrl == null) {
      throw new NullPointerException("Null backgroundImageLogoUrl");
    }
    this.backgroundImageLogoUrl = backgroundImageLogoUrl;
    if (flurryApiKey == null) {
      throw new NullPointerException("Null flurryApiKey");
    }
    this.flurryApiKey = flurryApiKey;
    // Only the list reference is checked; a list holding null elements is accepted as it stands,
    // and List's own equals and hashCode then deal with those elements.
    if (brands == null) {
      throw new NullPointerException("Null brands");
    }
    this.brands = brands;
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    if (leftMenuItems == null) {
      throw new NullPointerException("Null leftMenuItems");
    }
    this.leftMenuItems = leftMenuItems;
    if (rightMenuItems == null) {
      throw new NullPointerException("Null rightMenuItems");
    }
    this.rightMenuItems = rightMenuItems;
    if (dealershipMessage == null) {
      throw new NullPointerException("Null dealershipMessage");
    }
    this.dealershipMessage = dealershipMessage;
    if (competitorMessage == null) {
      throw new NullPointerException("Null competitorMessage");
    }
    this.competitorMessage = competitorMessage;
    // The flags are stored independently of the messages; no rule here links a flag to its
    // message's content.
    this.showDealershipMessage = showDealershipMessage;
    this.showCompetitorMessage = showCompetitorMessage;
  }

  /**
   * Getters return the stored reference or value as it is, with no copying, defaults or
   * conversion.
   */
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPhone() {
    return phone;
  }

  @Override
  public String getPrimaryEmail() {
    return primaryEmail;
  }

  @Override
  public String getAltEmail1() {
    return altEmail1;
  }

  @Override
  public String getAltEmail2() {
    return altEmail2;
  }

  @Override
  public String getAltEmail3() {
    return altEmail3;
  }

  @Override
  public String getAltEmail4() {
    return altEmail4;
  }

  @Override
  public IAddress getAddress() {
    return address;
  }

  @Override
  public String getDomainName() {
    return domainName;
  }

  @Override
  public String getWebProvider() {
    return webProvider;
  }

  /**
   * Returns the stored int unchanged; nothing here treats or checks it as a color.
   */
  @Override
  public int getOfferBackgroundColor() {
    return offerBackgroundColor;
  }

  @Override
  public int getOfferBannerColor() {
    return offerBannerColor;
  }

  @Override
  public String getLeftNavLabel() {
    return leftNavLabel;
  }

  @Override
  public String getRightNavLabel() {
    return rightNavLabel;
  }

  @Override
  public String getBackgroundImageUrl() {
    return backgroundImageUrl;
  }

  @Override
  public String getBackgroundImageLogoUrl() {
    return backgroundImageLogoUrl;
  }

  @Override
  public String getFlurryApiKey() {
    return flurryApiKey;
  }

  /**
   * Hands out the same list object the record holds, so a change made through it also changes this
   * record's equals and hashCode results.
   */
  @Override
  public List<IBrand> getBrands() {
    return brands;
  }

  @Override
  public List<IProduct> getProducts() {
    return products;
  }

  /**
   * Left and right menus are separate lists; nothing stops one item appearing in both.
   */
  @Override
  public List<IMenuItem> getLeftMenuItems() {
    return leftMenuItems;
  }

  @Override
  public List<IMenuItem> getRightMenuItems() {
    return rightMenuItems;
  }

  /**
   * Returns the message whatever the show flag says; the getter does not consult it.
   */
  @Override
  public String getDealershipMessage() {
    return dealershipMessage;
  }

  @Override
  public String getCompetitorMessage() {
    return competitorMessage;
  }

  @Override
  public boolean isShowDealershipMessage() {
    return showDealershipMessage;
  }

  @Override
  public boolean isShowCompetitorMessage() {
    return showCompetitorMessage;
  }

  @Override
  public String toString() {
    // All twenty-five properties in declaration order; the lists and the address print through
    // their own toString, so a long product list makes a long string.
    return "Dealership{"
        + "name=" + name + ", "
        + "phone=" + phone + ", "
        + "primaryEmail=" + primaryEmail + ", "
        + "altEmail1=" + altEmail1 + ", "
        + "altEmail2=" + altEmail2 + ", "
        + "altEmail3=" + altEmail3 + ", "
        + "altEmail4=" + altEmail4 + ", "
        + "address=" + address + ", "
        + "domainName=" + domainName + ", "
        + "webProvider=" + webProvider + ", "
        + "offerBackgroundColor=" + offerBackgroundColor + ", "
        + "offerBannerColor=" + offerBannerColor + ", "
        + "leftNavLabel=" + leftNavLabel + ", "
        + "rightNavLabel=" + rightNavLabel + ", "
        + "backgroundImageUrl=" + backgroundImageUrl + ", "
        + "backgroundImageLogoUrl=" + backgroundImageLogoUrl + ", "
        + "flurryApiKey=" + flurryApiKey + ", "
        + "brands=" + brands + ", "
        + "products=" + products + ", "
        + "leftMenuItems=" + leftMenuItems + ", "
        + "rightMenuItems=" + rightMenuItems + ", "
        + "dealershipMessage=" + dealershipMessage + ", "
        + "competitorMessage=" + competitorMessage + ", "
        + "showDealershipMessage=" + showDealershipMessage + ", "
        + "showCompetitorMessage=" + showCompetitorMessage
        + "}";
  }

  /**
   * Field-by-field comparison through getters against any Dealership; the address and the list
   * elements compare by their own equals.
   */
  @Override
  public boolean equals(Object o) {
    // Identity short-circuit skips the field walk when a record is compared with itself.
    if (o == this) {
      return true;
    }
    // Any Dealership implementation qualifies, not only this class; the other side is read through
    // its getters, so an implementation with different fields can still compare equal.
    if (o instanceof Dealership) {
      Dealership that = (Dealership) o;
      // && stops at the first mismatch, so a differing name ends the comparison before any list is
      // walked; ints and booleans compare with ==.
      return (this.name.equals(that.getName()))
           && (this.phone.equals(that.getPhone()))
           && (this.primaryEmail.equals(that.getPrimaryEmail()))
           && (this.altEmail1.equals(that.getAltEmail1()))
           && (this.altEmail2.equals(that.getAltEmail2()))
           && (this.altEmail3.equals(that.getAltEmail3()))
           && (this.altEmail4.equals(that.getAltEmail4()))
           && (this.address.equals(that.getAddress()))
           && (this.domainName.equals(that.getDomainName()))
           && (this.webProvider.equals(that.getWebProvider()))
           && (this.offerBackgroundColor == that.getOfferBackgroundColor())
           && (this.offerBannerColor == that.getOfferBannerColor())
           && (this.leftNavLabel.equals(that.getLeftNavLabel()))
           && (this.rightNavLabel.equals(that.getRightNavLabel()))
           && (this.backgroundImageUrl.equals(that.getBackgroundImageUrl()))
           && (this.backgroundImageLogoUrl.equals(that.getBackgroundImageLogoUrl()))
           && (this.flurryApiKey.equals(that.getFlurryApiKey()))
           && (this.brands.equals(that.getBrands()))
           && (this.products.equals(that.getProducts()))
           && (this.leftMenuItems.equals(that.getLeftMenuItems()))
           && (this.rightMenuItems.equals(that.getRightMenuItems()))
           && (this.dealershipMessage.equals(that.getDealershipMessage()))
           && (this.competitorMessage.equals(that.getCompetitorMessage()))
           && (this.showDealershipMessage == that.isShowDealershipMessage())
           && (this.showCompetitorMessage == that.isShowCompetitorMessage());
    }
    // Null and every object that is not a Dealership end here, since instanceof fails for null.
    return false;
  }

  /**
   * Same multiply-by-1000003-then-xor scheme over equals' field order; booleans fold in as 1231
   * or 1237, as Boolean.hashCode does.
   */
  @Override
  public int hashCode() {
    // Worked start: h = 1, then 1000003, then for name "A" (hash 65) 1000003 ^ 65 = 999938 before
    // phone is folded in; later products overflow and wrap silently.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.phone.hashCode();
    h *= 1000003;
    h ^= this.primaryEmail.hashCode();
    h *= 1000003;
    h ^= this.altEmail1.hashCode();
    h *= 1000003;
    h ^= this.altEmail2.hashCode();
    h *= 1000003;
    h ^= this.altEmail3.hashCode();
    h *= 1000003;
    h ^= this.altEmail4.hashCode();
    h *= 1000003;
    h ^= this.address.hashCode();
    h *= 1000003;
    h ^= this.domainName.hashCode();
    h *= 1000003;
    h ^= this.webProvider.hashCode();
    h *= 1000003;
    // The colors fold in as their own int values, the same as Integer.hashCode would give.
    h ^= this.offerBackgroundColor;
    h *= 1000003;
    h ^= this.offerBannerColor;
    h *= 1000003;
    h ^= this.leftNavLabel.hashCode();
    h *= 1000003;
    h ^= this.rightNavLabel.hashCode();
    h *= 1000003;
    h ^= this.backgroundImageUrl.hashCode();
    h *= 1000003;
    h ^= this.backgroundImageLogoUrl.hashCode();
    h *= 1000003;
    h ^= this.flurryApiKey.hashCode();
    h *= 1000003;
    // List hashes visit every element, so the cost grows with the sizes of brands, products and
    // both menus.
    h ^= this.brands.hashCode();
    h *= 1000003;
    h ^= this.products.hashCode();
    h *= 1000003;
    h ^= this.leftMenuItems.hashCode();
    h *= 1000003;
    h ^= this.rightMenuItems.hashCode();
    h *= 1000003;
    h ^= this.dealershipMessage.hashCode();
    h *= 1000003;
    h ^= this.competitorMessage.hashCode();
    h *= 1000003;
    h ^= this.showDealershipMessage ? 1231 : 1237;
    h *= 1000003;
    h ^= this.showCompetitorMessage ? 1231 : 1237;
    // Two equal records of this class hash alike, because hashCode folds exactly the fields equals
    // compares.
    return h;
  }

  /**
   * Mutable builder; setters store whatever they receive, including null, and validation waits for
   * build. The int and boolean properties are boxed so build can tell unset from 0 or false.
   */
  static final class Builder extends Dealership.Builder {
    /**
     * Plain references, null until set; build treats null as unset, so explicitly setting null is
     * the same as never setting it.
     */
    private String name;
    private String phone;
    private String primaryEmail;
    private String altEmail1;
    private String altEmail2;
    private String altEmail3;
    private String altEmail4;
    private IAddress address;
    private String domainName;
    private String webProvider;
    /**
     * Null until the setter runs; build passes them to the constructor's int parameters, where
     * unboxing is safe only because build has checked them first.
     */
    private Integer offerBackgroundColor;
    private Integer offerBannerColor;
    private String leftNavLabel;
    private String rightNavLabel;
    private String backgroundImageUrl;
    private String backgroundImageLogoUrl;
    private String flurryApiKey;
    private List<IBrand> brands;
    private List<IProduct> products;
    private List<IMenuItem> leftMenuItems;
    private List<IMenuItem> rightMenuItems;
    private String dealershipMessage;
    private String competitorMessage;
    private Boolean showDealershipMessage;
    private Boolean showCompetitorMessage;
    /**
     * Package-private; a fresh Builder has every property unset, so calling build at once lists
     * all twenty-five names.
     */
    Builder() {
    }
    /**
     * Each setter overwrites any earlier value and returns this for chaining; calling one twice
     * keeps the last value.
     */
    @Override
    public Dealership.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Dealership.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public Dealership.Builder primaryEmail(String primaryEmail) {
      this.primaryEmail = primaryEmail;
      return this;
    }
    @Override
    public Dealership.Builder altEmail1(String altEmail1) {
      this.altEmail1 = altEmail1;
      return this;
    }
    @Override
    public Dealership.Builder altEmail2(String altEmail2) {
      this.altEmail2 = altEmail2;
      return this;
    }
    @Override
    public Dealership.Builder altEmail3(String altEmail3) {
      this.altEmail3 = altEmail3;
      return this;
    }
    @Override
    public Dealership.Builder altEmail4(String altEmail4) {
      this.altEmail4 = altEmail4;
      return this;
    }
    @Override
    public Dealership.Builder address(IAddress address) {
      // Takes the address object itself, which the built record then shares.
      this.address = address;
      return this;
    }
    @Override
    public Dealership.Builder domainName(String domainName) {
      this.domainName = domainName;
      return this;
    }
    @Override
    public Dealership.Builder webProvider(String webProvider) {
      this.webProvider = webProvider;
      return this;
    }
    @Override
    public Dealership.Builder offerBackgroundColor(int offerBackgroundColor) {
      // Autoboxes the int, so after this call the color counts as set even when it is 0.
      this.offerBackgroundColor = offerBackgroundColor;
      return this;
    }
    @Override
    public Dealership.Builder offerBannerColor(int offerBannerColor) {
      this.offerBannerColor = offerBannerColor;
      return this;
    }
    @Override
    public Dealership.Builder leftNavLabel(String leftNavLabel) {
      this.leftNavLabel = leftNavLabel;
      return this;
    }
    @Override
    public Dealership.Builder rightNavLabel(String rightNavLabel) {
      this.rightNavLabel = rightNavLabel;
      return this;
    }
    @Override
    public Dealership.Builder backgroundImageUrl(String backgroundImageUrl) {
      this.backgroundImageUrl = backgroundImageUrl;
      return this;
    }
    @Override
    public Dealership.Builder backgroundImageLogoUrl(String backgroundImageLogoUrl) {
      this.backgroundImageLogoUrl = backgroundImageLogoUrl;
      return this;
    }
    @Override
    public Dealership.Builder flurryApiKey(String flurryApiKey) {
      // The key is taken as it is; build checks only that it was set, not its form.
      this.flurryApiKey = flurryApiKey;
      return this;
    }
    @Override
    public Dealership.Builder brands(List<IBrand> brands) {
      // Keeps the caller's list reference, which the built record then shares.
      this.brands = brands;
      return this;
    }
    @Override
    public Dealership.Builder products(List<IProduct> products) {
      this.products = products;
      return this;
    }
    @Override
    public Dealership.Builder leftMenuItems(List<IMenuItem> leftMenuItems) {
      this.leftMenuItems = leftMenuItems;
      return this;
    }
    @Override
    public Dealership.Builder rightMenuItems(List<IMenuItem> rightMenuItems) {
      this.rightMenuItems = rightMenuItems;
      return this;
    }
    @Override
    public Dealership.Builder dealershipMessage(String dealershipMessage) {
      // Message text is stored unchanged; the matching show flag is set through its own setter.
      this.dealershipMessage = dealershipMessage;
      return this;
    }
    @Override
    public Dealership.Builder competitorMessage(String competitorMessage) {
      this.competitorMessage = competitorMessage;
      return this;
    }
    @Override
    public Dealership.Builder showDealershipMessage(boolean showDealershipMessage) {
      // Autoboxes the flag, so false counts as set; only a setter never called leaves it missing.
      this.showDealershipMessage = showDealershipMessage;
      return this;
    }
    @Override
    public Dealership.Builder showCompetitorMessage(boolean showCompetitorMessage) {
      this.showCompetitorMessage = showCompetitorMessage;
      return this;
    }
    /**
     * Collects every unset property rather than failing on the first, e.g. unset phone and
     * address give "Missing required properties: phone address".
     */
    @Override
    public Dealership build() {
      // Stays empty only when every property is set, which is the only case that reaches the
      // constructor.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.primaryEmail == null) {
        missing += " primaryEmail";
      }
      if (this.altEmail1 == null) {
        missing += " altEmail1";
      }
      if (this.altEmail2 == null) {
        missing += " altEmail2";
      }
      if (this.altEmail3 == null) {
        missing += " altEmail3";
      }
      if (this.altEmail4 == null) {
        missing += " altEmail4";
      }
      if (this.address == null) {
        missing += " address";
      }
      if (this.domainName == null) {
        missing += " domainName";
      }
      if (this.webProvider == null) {
        missing += " webProvider";
      }
      // Checks on the boxed colors: 0 passes, since only null means unset.
      if (this.offerBackgroundColor == null) {
        missing += " offerBackgroundColor";
      }
      if (this.offerBannerColor == null) {
        missing += " offerBannerColor";
      }
      if (this.leftNavLabel == null) {
        missing += " leftNavLabel";
      }
      if (this.rightNavLabel == null) {
        missing += " rightNavLabel";
      }
      if (this.backgroundImageUrl == null) {
        missing += " backgroundImageUrl";
      }
      if (this.backgroundImageLogoUrl == null) {
        missing += " backgroundImageLogoUrl";
      }
      if (this.flurryApiKey == null) {
        missing += " flurryApiKey";
      }
      if (this.brands == null) {
        missing += " brands";
      }
      if (this.products == null) {
        missing += " products";
      }
      if (this.leftMenuItems == null) {
        missing += " leftMenuItems";
      }
      if (this.rightMenuItems == null) {
        missing += " rightMenuItems";
      }
      if (this.dealershipMessage == null) {
        missing += " dealershipMessage";
      }
      if (this.competitorMessage == null) {
        missing += " competitorMessage";
      }
      if (this.showDealershipMessage == null) {
        missing += " showDealershipMessage";
      }
      // The flags are checked last, so they close the message, e.g. only unset flags give "Missing
      // required properties: showDealershipMessage showCompetitorMessage".
      if (this.showCompetitorMessage == null) {
        missing += " showCompetitorMessage";
      }
      // A single missing property stops the build; no record is made from partial values.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // After the checks above, none of the constructor's null checks can fail here, and every
      // boxed color and flag is non-null when unboxed.
      return new AutoValue_Dealership(
          this.name,
          this.phone,
          this.primaryEmail,
          this.altEmail1,
          this.altEmail2,
          this.altEmail3,
          this.altEmail4,
          this.address,
          this.domainName,
          this.webProvider,
          this.offerBackgroundColor,
          this.offerBannerColor,
          this.leftNavLabel,
          this.rightNavLabel,
          this.backgroundImageUrl,
          this.backgroundImageLogoUrl,
          this.flurryApiKey,
          this.brands,
          this.products,
          this.leftMenuItems,
          this.rightMenuItems,
          this.dealershipMessage,
          this.competitorMessage,
          this.showDealershipMessage,
          this.showCompetitorMessage);
    }
  }

}
