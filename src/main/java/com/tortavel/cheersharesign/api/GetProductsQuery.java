/*
 * Defines the GetProducts GraphQL query for the Apollo client, along with the immutable value
 * types its response is mapped into. The query takes no variables. Its text is minified once into
 * QUERY_DOCUMENT and sent by composeRequestBody together with the operation name. On the way back,
 * parse hands the JSON to Apollo's response parser, which calls Data.Mapper; that mapper calls
 * UVirtualAssetsProducts.Mapper, which calls the VaScProduct and VaCsProduct mappers once per list
 * element. Each value type keeps a $responseFields array whose index order its Mapper reads and
 * its marshaller writes, and it caches its toString and hashCode on first use.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the sign-count and cloud-storage products on sale. Price is in cents.
 */
public final class GetProductsQuery implements Query<GetProductsQuery.Data, GetProductsQuery.Data, Operation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "560eb7d80a63c466c4a6e66b24432b8325c9fcb52ba80d6fc7d50c8621d38d31";

  /**
   * Minified once at class load, and that text is what queryDocument returns and the composer
   * sends. Every field selected here needs a matching ResponseField entry in the type it lands in,
   * because the mappers only read the fields listed there. __typename is requested on each object
   * because each value type's constructor rejects a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetProducts {\n"
        + "  uVirtualAssetsProducts {\n"
        + "    __typename\n"
        + "    vaScProducts {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      description\n"
        + "      price\n"
        + "      count\n"
        + "      expireTime\n"
        + "    }\n"
        + "    vaCsProducts {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      description\n"
        + "      price\n"
        + "      expireTime\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance is shared by every query object. The name it returns must match
   * the operation name written in QUERY_DOCUMENT, because the composer sends it as the
   * operationName beside the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetProducts";
    }
  };

  /**
   * Always EMPTY_VARIABLES: the query declares no arguments, so there is nothing to serialize.
   */
  private final Operation.Variables variables;

  /**
   * This constructor and Builder.build produce identical objects, since no state differs between
   * instances of this query.
   */
  public GetProductsQuery() {
    variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. The mapper holds only child mappers and no per-response
   * state, so a fresh one per parse costs just an allocation.
   */
  @Override
  public ResponseFieldMapper<GetProductsQuery.Data> responseFieldMapper() {
    return new GetProductsQuery.Data.Mapper();
  }

  /**
   * The Builder has no setters because the query has no variables; build only calls the no-arg
   * constructor.
   */
  public static GetProductsQuery.Builder builder() {
    return new GetProductsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON response, maps its data object through responseFieldMapper, and gathers any
   * errors into the returned Response. The adapters govern custom scalars, but every field in this
   * query is Int or String.
   */
  @Override
  public Response<GetProductsQuery.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetProductsQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetProductsQuery.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // ScalarTypeAdapters.DEFAULT covers the built-in scalars, which are the only kinds this
    // query's fields use.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProductsQuery.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
    // query text instead of depending on a copy stored on the server.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Produces the same body as the overload above, using the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries true, the composer adds operationId as the persisted-query hash.
    // Passing withQueryDocument false then leaves out the text, which only succeeds if the server
    // already holds the document for that hash.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetProductsQuery.Data wrapData(GetProductsQuery.Data data) {
    // The data type and the wrapped type are the same here, so the parsed data is returned
    // unchanged.
    return data;
  }

  public static final class Builder {
    /**
     * Package-private, so code outside this package can obtain a Builder only through
     * GetProductsQuery.builder().
     */
    Builder() {
    }

    public GetProductsQuery build() {
      return new GetProductsQuery();
    }
  }

  /**
   * Root of the response: holds the one top-level object, which is declared optional and so may be
   * null.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field: the response key and field name are both
     * uVirtualAssetsProducts, with no arguments, optional set to true, and no conditions. The
     * Mapper and the marshaller both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uVirtualAssetsProducts", "uVirtualAssetsProducts", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UVirtualAssetsProducts uVirtualAssetsProducts;

    /**
     * Caches for toString and hashCode. Transient keeps them out of Java serialization, and
     * volatile makes a value computed on one thread visible to others. A race only recomputes the
     * same result, because every data field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UVirtualAssetsProducts uVirtualAssetsProducts) {
      this.uVirtualAssetsProducts = uVirtualAssetsProducts;
    }

    public @Nullable UVirtualAssetsProducts uVirtualAssetsProducts() {
      return this.uVirtualAssetsProducts;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the nested object's own marshaller, or writes null when the field is
          // absent, so the output mirrors the shape the Mapper reads.
          writer.writeObject($responseFields[0], uVirtualAssetsProducts != null ? uVirtualAssetsProducts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first call. For example, with a null field the cached string is
      // Data{uVirtualAssetsProducts=null}.
      if ($toString == null) {
        $toString = "Data{"
          + "uVirtualAssetsProducts=" + uVirtualAssetsProducts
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
        // Two Data objects are equal when both fields are null or when the nested objects are
        // equal.
        return ((this.uVirtualAssetsProducts == null) ? (that.uVirtualAssetsProducts == null) : this.uVirtualAssetsProducts.equals(that.uVirtualAssetsProducts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash, using 0 for null. With
      // a null field: 1 * 1000003 = 1000003, and XOR 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uVirtualAssetsProducts == null) ? 0 : uVirtualAssetsProducts.hashCode();
        // $hashCode is written before the memoized flag. Because both are volatile, a thread that
        // sees the flag as true also sees the stored hash. Writing the flag first could let
        // another thread return the default value 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every object this mapper reads.
       */
      final UVirtualAssetsProducts.Mapper uVirtualAssetsProductsFieldMapper = new UVirtualAssetsProducts.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader scoped to the nested JSON object, so the child
        // mapper's indices refer to UVirtualAssetsProducts.$responseFields and not to this class's
        // array.
        final UVirtualAssetsProducts uVirtualAssetsProducts = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UVirtualAssetsProducts>() {
          @Override
          public UVirtualAssetsProducts read(ResponseReader reader) {
            return uVirtualAssetsProductsFieldMapper.map(reader);
          }
        });
        return new Data(uVirtualAssetsProducts);
      }
    }
  }

  /**
   * Holds two product lists, either of which may be null, plus a __typename that must be present.
   */
  public static class UVirtualAssetsProducts {
    /**
     * The order here is the contract: index 0 is __typename (not optional), 1 is vaScProducts and
     * 2 is vaCsProducts. Both map and marshal use these indices, so inserting an entry means
     * renumbering in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("vaScProducts", "vaScProducts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("vaCsProducts", "vaCsProducts", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @Nullable 
    final List<VaScProduct> vaScProducts;

    @Nullable 
    final List<VaCsProduct> vaCsProducts;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UVirtualAssetsProducts(@NotNull String __typename, @Nullable List<VaScProduct> vaScProducts, @Nullable List<VaCsProduct> vaCsProducts) {
      // checkNotNull throws NullPointerException with this message when __typename is null, so a
      // response that lacks it fails during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.vaScProducts = vaScProducts;
      this.vaCsProducts = vaCsProducts;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable List<VaScProduct> vaScProducts() {
      return this.vaScProducts;
    }

    public @Nullable List<VaCsProduct> vaCsProducts() {
      return this.vaCsProducts;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each element as an object through its own marshaller, walking the list in
          // order, so the written array keeps the original ordering.
          writer.writeList($responseFields[1], vaScProducts, new ResponseWriter.ListWriter<VaScProduct>() {
            @Override
            public void write(List<? extends VaScProduct> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (VaScProduct item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], vaCsProducts, new ResponseWriter.ListWriter<VaCsProduct>() {
            @Override
            public void write(List<? extends VaCsProduct> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (VaCsProduct item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists are rendered with List.toString, which in turn calls each product's cached
        // toString.
        $toString = "UVirtualAssetsProducts{"
          + "__typename=" + __typename + ", "
          + "vaScProducts=" + vaScProducts + ", "
          + "vaCsProducts=" + vaCsProducts
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UVirtualAssetsProducts) {
        UVirtualAssetsProducts that = (UVirtualAssetsProducts) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // lists compare element by element through List.equals, so order matters: the same
        // products in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.vaScProducts == null) ? (that.vaScProducts == null) : this.vaScProducts.equals(that.vaScProducts))
         && ((this.vaCsProducts == null) ? (that.vaCsProducts == null) : this.vaCsProducts.equals(that.vaCsProducts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-then-XOR scheme as Data.hashCode across three fields in
        // declaration order. A null list contributes 0, but its multiply step still runs.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (vaScProducts == null) ? 0 : vaScProducts.hashCode();
        h *= 1000003;
        h ^= (vaCsProducts == null) ? 0 : vaCsProducts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UVirtualAssetsProducts> {
      /**
       * Both item mappers are kept as fields so that one instance serves every element of its
       * list.
       */
      final VaScProduct.Mapper vaScProductsFieldMapper = new VaScProduct.Mapper();

      final VaCsProduct.Mapper vaCsProductsFieldMapper = new VaCsProduct.Mapper();

      @Override
      public UVirtualAssetsProducts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this callback once per array element. Each element is read as an object
        // and handed to the shared item mapper.
        final List<VaScProduct> vaScProducts = reader.readList($responseFields[1], new ResponseReader.ListReader<VaScProduct>() {
          @Override
          public VaScProduct read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VaScProduct>() {
              @Override
              public VaScProduct read(ResponseReader reader) {
                return vaScProductsFieldMapper.map(reader);
              }
            });
          }
        });
        // Read after vaScProducts, following the index order of $responseFields.
        final List<VaCsProduct> vaCsProducts = reader.readList($responseFields[2], new ResponseReader.ListReader<VaCsProduct>() {
          @Override
          public VaCsProduct read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VaCsProduct>() {
              @Override
              public VaCsProduct read(ResponseReader reader) {
                return vaCsProductsFieldMapper.map(reader);
              }
            });
          }
        });
        // Construction applies the __typename null check, so a nested object without __typename
        // fails here.
        return new UVirtualAssetsProducts(__typename, vaScProducts, vaCsProducts);
      }
    }
  }

  public static class VaScProduct {
    /**
     * Seven entries at indices 0 to 6. id, price, count and expireTime are read as Int, and the
     * rest as String. Both the marshaller and the Mapper index into this array by position, so
     * reordering it without updating them misassigns values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("expireTime", "expireTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    /**
     * A boxed Integer rather than int, so a null from the server stays distinct from 0. The same
     * holds for price, count and expireTime.
     */
    @Nullable 
    final Integer id;

    @Nullable 
    final String name;

    @Nullable 
    final String description;

    @Nullable 
    final Integer price;

    @Nullable 
    final Integer count;

    @Nullable 
    final Integer expireTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VaScProduct(@NotNull String __typename, @Nullable Integer id, @Nullable String name, @Nullable String description, @Nullable Integer price, @Nullable Integer count, @Nullable Integer expireTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.description = description;
      this.price = price;
      this.count = count;
      this.expireTime = expireTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Integer price() {
      return this.price;
    }

    public @Nullable Integer count() {
      return this.count;
    }

    public @Nullable Integer expireTime() {
      return this.expireTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in exactly the index order the Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], description);
          writer.writeInt($responseFields[4], price);
          writer.writeInt($responseFields[5], count);
          writer.writeInt($responseFields[6], expireTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first call. Null fields appear as the word null, for example price=null.
        $toString = "VaScProduct{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "description=" + description + ", "
          + "price=" + price + ", "
          + "count=" + count + ", "
          + "expireTime=" + expireTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VaScProduct) {
        VaScProduct that = (VaScProduct) o;
        // Every field must match. Boxed integers compare by value, so two separately mapped
        // products with the same id, price and other fields are equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
         && ((this.expireTime == null) ? (that.expireTime == null) : this.expireTime.equals(that.expireTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seven multiply-and-XOR rounds, one per field in declaration order. Because the multiply
        // applies to the running total, the same values held by different fields give different
        // hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (expireTime == null) ? 0 : expireTime.hashCode();
        // The hash is stored before the flag, for the same visibility reason as in Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VaScProduct> {
      @Override
      public VaScProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each read uses the index the marshaller writes to. Since several fields share the Int
        // type, a wrong index fails silently: reading index 5 into price would yield count's
        // value.
        final Integer id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Integer price = reader.readInt($responseFields[4]);
        final Integer count = reader.readInt($responseFields[5]);
        final Integer expireTime = reader.readInt($responseFields[6]);
        return new VaScProduct(__typename, id, name, description, price, count, expireTime);
      }
    }
  }

  /**
   * One element of vaCsProducts. It has the same shape as VaScProduct but without count, so it has
   * six entries and expireTime sits at index 5 rather than 6.
   */
  public static class VaCsProduct {
    /**
     * Indices 0 to 5. Code copied from VaScProduct without renumbering would reach index 6 here
     * and throw ArrayIndexOutOfBoundsException.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("price", "price", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("expireTime", "expireTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @Nullable 
    final Integer id;

    @Nullable 
    final String name;

    @Nullable 
    final String description;

    @Nullable 
    final Integer price;

    @Nullable 
    final Integer expireTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VaCsProduct(@NotNull String __typename, @Nullable Integer id, @Nullable String name, @Nullable String description, @Nullable Integer price, @Nullable Integer expireTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.description = description;
      this.price = price;
      this.expireTime = expireTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Integer price() {
      return this.price;
    }

    public @Nullable Integer expireTime() {
      return this.expireTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in the same index order as the Mapper below, with expireTime at index 5.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], description);
          writer.writeInt($responseFields[4], price);
          writer.writeInt($responseFields[5], expireTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VaCsProduct{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "description=" + description + ", "
          + "price=" + price + ", "
          + "expireTime=" + expireTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VaCsProduct) {
        VaCsProduct that = (VaCsProduct) o;
        // Checks every field, treating nulls as equal to each other. A VaScProduct with matching
        // shared fields is never equal to this, because the instanceof test requires a
        // VaCsProduct.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.expireTime == null) ? (that.expireTime == null) : this.expireTime.equals(that.expireTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Six rounds of the same multiply-and-XOR scheme, one per field, with 0 standing in for
        // each null field.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (expireTime == null) ? 0 : expireTime.hashCode();
        $hashCode = h;
        // As in the other types, the flag is set only after the hash is stored.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VaCsProduct> {
      @Override
      public VaCsProduct map(ResponseReader reader) {
        // Reads six fields by index from this class's own array, not VaScProduct's, so expireTime
        // comes from index 5.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Integer price = reader.readInt($responseFields[4]);
        final Integer expireTime = reader.readInt($responseFields[5]);
        // The constructor's null check on __typename applies to each list element as it is built.
        return new VaCsProduct(__typename, id, name, description, price, expireTime);
      }
    }
  }
}
