/*
 * Builds the navigation requests that leave the main document editor screen, each carrying the
 * document being edited to another editor or picker screen. Static factories create one request
 * object per route; the caller may chain setters to add optional page numbers or a follow-up
 * choice, then hands the object to a navigation controller, which reads getActionId to pick the
 * route and getArguments to build the Bundle given to the target screen. Each request keeps its
 * values in a private map keyed by argument name, and getArguments copies them into the Bundle,
 * filling defaults for optional values that were never set.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for static factory methods only; each factory returns a fresh request object, so two
 * callers never share or overwrite each other's argument maps.
 */
public class DocMainEditorFragmentDirections {
  /**
   * The private constructor keeps the holder from being instantiated, since all its members are
   * static.
   */
  private DocMainEditorFragmentDirections() {
  }

  /**
   * Takes the required document and returns a request for the text editor route; a null document
   * throws IllegalArgumentException from the request's constructor, not from here.
   */
  public static ActionFDocMainEditorToFDocTextEditor actionFDocMainEditorToFDocTextEditor(
      @NonNull DocObject docObject) {
    return new ActionFDocMainEditorToFDocTextEditor(docObject);
  }

  /**
   * Returns a movable image editor request whose page defaults to 0 in the Bundle until
   * setCurrentPage is chained on the result.
   */
  public static ActionFDocMainEditorToFDocMovableImageEditor actionFDocMainEditorToFDocMovableImageEditor(
      @NonNull DocObject docObject) {
    return new ActionFDocMainEditorToFDocMovableImageEditor(docObject);
  }

  /**
   * Delegates to NavGraphDirections so this screen exposes the graph-wide sign-in route under the
   * same factory style as its own routes; nothing is added or changed here.
   */
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  /**
   * Same pass-through as actionGlobalFSignIn, but for the graph-wide document list route.
   */
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  /**
   * Returns a signature screen request; the current page is optional and is written as 0 when
   * never set.
   */
  public static ActionFDocMainEditorToFDocSignature actionFDocMainEditorToFDocSignature(
      @NonNull DocObject docObject) {
    return new ActionFDocMainEditorToFDocSignature(docObject);
  }

  /**
   * Returns a seal position editor request; like the signature route it carries the document plus
   * an optional page that defaults to 0.
   */
  public static ActionFDocMainEditorToFDocSealPositionEditor actionFDocMainEditorToFDocSealPositionEditor(
      @NonNull DocObject docObject) {
    return new ActionFDocMainEditorToFDocSealPositionEditor(docObject);
  }

  /**
   * Returns a seal picker request, the only route here with four arguments; next, current_page and
   * total_page can be chained on before navigating.
   */
  public static ActionFDocMainEditorToFDocSelectSeal actionFDocMainEditorToFDocSelectSeal(
      @NonNull DocObject docObject) {
    return new ActionFDocMainEditorToFDocSelectSeal(docObject);
  }

  /**
   * Returns an across-seal position editor request whose total page count defaults to 1, unlike
   * the seal picker's 0.
   */
  public static ActionFDocMainEditorToFDocAcrossSealPositionEditor actionFDocMainEditorToFDocAcrossSealPositionEditor(
      @NonNull DocObject docObject) {
    return new ActionFDocMainEditorToFDocAcrossSealPositionEditor(docObject);
  }

  /**
   * Returns a header screen request that carries only the document.
   */
  public static ActionFDocMainEditorToFDocHeader actionFDocMainEditorToFDocHeader(
      @NonNull DocObject docObject) {
    return new ActionFDocMainEditorToFDocHeader(docObject);
  }

  /**
   * Request for the text editor route; the document is its only argument, so getArguments always
   * yields a Bundle with exactly the doc_object entry.
   */
  public static class ActionFDocMainEditorToFDocTextEditor implements NavDirections {
    /**
     * Raw map from argument name to value; the names are also the Bundle keys, so any screen
     * reading the Bundle must use the same strings. The document key is always present because the
     * only constructor puts it and nothing removes it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory, which guarantees the required
     * document is stored before any setter or getArguments call.
     */
    private ActionFDocMainEditorToFDocTextEditor(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    /**
     * Replaces the stored document and returns this, so calls can be chained; null is rejected
     * with the same message as the constructor, keeping the stored value non-null.
     */
    @NonNull
    public ActionFDocMainEditorToFDocTextEditor setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so later setter calls are reflected the next time the
      // controller asks for arguments.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        // The branch is chosen by the declared class DocObject, not by the runtime object, so
        // every call takes the same branch; the null test can send a null to putParcelable, but
        // the constructor and setter already keep the stored value non-null.
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __outBundle.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          // Reached only when DocObject does not implement Parcelable but does implement
          // Serializable; the Bundle then holds it as a Serializable under the same key.
          __outBundle.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          // Reached only when DocObject implements neither interface; the message lists the types
          // a Bundle can hold, and the exception surfaces at navigation time rather than when the
          // request is built.
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    /**
     * Reads the stored document back through an unchecked cast; because the map is raw, a value of
     * another type under this key would fail here with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    /**
     * Two requests are equal only if they are the same class, agree on which keys are set, hold
     * equal values for each key, and target the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof keeps equality symmetric between different
      // request classes even if one ever subclassed another.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocMainEditorToFDocTextEditor that = (ActionFDocMainEditorToFDocTextEditor) object;
      // Checks key presence before comparing values, so a request that set an argument is never
      // equal to one that did not, even when the read values would match.
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      // Null-tolerant comparison: two null documents match, a null and a non-null never do,
      // otherwise DocObject.equals decides.
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      // The action id is a constant per class, so after the getClass check this compare cannot
      // fail; it is kept so the equality rule reads the same for every request class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Follows the usual 31-multiplier scheme over the same fields equals compares, so equal
     * requests get equal hashes; for a document hash of 7 and action id A the result is 31 * (31 *
     * 1 + 7) + A, that is 1178 + A, with int overflow simply wrapping.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id and each argument for logging; the document is rendered by its own
     * toString.
     */
    @Override
    public String toString() {
      return "ActionFDocMainEditorToFDocTextEditor(actionId=" + getActionId() + "){"
          + "docObject=" + getDocObject()
          + "}";
    }

    /**
     * Returns the resource id of the navigation action; the controller looks this id up in the
     * graph to find the target destination, so it must stay in sync with the graph resource.
     */
    @Override
    public int getActionId() {
      return R.id.action_fDocMainEditor_to_fDocTextEditor;
    }
  }

  /**
   * Request for the movable image editor route, carrying the document and an optional current
   * page.
   */
  public static class ActionFDocMainEditorToFDocMovableImageEditor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocMainEditorToFDocMovableImageEditor(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public ActionFDocMainEditorToFDocMovableImageEditor setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    /**
     * Stores the page as a boxed Integer under current_page; no range is checked, so negative or
     * out-of-range pages pass through to the target screen unchanged.
     */
    @NonNull
    public ActionFDocMainEditorToFDocMovableImageEditor setCurrentPage(int currentPage) {
      this.arguments.put("current_page", currentPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __outBundle.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __outBundle.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The unchecked cast unboxes the stored Integer; when the page was never set, the Bundle
      // still gets a value, so the target screen can always read current_page.
      if (arguments.containsKey("current_page")) {
        int currentPage = (int) arguments.get("current_page");
        __outBundle.putInt("current_page", currentPage);
      } else {
        // Default when setCurrentPage was not called: for example a request built only from a
        // document yields a Bundle with current_page = 0.
        __outBundle.putInt("current_page", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    /**
     * Reads the page straight from the map, not from the Bundle defaults, so the 0 fallback in
     * getArguments does not apply here.
     */
    @SuppressWarnings("unchecked")
    public int getCurrentPage() {
      return (int) arguments.get("current_page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocMainEditorToFDocMovableImageEditor that = (ActionFDocMainEditorToFDocMovableImageEditor) object;
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      // Key presence is compared before values, so a request with setCurrentPage(0) differs from
      // one that never set a page, even though both give 0 in the Bundle.
      if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
        return false;
      }
      if (getCurrentPage() != that.getCurrentPage()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Adds the page into the hash between document and action id; with document hash 7, page 2 and
     * action id A this gives 31 * (31 * (31 + 7) + 2) + A, that is 36580 + A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getCurrentPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocMainEditorToFDocMovableImageEditor(actionId=" + getActionId() + "){"
          + "docObject=" + getDocObject()
          + ", currentPage=" + getCurrentPage()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocMainEditor_to_fDocMovableImageEditor;
    }
  }

  /**
   * Request for the signature route; same shape as the movable image request, with a document and
   * an optional current page.
   */
  public static class ActionFDocMainEditorToFDocSignature implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocMainEditorToFDocSignature(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public ActionFDocMainEditorToFDocSignature setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    /**
     * Chainable setter for the page shown on the signature screen; any int is accepted as is.
     */
    @NonNull
    public ActionFDocMainEditorToFDocSignature setCurrentPage(int currentPage) {
      this.arguments.put("current_page", currentPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __outBundle.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __outBundle.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Writes the set page, or 0 when none was set, so current_page is always present in the
      // Bundle.
      if (arguments.containsKey("current_page")) {
        int currentPage = (int) arguments.get("current_page");
        __outBundle.putInt("current_page", currentPage);
      } else {
        __outBundle.putInt("current_page", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @SuppressWarnings("unchecked")
    public int getCurrentPage() {
      return (int) arguments.get("current_page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocMainEditorToFDocSignature that = (ActionFDocMainEditorToFDocSignature) object;
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
        return false;
      }
      if (getCurrentPage() != that.getCurrentPage()) {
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
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getCurrentPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocMainEditorToFDocSignature(actionId=" + getActionId() + "){"
          + "docObject=" + getDocObject()
          + ", currentPage=" + getCurrentPage()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocMainEditor_to_fDocSignature;
    }
  }

  /**
   * Request for the seal position editor route, again a document plus an optional current page
   * defaulting to 0.
   */
  public static class ActionFDocMainEditorToFDocSealPositionEditor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocMainEditorToFDocSealPositionEditor(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public ActionFDocMainEditorToFDocSealPositionEditor setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    /**
     * Chainable setter storing the page under current_page without any bounds check.
     */
    @NonNull
    public ActionFDocMainEditorToFDocSealPositionEditor setCurrentPage(int currentPage) {
      this.arguments.put("current_page", currentPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __outBundle.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __outBundle.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same default rule as the other page-carrying routes: a set page is copied, otherwise 0 is
      // written.
      if (arguments.containsKey("current_page")) {
        int currentPage = (int) arguments.get("current_page");
        __outBundle.putInt("current_page", currentPage);
      } else {
        __outBundle.putInt("current_page", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @SuppressWarnings("unchecked")
    public int getCurrentPage() {
      return (int) arguments.get("current_page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocMainEditorToFDocSealPositionEditor that = (ActionFDocMainEditorToFDocSealPositionEditor) object;
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
        return false;
      }
      if (getCurrentPage() != that.getCurrentPage()) {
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
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getCurrentPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocMainEditorToFDocSealPositionEditor(actionId=" + getActionId() + "){"
          + "docObject=" + getDocObject()
          + ", currentPage=" + getCurrentPage()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocMainEditor_to_fDocSealPositionEditor;
    }
  }

  /**
   * Request for the seal picker route; besides the document it carries a Next choice and both a
   * current page and a total page count, each optional.
   */
  public static class ActionFDocMainEditorToFDocSelectSeal implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocMainEditorToFDocSelectSeal(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    /**
     * Stores the follow-up choice that the seal picker receives; null is rejected, so only an
     * explicit Next value can be put under this key.
     */
    @NonNull
    public ActionFDocMainEditorToFDocSelectSeal setNext(
        @NonNull DocSelectSealFragment.Next next) {
      if (next == null) {
        throw new IllegalArgumentException("Argument \"next\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("next", next);
      return this;
    }

    @NonNull
    public ActionFDocMainEditorToFDocSelectSeal setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @NonNull
    public ActionFDocMainEditorToFDocSelectSeal setCurrentPage(int currentPage) {
      this.arguments.put("current_page", currentPage);
      return this;
    }

    /**
     * Chainable setter for the page count handed to the seal picker; no check ties it to
     * current_page, so a current page above the total is passed on unchanged.
     */
    @NonNull
    public ActionFDocMainEditorToFDocSelectSeal setTotalPage(int totalPage) {
      this.arguments.put("total_page", totalPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // When next was set, it is written with the same Parcelable-or-Serializable branching used
      // for the document, decided by the Next class rather than the value.
      if (arguments.containsKey("next")) {
        DocSelectSealFragment.Next next = (DocSelectSealFragment.Next) arguments.get("next");
        if (Parcelable.class.isAssignableFrom(DocSelectSealFragment.Next.class) || next == null) {
          __outBundle.putParcelable("next", (Parcelable) Parcelable.class.cast(next));
        } else if (Serializable.class.isAssignableFrom(DocSelectSealFragment.Next.class)) {
          __outBundle.putSerializable("next", (Serializable) Serializable.class.cast(next));
        } else {
          throw new UnsupportedOperationException(DocSelectSealFragment.Next.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default when setNext was never called: the Bundle gets Next.NormalSeal, written with
        // putSerializable, which compiles only because Next is Serializable.
        __outBundle.putSerializable("next", DocSelectSealFragment.Next.NormalSeal);
      }
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __outBundle.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __outBundle.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("current_page")) {
        int currentPage = (int) arguments.get("current_page");
        __outBundle.putInt("current_page", currentPage);
      } else {
        __outBundle.putInt("current_page", 0);
      }
      // total_page follows the same copy-or-default rule as current_page, so the seal picker
      // always receives both counts.
      if (arguments.containsKey("total_page")) {
        int totalPage = (int) arguments.get("total_page");
        __outBundle.putInt("total_page", totalPage);
      } else {
        // The seal picker's total page count defaults to 0 here, while the across-seal route uses
        // 1 for the same key.
        __outBundle.putInt("total_page", 0);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocSelectSealFragment.Next getNext() {
      return (DocSelectSealFragment.Next) arguments.get("next");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @SuppressWarnings("unchecked")
    public int getCurrentPage() {
      return (int) arguments.get("current_page");
    }

    @SuppressWarnings("unchecked")
    public int getTotalPage() {
      return (int) arguments.get("total_page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocMainEditorToFDocSelectSeal that = (ActionFDocMainEditorToFDocSelectSeal) object;
      // next is compared in the same two steps as the document: first whether both requests set
      // it, then whether the values match.
      if (arguments.containsKey("next") != that.arguments.containsKey("next")) {
        return false;
      }
      if (getNext() != null ? !getNext().equals(that.getNext()) : that.getNext() != null) {
        return false;
      }
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
        return false;
      }
      if (getCurrentPage() != that.getCurrentPage()) {
        return false;
      }
      if (arguments.containsKey("total_page") != that.arguments.containsKey("total_page")) {
        return false;
      }
      if (getTotalPage() != that.getTotalPage()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes next, document, current page, total page and action id in that order, matching the
     * fields equals checks, so equal requests always hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNext() != null ? getNext().hashCode() : 0);
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getCurrentPage();
      result = 31 * result + getTotalPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocMainEditorToFDocSelectSeal(actionId=" + getActionId() + "){"
          + "next=" + getNext()
          + ", docObject=" + getDocObject()
          + ", currentPage=" + getCurrentPage()
          + ", totalPage=" + getTotalPage()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocMainEditor_to_fDocSelectSeal;
    }
  }

  /**
   * Request for the across-seal position editor route; it carries the document and a total page
   * count but no current page.
   */
  public static class ActionFDocMainEditorToFDocAcrossSealPositionEditor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocMainEditorToFDocAcrossSealPositionEditor(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public ActionFDocMainEditorToFDocAcrossSealPositionEditor setDocObject(
        @NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    /**
     * Chainable setter for the total page count; any int, including zero or a negative value, is
     * stored unchecked.
     */
    @NonNull
    public ActionFDocMainEditorToFDocAcrossSealPositionEditor setTotalPage(int totalPage) {
      this.arguments.put("total_page", totalPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __outBundle.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __outBundle.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A set count is copied into the Bundle; otherwise the default below is used, so total_page
      // is always present.
      if (arguments.containsKey("total_page")) {
        int totalPage = (int) arguments.get("total_page");
        __outBundle.putInt("total_page", totalPage);
      } else {
        // Default when setTotalPage was never called: a request built only from a document yields
        // total_page = 1 in the Bundle.
        __outBundle.putInt("total_page", 1);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @SuppressWarnings("unchecked")
    public int getTotalPage() {
      return (int) arguments.get("total_page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Beyond the shared document check, equality here depends on total_page presence and value,
      // since this route has no current page.
      ActionFDocMainEditorToFDocAcrossSealPositionEditor that = (ActionFDocMainEditorToFDocAcrossSealPositionEditor) object;
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      if (arguments.containsKey("total_page") != that.arguments.containsKey("total_page")) {
        return false;
      }
      if (getTotalPage() != that.getTotalPage()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines document hash, total page and action id; with document hash 7, total 3 and action
     * id A the result is 31 * (31 * (31 + 7) + 3) + A, that is 36611 + A.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getTotalPage();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocMainEditorToFDocAcrossSealPositionEditor(actionId=" + getActionId() + "){"
          + "docObject=" + getDocObject()
          + ", totalPage=" + getTotalPage()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocMainEditor_to_fDocAcrossSealPositionEditor;
    }
  }

  /**
   * Request for the header route; like the text editor request it carries only the required
   * document.
   */
  public static class ActionFDocMainEditorToFDocHeader implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocMainEditorToFDocHeader(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public ActionFDocMainEditorToFDocHeader setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    /**
     * Produces a Bundle holding just doc_object, using the same declared-class branching as every
     * other request here.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __outBundle.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __outBundle.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocMainEditorToFDocHeader that = (ActionFDocMainEditorToFDocHeader) object;
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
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
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocMainEditorToFDocHeader(actionId=" + getActionId() + "){"
          + "docObject=" + getDocObject()
          + "}";
    }

    /**
     * Resource id of the header action; changing the graph's action id without this constant would
     * make the controller unable to find the route.
     */
    @Override
    public int getActionId() {
      return R.id.action_fDocMainEditor_to_fDocHeader;
    }
  }
}
