/*
 * Carries the pay screen's five navigation arguments in one map keyed by their bundle keys.
 * Product name, description and type are required and non-null, while price and id are optional
 * and default to -1. fromBundle reads and checks a Bundle into a new instance, the getters cast
 * values back out of the map, and toBundle writes them into a fresh Bundle under the same keys.
 * The Builder fills its own map through null-checked setters and copies it into a new instance on
 * build. equals, hashCode and toString all go through the five getters.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.api.type.ProductType;

import java.io.Serializable;
import java.util.HashMap;

public class PayFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to value. Each getter casts its entry back to the type put under that
   * key, so only values of that type may be stored under each key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which fills the map itself.
   */
  @SuppressWarnings("unchecked")
  private PayFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setters do not change an instance that was already built.
   */
  @SuppressWarnings("unchecked")
  private PayFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PayFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PayFragmentArgs __result = new PayFragmentArgs();
    // Sets the class loader the Bundle uses to unmarshal Parcelable or Serializable values, which
    // the product_type read relies on.
    bundle.setClassLoader(PayFragmentArgs.class.getClassLoader());
    // A key holding null is rejected separately from a missing key. Both throw
    // IllegalArgumentException, so fromBundle never returns without a name, description and type.
    if (bundle.containsKey("product_name")) {
      String productName;
      productName = bundle.getString("product_name");
      if (productName == null) {
        throw new IllegalArgumentException("Argument \"product_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("product_name", productName);
    } else {
      throw new IllegalArgumentException("Required argument \"product_name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("product_desc")) {
      String productDesc;
      productDesc = bundle.getString("product_desc");
      if (productDesc == null) {
        throw new IllegalArgumentException("Argument \"product_desc\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("product_desc", productDesc);
    } else {
      throw new IllegalArgumentException("Required argument \"product_desc\" is missing and does not have an android:defaultValue");
    }
    // getInt is reached only when the key exists. Without the key, the price is stored as -1
    // rather than left out, so every instance from fromBundle holds a price.
    if (bundle.containsKey("product_price")) {
      int productPrice;
      productPrice = bundle.getInt("product_price");
      __result.arguments.put("product_price", productPrice);
    } else {
      __result.arguments.put("product_price", -1);
    }
    if (bundle.containsKey("product_type")) {
      ProductType productType;
      // The type check guards the cast from the untyped bundle.get. If ProductType implements
      // neither interface, the read throws UnsupportedOperationException instead.
      if (Parcelable.class.isAssignableFrom(ProductType.class) || Serializable.class.isAssignableFrom(ProductType.class)) {
        productType = (ProductType) bundle.get("product_type");
      } else {
        throw new UnsupportedOperationException(ProductType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (productType == null) {
        throw new IllegalArgumentException("Argument \"product_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("product_type", productType);
    } else {
      throw new IllegalArgumentException("Required argument \"product_type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("product_id")) {
      int productId;
      productId = bundle.getInt("product_id");
      __result.arguments.put("product_id", productId);
    } else {
      __result.arguments.put("product_id", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProductName() {
    return (String) arguments.get("product_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getProductDesc() {
    return (String) arguments.get("product_desc");
  }

  @SuppressWarnings("unchecked")
  public int getProductPrice() {
    // The cast from Object to int unboxes the stored Integer.
    return (int) arguments.get("product_price");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ProductType getProductType() {
    return (ProductType) arguments.get("product_type");
  }

  @SuppressWarnings("unchecked")
  public int getProductId() {
    return (int) arguments.get("product_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Mirrors fromBundle. Name, description and type are written only when present, while price
    // and id are always written, as -1 when absent. For args holding all three required entries,
    // fromBundle of the result gives back the same name, description, price and id.
    Bundle __result = new Bundle();
    if (arguments.containsKey("product_name")) {
      String productName = (String) arguments.get("product_name");
      __result.putString("product_name", productName);
    }
    if (arguments.containsKey("product_desc")) {
      String productDesc = (String) arguments.get("product_desc");
      __result.putString("product_desc", productDesc);
    }
    if (arguments.containsKey("product_price")) {
      int productPrice = (int) arguments.get("product_price");
      __result.putInt("product_price", productPrice);
    } else {
      __result.putInt("product_price", -1);
    }
    if (arguments.containsKey("product_type")) {
      ProductType productType = (ProductType) arguments.get("product_type");
      // Parcelable is tried first; Serializable is used only when ProductType is not Parcelable.
      if (Parcelable.class.isAssignableFrom(ProductType.class) || productType == null) {
        __result.putParcelable("product_type", (Parcelable) Parcelable.class.cast(productType));
      } else if (Serializable.class.isAssignableFrom(ProductType.class)) {
        __result.putSerializable("product_type", (Serializable) Serializable.class.cast(productType));
      } else {
        throw new UnsupportedOperationException(ProductType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("product_id")) {
      int productId = (int) arguments.get("product_id");
      __result.putInt("product_id", productId);
    } else {
      __result.putInt("product_id", -1);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Compares each key's presence before its value, so an instance lacking a key never equals one
    // that holds it.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PayFragmentArgs that = (PayFragmentArgs) object;
    if (arguments.containsKey("product_name") != that.arguments.containsKey("product_name")) {
      return false;
    }
    // Null-aware comparison, in which two nulls count as equal.
    if (getProductName() != null ? !getProductName().equals(that.getProductName()) : that.getProductName() != null) {
      return false;
    }
    if (arguments.containsKey("product_desc") != that.arguments.containsKey("product_desc")) {
      return false;
    }
    if (getProductDesc() != null ? !getProductDesc().equals(that.getProductDesc()) : that.getProductDesc() != null) {
      return false;
    }
    if (arguments.containsKey("product_price") != that.arguments.containsKey("product_price")) {
      return false;
    }
    if (getProductPrice() != that.getProductPrice()) {
      return false;
    }
    if (arguments.containsKey("product_type") != that.arguments.containsKey("product_type")) {
      return false;
    }
    if (getProductType() != null ? !getProductType().equals(that.getProductType()) : that.getProductType() != null) {
      return false;
    }
    if (arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
      return false;
    }
    if (getProductId() != that.getProductId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five values in getter order with the multiplier 31, where a null string or type
    // adds 0. For example, starting from 1, a name with hash 97 gives 31 + 97 = 128 after the
    // first step. equals compares the same five values, so equal instances get the same hash.
    int result = 1;
    result = 31 * result + (getProductName() != null ? getProductName().hashCode() : 0);
    result = 31 * result + (getProductDesc() != null ? getProductDesc().hashCode() : 0);
    result = 31 * result + getProductPrice();
    result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
    result = 31 * result + getProductId();
    return result;
  }

  @Override
  public String toString() {
    return "PayFragmentArgs{"
        + "productName=" + getProductName()
        + ", productDesc=" + getProductDesc()
        + ", productPrice=" + getProductPrice()
        + ", productType=" + getProductType()
        + ", productId=" + getProductId()
        + "}";
  }

  /**
   * Mutable companion for building instances. It keeps its own map, and build copies that map into
   * a new PayFragmentArgs, so one Builder can produce several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this Builder leave the original unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(PayFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes the three required values up front and rejects null for each one. Price and id are put
     * only by their setters.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String productName, @NonNull String productDesc,
        @NonNull ProductType productType) {
      if (productName == null) {
        throw new IllegalArgumentException("Argument \"product_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_name", productName);
      if (productDesc == null) {
        throw new IllegalArgumentException("Argument \"product_desc\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_desc", productDesc);
      if (productType == null) {
        throw new IllegalArgumentException("Argument \"product_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_type", productType);
    }

    @NonNull
    public PayFragmentArgs build() {
      PayFragmentArgs result = new PayFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PayFragmentArgs.Builder setProductName(@NonNull String productName) {
      if (productName == null) {
        throw new IllegalArgumentException("Argument \"product_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_name", productName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PayFragmentArgs.Builder setProductDesc(@NonNull String productDesc) {
      if (productDesc == null) {
        throw new IllegalArgumentException("Argument \"product_desc\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_desc", productDesc);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PayFragmentArgs.Builder setProductPrice(int productPrice) {
      // No range check is made: any int, including -1 or another negative, is stored as given.
      this.arguments.put("product_price", productPrice);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PayFragmentArgs.Builder setProductType(@NonNull ProductType productType) {
      if (productType == null) {
        throw new IllegalArgumentException("Argument \"product_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_type", productType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PayFragmentArgs.Builder setProductId(int productId) {
      this.arguments.put("product_id", productId);
      return this;
    }

    /**
     * Reads from this Builder's own map, so it reflects the setters called so far.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getProductName() {
      return (String) arguments.get("product_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProductDesc() {
      return (String) arguments.get("product_desc");
    }

    @SuppressWarnings("unchecked")
    public int getProductPrice() {
      return (int) arguments.get("product_price");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductType getProductType() {
      return (ProductType) arguments.get("product_type");
    }

    @SuppressWarnings("unchecked")
    public int getProductId() {
      return (int) arguments.get("product_id");
    }
  }
}
