/*
 * Describes one GraphQL mutation for the Apollo client: it holds three input variables, supplies
 * the minified query text, composes request bodies and parses responses into immutable value
 * objects. A caller creates it through the constructor or Builder, both of which reject a null pay
 * method or product type; Variables then hands the values to the request body by name. On the way
 * back, SimpleOperationResponseParser drives Data.Mapper, which reads uUnifiedOrder through
 * UUnifiedOrder.Mapper, which in turn reads Err and WeixinPay with their own mappers. Each
 * response class keeps a $responseFields array whose index order its mapper and its marshaller
 * share, and caches toString and hashCode after first use.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.tortavel.cheersharesign.api.type.PayMethod;
import com.tortavel.cheersharesign.api.type.ProductType;
import com.tortavel.cheersharesign.api.type.U_UnifiedOrderErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * attr: 创建统一下单，返回一个支付参数
 */
@SuppressWarnings("all")
public final class UnifiedOrderMutation implements Mutation<UnifiedOrderMutation.Data, UnifiedOrderMutation.Data, UnifiedOrderMutation.Variables> {
  /**
   * Identifier returned by operationId(); it is a constant, so every instance reports the same
   * value.
   */
  public static final String OPERATION_ID = "23943506f388420d9613ce06bb44df302e015e8cf801cc879f94d9d141c134e5";

  /**
   * The query text is minified once, when the class loads, and every instance returns this same
   * string. Its $-variable names must match the keys used in Variables, and its selected fields
   * must match the $responseFields arrays below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UnifiedOrder($payMethod: PayMethod!, $productType: ProductType!, $productId: Int!) {\n"
        + "  uUnifiedOrder(inputData: {payMethod: $payMethod, productType: $productType, productId: $productId}) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    orderId\n"
        + "    weixinPay {\n"
        + "      __typename\n"
        + "      appid\n"
        + "      partnerid\n"
        + "      prepayid\n"
        + "      package\n"
        + "      noncestr\n"
        + "      timestamp\n"
        + "      sign\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * name() always returns this one shared instance, which names the operation "UnifiedOrder".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UnifiedOrder";
    }
  };

  /**
   * Built once in the constructor and never replaced, so valueMap() and the request body always
   * reflect the constructor's arguments.
   */
  private final UnifiedOrderMutation.Variables variables;

  public UnifiedOrderMutation(@NotNull PayMethod payMethod, @NotNull ProductType productType,
      int productId) {
    // Both enum inputs are declared non-null in the query. Checking them here makes a missing
    // value fail at construction rather than later, when the variables marshaller calls rawValue()
    // on it. productId is a primitive, so it cannot be null, and 0 is accepted as is.
    Utils.checkNotNull(payMethod, "payMethod == null");
    Utils.checkNotNull(productType, "productType == null");
    variables = new UnifiedOrderMutation.Variables(payMethod, productType, productId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UnifiedOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UnifiedOrderMutation.Data> responseFieldMapper() {
    // A fresh mapper is made for each call. The mapper holds the nested mappers for the result
    // object.
    return new UnifiedOrderMutation.Data.Mapper();
  }

  /**
   * Alternative to the constructor; Builder describes the default used for an unset productId.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UnifiedOrderMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The parser reads the response and uses
    // responseFieldMapper() to turn its data object into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UnifiedOrderMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UnifiedOrderMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters; the fields and variables here are only strings, enums and
    // an int, none of them a custom scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UnifiedOrderMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries=false and withQueryDocument=true, going by the three-flag
    // overload's parameter names, so the full query text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags; the other two overloads fix them to false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UnifiedOrderMutation.Data wrapData(UnifiedOrderMutation.Data data) {
    // Data is already this operation's result type, so it is returned unchanged.
    return data;
  }

  /**
   * Holds the input values in two forms: typed fields for the getters and the marshaller, and a
   * map keyed by name for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final PayMethod payMethod;

    private final ProductType productType;

    private final int productId;

    /**
     * LinkedHashMap keeps the insertion order payMethod, productType, productId. transient leaves
     * the map out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so callers go through the outer constructor or Builder, which do the null
     * checks; this constructor does none.
     */
    Variables(@NotNull PayMethod payMethod, @NotNull ProductType productType, int productId) {
      this.payMethod = payMethod;
      this.productType = productType;
      this.productId = productId;
      // These keys must equal the $-variable names in QUERY_DOCUMENT and the variableName entries
      // in Data.$responseFields.
      this.valueMap.put("payMethod", payMethod);
      this.valueMap.put("productType", productType);
      this.valueMap.put("productId", productId);
    }

    public PayMethod payMethod() {
      return payMethod;
    }

    public ProductType productType() {
      return productType;
    }

    public int productId() {
      return productId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change entries; the map is filled only
      // in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables JSON. Enums go out as their raw string values and productId as an
      // int, under the same names as in valueMap().
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("payMethod", payMethod.rawValue());
          writer.writeString("productType", productType.rawValue());
          writer.writeInt("productId", productId);
        }
      };
    }
  }

  /**
   * weixin pay parameter
   */
  public static class WeixinPay {
    /**
     * One descriptor for each selected field. The index order here is the order both Mapper and
     * marshaller() rely on, so adding a field means updating both. Only __typename is marked
     * non-optional; the seven payment strings may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appid", "appid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("partnerid", "partnerid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prepayid", "prepayid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("package", "package", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("noncestr", "noncestr", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timestamp", "timestamp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sign", "sign", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String appid;

    final String partnerid;

    final String prepayid;

    final String package_;

    final String noncestr;

    final String timestamp;

    final String sign;

    /**
     * Caches for toString() and hashCode(). All data fields are final, so a value computed once
     * stays correct for the object's lifetime.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is the only required argument; the other strings are stored as given, null
     * included.
     */
    public WeixinPay(@NotNull String __typename, @Nullable String appid,
        @Nullable String partnerid, @Nullable String prepayid, @Nullable String package_,
        @Nullable String noncestr, @Nullable String timestamp, @Nullable String sign) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.appid = appid;
      this.partnerid = partnerid;
      this.prepayid = prepayid;
      this.package_ = package_;
      this.noncestr = noncestr;
      this.timestamp = timestamp;
      this.sign = sign;
    }

    public String __typename() {
      return this.__typename;
    }

    public String appid() {
      return this.appid;
    }

    public String partnerid() {
      return this.partnerid;
    }

    public String prepayid() {
      return this.prepayid;
    }

    public String package_() {
      return this.package_;
    }

    public String noncestr() {
      return this.noncestr;
    }

    public String timestamp() {
      return this.timestamp;
    }

    public String sign() {
      return this.sign;
    }

    /**
     * Writes every field back out in $responseFields order; null values are passed to the writer
     * as they are.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], appid);
          writer.writeString($responseFields[2], partnerid);
          writer.writeString($responseFields[3], prepayid);
          writer.writeString($responseFields[4], package_);
          writer.writeString($responseFields[5], noncestr);
          writer.writeString($responseFields[6], timestamp);
          writer.writeString($responseFields[7], sign);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that; null fields appear as "null" in the text.
      if ($toString == null) {
        $toString = "WeixinPay{"
          + "__typename=" + __typename + ", "
          + "appid=" + appid + ", "
          + "partnerid=" + partnerid + ", "
          + "prepayid=" + prepayid + ", "
          + "package_=" + package_ + ", "
          + "noncestr=" + noncestr + ", "
          + "timestamp=" + timestamp + ", "
          + "sign=" + sign
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WeixinPay) {
        WeixinPay that = (WeixinPay) o;
        // __typename is compared directly because the constructor forbids null. Each other field
        // counts as equal when both sides are null or both strings are equal.
        return this.__typename.equals(that.__typename)
         && ((this.appid == null) ? (that.appid == null) : this.appid.equals(that.appid))
         && ((this.partnerid == null) ? (that.partnerid == null) : this.partnerid.equals(that.partnerid))
         && ((this.prepayid == null) ? (that.prepayid == null) : this.prepayid.equals(that.prepayid))
         && ((this.package_ == null) ? (that.package_ == null) : this.package_.equals(that.package_))
         && ((this.noncestr == null) ? (that.noncestr == null) : this.noncestr.equals(that.noncestr))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.sign == null) ? (that.sign == null) : this.sign.equals(that.sign));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash: each step multiplies by 1000003 and then XORs in the next field's hash,
      // with a null field counted as 0. Example: h starts at 1, becomes 1000003 after the first
      // multiply, then 1000003 ^ __typename.hashCode(), and so on across all eight fields; int
      // overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (appid == null) ? 0 : appid.hashCode();
        h *= 1000003;
        h ^= (partnerid == null) ? 0 : partnerid.hashCode();
        h *= 1000003;
        h ^= (prepayid == null) ? 0 : prepayid.hashCode();
        h *= 1000003;
        h ^= (package_ == null) ? 0 : package_.hashCode();
        h *= 1000003;
        h ^= (noncestr == null) ? 0 : noncestr.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (sign == null) ? 0 : sign.hashCode();
        // The hash is stored before the flag is set. Both are volatile, so a thread that sees the
        // flag set also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the eight fields in $responseFields order; a null __typename is then rejected by the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<WeixinPay> {
      @Override
      public WeixinPay map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String appid = reader.readString($responseFields[1]);
        final String partnerid = reader.readString($responseFields[2]);
        final String prepayid = reader.readString($responseFields[3]);
        final String package_ = reader.readString($responseFields[4]);
        final String noncestr = reader.readString($responseFields[5]);
        final String timestamp = reader.readString($responseFields[6]);
        final String sign = reader.readString($responseFields[7]);
        return new WeixinPay(__typename, appid, partnerid, prepayid, package_, noncestr, timestamp, sign);
      }
    }
  }

  /**
   * Error part of the result; the constructor requires all three fields to be non-null.
   */
  public static class Err {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final U_UnifiedOrderErrorCode code;

    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_UnifiedOrderErrorCode code,
        @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public U_UnifiedOrderErrorCode code() {
      return this.code;
    }

    public String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum is written as its raw string, which is how Mapper reads it back.
          writer.writeString($responseFields[1], code.rawValue());
          writer.writeString($responseFields[2], msg);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Err{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "msg=" + msg
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Err) {
        Err that = (Err) o;
        return this.__typename.equals(that.__typename)
         && this.code.equals(that.code)
         && this.msg.equals(that.msg);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= code.hashCode();
        h *= 1000003;
        h ^= msg.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, code and msg in $responseFields order.
     */
    public static final class Mapper implements ResponseFieldMapper<Err> {
      @Override
      public Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final U_UnifiedOrderErrorCode code;
        final String codeStr = reader.readString($responseFields[1]);
        // The raw string is converted with safeValueOf. A null string gives a null code, which the
        // constructor's not-null check then rejects.
        code = codeStr != null ? U_UnifiedOrderErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  /**
   * Root of the response; its only field is the mutation result, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the reader that inputData's three entries come from the operation
     * variables of the same names, so these names must stay in step with Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uUnifiedOrder", "uUnifiedOrder", new UnmodifiableMapBuilder<String, Object>(1)
         .put("inputData", new UnmodifiableMapBuilder<String, Object>(3)
           .put("payMethod", new UnmodifiableMapBuilder<String, Object>(2)
             .put("kind", "Variable")
             .put("variableName", "payMethod")
          .build())
           .put("productType", new UnmodifiableMapBuilder<String, Object>(2)
             .put("kind", "Variable")
             .put("variableName", "productType")
          .build())
           .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
             .put("kind", "Variable")
             .put("variableName", "productId")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UUnifiedOrder uUnifiedOrder;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, which stands for an absent result.
     */
    public Data(@Nullable UUnifiedOrder uUnifiedOrder) {
      this.uUnifiedOrder = uUnifiedOrder;
    }

    public UUnifiedOrder uUnifiedOrder() {
      return this.uUnifiedOrder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], uUnifiedOrder != null ? uUnifiedOrder.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uUnifiedOrder=" + uUnifiedOrder
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both results are null or the two results are equal.
        return ((this.uUnifiedOrder == null) ? (that.uUnifiedOrder == null) : this.uUnifiedOrder.equals(that.uUnifiedOrder));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uUnifiedOrder == null) ? 0 : uUnifiedOrder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map() call.
       */
      final UUnifiedOrder.Mapper uUnifiedOrderFieldMapper = new UUnifiedOrder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is read through an ObjectReader that delegates to the shared
        // UUnifiedOrder mapper.
        final UUnifiedOrder uUnifiedOrder = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UUnifiedOrder>() {
          @Override
          public UUnifiedOrder read(ResponseReader reader) {
            return uUnifiedOrderFieldMapper.map(reader);
          }
        });
        return new Data(uUnifiedOrder);
      }
    }
  }

  /**
   * Mutation result: err is required, while orderId and weixinPay may be null.
   */
  public static class UUnifiedOrder {
    /**
     * Index order is shared by Mapper and marshaller(). err is marked non-optional, which matches
     * the constructor's check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("weixinPay", "weixinPay", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Err err;

    final String orderId;

    final WeixinPay weixinPay;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UUnifiedOrder(@NotNull String __typename, @NotNull Err err, @Nullable String orderId,
        @Nullable WeixinPay weixinPay) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // err must be present in every result, so a response without it fails here even when the
      // other fields are set.
      this.err = Utils.checkNotNull(err, "err == null");
      this.orderId = orderId;
      this.weixinPay = weixinPay;
    }

    public String __typename() {
      return this.__typename;
    }

    public Err err() {
      return this.err;
    }

    public String orderId() {
      return this.orderId;
    }

    public WeixinPay weixinPay() {
      return this.weixinPay;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // err is non-null by construction, so its marshaller is called directly; weixinPay on
          // the next line needs a null check.
          writer.writeObject($responseFields[1], err.marshaller());
          writer.writeString($responseFields[2], orderId);
          writer.writeObject($responseFields[3], weixinPay != null ? weixinPay.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UUnifiedOrder{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "orderId=" + orderId + ", "
          + "weixinPay=" + weixinPay
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UUnifiedOrder) {
        UUnifiedOrder that = (UUnifiedOrder) o;
        // err is compared with Err.equals, while orderId and weixinPay use null-aware comparisons.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.orderId == null) ? (that.orderId == null) : this.orderId.equals(that.orderId))
         && ((this.weixinPay == null) ? (that.weixinPay == null) : this.weixinPay.equals(that.weixinPay));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as in WeixinPay, applied to four fields: multiply by 1000003 and XOR in each
      // field in turn, with a null orderId or weixinPay adding 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (weixinPay == null) ? 0 : weixinPay.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UUnifiedOrder> {
      /**
       * Both nested mappers belong to this instance and are reused on every map() call.
       */
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final WeixinPay.Mapper weixinPayFieldMapper = new WeixinPay.Mapper();

      @Override
      public UUnifiedOrder map(ResponseReader reader) {
        // Fields are read in $responseFields order. A missing err arrives as null and is rejected
        // by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        final String orderId = reader.readString($responseFields[2]);
        final WeixinPay weixinPay = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<WeixinPay>() {
          @Override
          public WeixinPay read(ResponseReader reader) {
            return weixinPayFieldMapper.map(reader);
          }
        });
        return new UUnifiedOrder(__typename, err, orderId, weixinPay);
      }
    }
  }

  /**
   * Mutable, chainable alternative to the constructor. The setters do not check for null; only
   * build() does.
   */
  public static final class Builder {
    private PayMethod payMethod;

    private ProductType productType;

    /**
     * Stays 0 if productId(...) is never called, and build() accepts that value.
     */
    private int productId;

    Builder() {
    }

    /**
     * Returns this so that calls can be chained; calling a setter again overwrites the earlier
     * value.
     */
    public Builder payMethod(@NotNull PayMethod payMethod) {
      this.payMethod = payMethod;
      return this;
    }

    public Builder productType(@NotNull ProductType productType) {
      this.productType = productType;
      return this;
    }

    public Builder productId(int productId) {
      this.productId = productId;
      return this;
    }

    /**
     * Checks both enums and then hands off to the outer constructor, which checks them again.
     */
    public UnifiedOrderMutation build() {
      Utils.checkNotNull(payMethod, "payMethod == null");
      Utils.checkNotNull(productType, "productType == null");
      return new UnifiedOrderMutation(payMethod, productType, productId);
    }
  }
}
