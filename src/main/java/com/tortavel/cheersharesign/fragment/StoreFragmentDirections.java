/*
 * Builds the navigation directions that leave the store screen: a payment action that carries
 * product arguments, an orders action with no arguments, and two graph-wide actions handed off to
 * NavGraphDirections. ActionFStoreToFPay keeps its arguments in a map keyed by the destination's
 * argument names. The static factory stores the three required values, and chained setters add the
 * optional price and id. getArguments then turns the map into a Bundle for the navigation library.
 * Equality checks which keys are present as well as their values, plus the action id.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.type.ProductType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor prevents instances.
 */
public class StoreFragmentDirections {
  private StoreFragmentDirections() {
  }

  /**
   * Name, description and type are required up front, and price and id are added by chaining
   * setters on the result. For example, actionFStoreToFPay(n, d, t).setProductId(7) produces a
   * Bundle with product_id 7 and product_price -1.
   */
  public static ActionFStoreToFPay actionFStoreToFPay(@NonNull String productName,
      @NonNull String productDesc, @NonNull ProductType productType) {
    return new ActionFStoreToFPay(productName, productDesc, productType);
  }

  @NonNull
  public static NavDirections actionFStoreToFOrders() {
    return new ActionOnlyNavDirections(R.id.action_fStore_to_fOrders);
  }

  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  public static class ActionFStoreToFPay implements NavDirections {
    /**
     * A missing key means the argument was never set. getArguments then writes a default for the
     * int arguments and leaves out the other arguments entirely.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The arguments are checked one at a time, so a null throws IllegalArgumentException and
     * nothing after it is stored.
     */
    private ActionFStoreToFPay(@NonNull String productName, @NonNull String productDesc,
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
    public ActionFStoreToFPay setProductName(@NonNull String productName) {
      if (productName == null) {
        throw new IllegalArgumentException("Argument \"product_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_name", productName);
      return this;
    }

    @NonNull
    public ActionFStoreToFPay setProductDesc(@NonNull String productDesc) {
      if (productDesc == null) {
        throw new IllegalArgumentException("Argument \"product_desc\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_desc", productDesc);
      return this;
    }

    @NonNull
    public ActionFStoreToFPay setProductPrice(int productPrice) {
      this.arguments.put("product_price", productPrice);
      return this;
    }

    @NonNull
    public ActionFStoreToFPay setProductType(@NonNull ProductType productType) {
      if (productType == null) {
        throw new IllegalArgumentException("Argument \"product_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_type", productType);
      return this;
    }

    @NonNull
    public ActionFStoreToFPay setProductId(int productId) {
      // Same as the price setter: no null check, and the last call wins.
      this.arguments.put("product_id", productId);
      return this;
    }

    /**
     * Copies each map entry into the Bundle under the same key. Strings and ints are copied
     * directly. product_price and product_id become -1 when unset, while an unset name,
     * description or type is simply absent.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
        // Chooses the Bundle storage from the interfaces ProductType declares: Parcelable first,
        // then Serializable, which every enum satisfies. A type with neither interface throws
        // here, at navigation time. The null test cannot pass, because the constructor and setter
        // refuse null.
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

    /**
     * Two actions match only if each key is present in both or missing in both, the present values
     * are equal, and the action ids agree. The presence checks stop a set value from matching an
     * unset one.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFStoreToFPay that = (ActionFStoreToFPay) object;
      if (arguments.containsKey("product_name") != that.arguments.containsKey("product_name")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProductName() != null ? getProductName().hashCode() : 0);
      result = 31 * result + (getProductDesc() != null ? getProductDesc().hashCode() : 0);
      result = 31 * result + getProductPrice();
      result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
      result = 31 * result + getProductId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFStoreToFPay(actionId=" + getActionId() + "){"
          + "productName=" + getProductName()
          + ", productDesc=" + getProductDesc()
          + ", productPrice=" + getProductPrice()
          + ", productType=" + getProductType()
          + ", productId=" + getProductId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_fStore_to_fPay;
    }
  }
}
