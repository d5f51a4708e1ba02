/*
 * Defines the GetOrderInfo GraphQL query for the Apollo client: it holds one required orderId
 * variable, supplies the query text and operation id for request bodies, and maps the JSON
 * response into immutable value classes. A request starts from the constructor or Builder, whose
 * orderId goes into Variables and is written by its marshaller when composeRequestBody runs. On
 * the way back, parse hands the response to SimpleOperationResponseParser, which calls
 * Data.Mapper; that mapper descends through UOrderInfo.Mapper into Err.Mapper and
 * OrderInfo.Mapper, each reading its fields by index from its own $responseFields array. Each
 * value class can write itself back out through a marshaller that uses the same arrays.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.tortavel.cheersharesign.api.type.CustomType;
import com.tortavel.cheersharesign.api.type.PayMethod;
import com.tortavel.cheersharesign.api.type.U_GetOrderInfoErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetOrderInfoQuery implements Query<GetOrderInfoQuery.Data, GetOrderInfoQuery.Data, GetOrderInfoQuery.Variables> {
  /**
   * Returned by operationId() and paired with QUERY_DOCUMENT, so the two must be edited together.
   */
  public static final String OPERATION_ID = "3981c4d7f24e3bec7050c5b6da9f3d10d3f28073fe1a80430e6f3a4d1a4846d5";

  /**
   * Minified once at class load. The selection set must match the $responseFields arrays below
   * field for field, because the mappers read exactly those names. Each object requests
   * __typename, which the value classes require to be non-null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetOrderInfo($orderId: String!) {\n"
        + "  uOrderInfo(orderId: $orderId) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    orderInfo {\n"
        + "      __typename\n"
        + "      id\n"
        + "      createTime\n"
        + "      payMethod\n"
        + "      price\n"
        + "      paid\n"
        + "      isPaid\n"
        + "      payTime\n"
        + "    }\n"
        + "  }\n"
        + "}"
    );

  /**
   * Anonymous constant, so name() returns the same instance on every call; the name matches the
   * operation declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetOrderInfo";
    }
  };

  /**
   * Built in the constructor and never replaced, so every request composed from this instance
   * carries the same orderId.
   */
  private final GetOrderInfoQuery.Variables variables;

  public GetOrderInfoQuery(@NotNull String orderId) {
    // Rejects a null orderId immediately, so Variables can rely on a non-null value.
    Utils.checkNotNull(orderId, "orderId == null");
    variables = new GetOrderInfoQuery.Variables(orderId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOrderInfoQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOrderInfoQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper holds only child mappers and keeps no parsing
    // state between responses.
    return new GetOrderInfoQuery.Data.Mapper();
  }

  @NotNull
  public static GetOrderInfoQuery.Builder builder() {
    return new GetOrderInfoQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All other parse overloads end here. The adapters passed in are the ones readCustomType uses
   * for the TIMESTAMP fields in OrderInfo.
   */
  @Override
  public Response<GetOrderInfoQuery.Data> parse(
      final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetOrderInfoQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an Okio Buffer, which is a BufferedSource, so the ByteString form
    // reuses the source-based overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetOrderInfoQuery.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetOrderInfoQuery.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, following the parameter
    // order of the three-argument overload, so the full query text is always included.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Forwards both flags unchanged; this is the only overload where the caller decides whether
    // the query text is included.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetOrderInfoQuery.Data wrapData(GetOrderInfoQuery.Data data) {
    // The raw and wrapped data types are both Data, so the result is returned without conversion.
    return data;
  }

  /**
   * Each build() creates a new query from the current orderId, so one Builder can produce several
   * queries.
   */
  public static final class Builder {
    private @Nullable String orderId;

    Builder() {
    }

    public Builder orderId(@NotNull String orderId) {
      // Stores the value without checking it; a null is rejected only later, in build().
      this.orderId = orderId;
      return this;
    }

    public GetOrderInfoQuery build() {
      Utils.checkNotNull(orderId, "orderId == null");
      return new GetOrderInfoQuery(orderId);
    }
  }

  /**
   * Carries the variable in two forms that must agree: valueMap for lookups by name and marshaller
   * for writing the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient excludes the map from Java serialization,
     * which leaves orderId as the serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String orderId;

    Variables(final @NotNull String orderId) {
      this.orderId = orderId;
      // The key must equal the $orderId name in QUERY_DOCUMENT and the variableName in
      // Data.$responseFields.
      this.valueMap.put("orderId", orderId);
    }

    public @NotNull String orderId() {
      return orderId;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Writes the same value under the same key as valueMap, which produces the variables
          // object of the request body.
          writer.writeString("orderId", orderId);
        }
      };
    }
  }

  /**
   * Data of query
   */
  public static class Data implements Operation.Data {
    /**
     * Declares the single root field. Its orderId argument is bound to the operation variable of
     * that name rather than to a literal, and the optional flag is false, so uOrderInfo must be
     * present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uOrderInfo", "uOrderInfo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "orderId")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final UOrderInfo uOrderInfo;

    /**
     * Caches toString lazily. The field is volatile, so other threads see a stored string, and a
     * race only builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is stored, so under volatile ordering a thread that reads true also sees
     * the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull UOrderInfo uOrderInfo) {
      this.uOrderInfo = Utils.checkNotNull(uOrderInfo, "uOrderInfo == null");
    }

    public @NotNull UOrderInfo uOrderInfo() {
      return this.uOrderInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the child marshaller, so serialization recurses down the same tree that
          // the mappers build.
          writer.writeObject($responseFields[0], uOrderInfo != null ? uOrderInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uOrderInfo=" + uOrderInfo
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
        return ((this.uOrderInfo == null) ? (that.uOrderInfo == null) : this.uOrderInfo.equals(that.uOrderInfo))
         ;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then cached. With one field the result is 1000003 XOR
      // uOrderInfo.hashCode(); for example, a child hash of 5 gives 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uOrderInfo == null) ? 0 : uOrderInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final UOrderInfo.Mapper uOrderInfoFieldMapper = new UOrderInfo.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UOrderInfo uOrderInfo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UOrderInfo>() {
          @Override
          public UOrderInfo read(ResponseReader reader) {
            return uOrderInfoFieldMapper.map(reader);
          }
        });
        // The Data constructor rejects a null uOrderInfo, so a response missing this field fails
        // here.
        return new Data(uOrderInfo);
      }
    }
  }

  public static class UOrderInfo {
    /**
     * Both the marshaller and the Mapper use indices 0 to 2 positionally, so reordering this array
     * breaks both. The optional flag is true only for orderInfo.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("orderInfo", "orderInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final OrderInfo orderInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UOrderInfo(@NotNull String __typename, @NotNull Err err, @Nullable OrderInfo orderInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.orderInfo = orderInfo;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public @Nullable OrderInfo orderInfo() {
      return this.orderInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // err is written unconditionally because the constructor guarantees it is non-null;
          // orderInfo is written as null when absent.
          writer.writeObject($responseFields[1], err.marshaller());
          writer.writeObject($responseFields[2], orderInfo != null ? orderInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UOrderInfo{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "orderInfo=" + orderInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UOrderInfo) {
        UOrderInfo that = (UOrderInfo) o;
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.orderInfo == null) ? (that.orderInfo == null) : this.orderInfo.equals(that.orderInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XORing, so field order
        // affects the result; a null orderInfo contributes 0 at the last step.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.err.hashCode();
        h *= 1000003;
        h ^= (orderInfo == null) ? 0 : orderInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UOrderInfo> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final OrderInfo.Mapper orderInfoFieldMapper = new OrderInfo.Mapper();

      @Override
      public UOrderInfo map(ResponseReader reader) {
        // Fields are read in array order. The constructor then throws if __typename or err came
        // back null.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        final OrderInfo orderInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<OrderInfo>() {
          @Override
          public OrderInfo read(ResponseReader reader) {
            return orderInfoFieldMapper.map(reader);
          }
        });
        return new UOrderInfo(__typename, err, orderInfo);
      }
    }
  }

  public static class Err {
    /**
     * All three fields are required, since each optional flag is false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    /**
     * 错误码
     */
    @NotNull 
    final U_GetOrderInfoErrorCode code;

    /**
     * 错误信息
     */
    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_GetOrderInfoErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 错误码
     */
    public @NotNull U_GetOrderInfoErrorCode code() {
      return this.code;
    }

    /**
     * 错误信息
     */
    public @NotNull String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the enum's raw string, which is the same form the Mapper reads back.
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.code.hashCode();
        h *= 1000003;
        h ^= this.msg.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Err> {
      @Override
      public Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final U_GetOrderInfoErrorCode code;
        String codeStr = reader.readString($responseFields[1]);
        // Converts through U_GetOrderInfoErrorCode.safeValueOf only when a string is present; a
        // missing code yields null, which the Err constructor rejects.
        code = codeStr != null ? U_GetOrderInfoErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  public static class OrderInfo {
    /**
     * createTime and payTime use the TIMESTAMP custom type, so reading and writing them goes
     * through the scalar type adapters rather than a fixed Java type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createTime", "createTime", null, true, CustomType.TIMESTAMP, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("payMethod", "payMethod", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("paid", "paid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPaid", "isPaid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("payTime", "payTime", null, true, CustomType.TIMESTAMP, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    /**
     * 订单表主键
     */
    @Nullable 
    final Integer id;

    /**
     * 下单时间
     */
    @Nullable 
    final Object createTime;

    /**
     * 支付方式
     */
    @Nullable 
    final PayMethod payMethod;

    /**
     * 价格
     */
    @Nullable 
    final Integer price;

    /**
     * 实际支付
     */
    @Nullable 
    final Integer paid;

    /**
     * 是否支付成功
     */
    @Nullable 
    final Boolean isPaid;

    /**
     * 支付时间
     */
    @Nullable 
    final Object payTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other argument is stored as given, nulls included.
     */
    public OrderInfo(@NotNull String __typename, @Nullable Integer id, @Nullable Object createTime, @Nullable PayMethod payMethod, @Nullable Integer price, @Nullable Integer paid, @Nullable Boolean isPaid, @Nullable Object payTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.createTime = createTime;
      this.payMethod = payMethod;
      this.price = price;
      this.paid = paid;
      this.isPaid = isPaid;
      this.payTime = payTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 订单表主键
     */
    public @Nullable Integer id() {
      return this.id;
    }

    /**
     * 下单时间
     */
    public @Nullable Object createTime() {
      return this.createTime;
    }

    /**
     * 支付方式
     */
    public @Nullable PayMethod payMethod() {
      return this.payMethod;
    }

    /**
     * 价格
     */
    public @Nullable Integer price() {
      return this.price;
    }

    /**
     * 实际支付
     */
    public @Nullable Integer paid() {
      return this.paid;
    }

    /**
     * 是否支付成功
     */
    public @Nullable Boolean isPaid() {
      return this.isPaid;
    }

    /**
     * 支付时间
     */
    public @Nullable Object payTime() {
      return this.payTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
          // builds at indices 2 and 7.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], createTime);
          // A null payMethod is written as null; otherwise its raw string is written, the form the
          // Mapper parses.
          writer.writeString($responseFields[3], payMethod != null ? payMethod.rawValue() : null);
          writer.writeInt($responseFields[4], price);
          writer.writeInt($responseFields[5], paid);
          writer.writeBoolean($responseFields[6], isPaid);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], payTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderInfo{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "createTime=" + createTime + ", "
          + "payMethod=" + payMethod + ", "
          + "price=" + price + ", "
          + "paid=" + paid + ", "
          + "isPaid=" + isPaid + ", "
          + "payTime=" + payTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderInfo) {
        OrderInfo that = (OrderInfo) o;
        // createTime and payTime are plain Objects, so their equality depends on the type the
        // TIMESTAMP adapter produced.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.createTime == null) ? (that.createTime == null) : this.createTime.equals(that.createTime))
         && ((this.payMethod == null) ? (that.payMethod == null) : this.payMethod.equals(that.payMethod))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.paid == null) ? (that.paid == null) : this.paid.equals(that.paid))
         && ((this.isPaid == null) ? (that.isPaid == null) : this.isPaid.equals(that.isPaid))
         && ((this.payTime == null) ? (that.payTime == null) : this.payTime.equals(that.payTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight fields are folded in order, each multiplied by 1000003 and then XORed, with nulls
      // contributing 0; int overflow wraps silently, which still yields a usable hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (createTime == null) ? 0 : createTime.hashCode();
        h *= 1000003;
        h ^= (payMethod == null) ? 0 : payMethod.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (paid == null) ? 0 : paid.hashCode();
        h *= 1000003;
        h ^= (isPaid == null) ? 0 : isPaid.hashCode();
        h *= 1000003;
        h ^= (payTime == null) ? 0 : payTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OrderInfo> {
      @Override
      public OrderInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id, price and paid are read as boxed Integer, so a JSON null stays null instead of
        // becoming 0.
        final Integer id = reader.readInt($responseFields[1]);
        final Object createTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final PayMethod payMethod;
        String payMethodStr = reader.readString($responseFields[3]);
        // The enum conversion runs only when a string is present, so a missing payMethod stays
        // null.
        payMethod = payMethodStr != null ? PayMethod.safeValueOf(payMethodStr) : null;
        final Integer price = reader.readInt($responseFields[4]);
        final Integer paid = reader.readInt($responseFields[5]);
        final Boolean isPaid = reader.readBoolean($responseFields[6]);
        // readCustomType converts the value with the TIMESTAMP adapter from the ScalarTypeAdapters
        // given to parse.
        final Object payTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        return new OrderInfo(__typename, id, createTime, payMethod, price, paid, isPaid, payTime);
      }
    }
  }
}
