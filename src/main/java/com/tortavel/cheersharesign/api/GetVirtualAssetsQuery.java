/*
 * Builds and decodes a GraphQL query without variables that returns uVirtualAssets: an err object
 * plus two optional lists. vaScList holds an id, available and total counts and an expiry time,
 * and vaCsList holds a start and an expiry time. Data.Mapper reads uVirtualAssets through
 * UVirtualAssets.Mapper, which reads err through Err.Mapper and each list element through
 * VaScList.Mapper or VaCsList.Mapper. The time fields are declared as the TIMESTAMP custom scalar
 * and kept as plain Object, so their Java type depends on the ScalarTypeAdapters passed to parse.
 * Every nested type shares one $responseFields index order between its marshaller and its mapper.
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
import com.tortavel.cheersharesign.api.type.CustomType;
import com.tortavel.cheersharesign.api.type.U_GetVirtualAssetsErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the sign-count and cloud-storage lots of the signed-in user.
 */
public final class GetVirtualAssetsQuery implements Query<GetVirtualAssetsQuery.Data, GetVirtualAssetsQuery.Data, Operation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "50e74fe080d000eb35fa47b482310b184b0d9dee2625f1e00dc67535725997bc";

  /**
   * The selection for uVirtualAssets and its two lists. Each field named here has a descriptor in
   * the matching nested type's $responseFields, and both must change together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetVirtualAssets {\n"
        + "  uVirtualAssets {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    vaScList {\n"
        + "      __typename\n"
        + "      id\n"
        + "      availableCount\n"
        + "      totalCount\n"
        + "      expireTime\n"
        + "    }\n"
        + "    vaCsList {\n"
        + "      __typename\n"
        + "      startTime\n"
        + "      expireTime\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must equal the name written after 'query' in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetVirtualAssets";
    }
  };

  private final Operation.Variables variables;

  public GetVirtualAssetsQuery() {
    // No variables are declared, so the shared Operation.EMPTY_VARIABLES instance stands in.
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

  @Override
  public ResponseFieldMapper<GetVirtualAssetsQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper, and with it fresh nested mappers, is created for each call.
    return new GetVirtualAssetsQuery.Data.Mapper();
  }

  public static GetVirtualAssetsQuery.Builder builder() {
    return new GetVirtualAssetsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetVirtualAssetsQuery.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. ByteString input is copied into an okio Buffer first, and
    // overloads without adapters use ScalarTypeAdapters.DEFAULT, which then decides how TIMESTAMP
    // values are turned into objects.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetVirtualAssetsQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetVirtualAssetsQuery.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetVirtualAssetsQuery.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The short overloads include the full query text and disable automatic persisting. Only the
    // three-argument overload exposes both flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetVirtualAssetsQuery.Data wrapData(GetVirtualAssetsQuery.Data data) {
    // Data is both the raw and the wrapped type, so nothing is converted.
    return data;
  }

  /**
   * There is nothing to configure, so build is equivalent to the public constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public GetVirtualAssetsQuery build() {
      return new GetVirtualAssetsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * uVirtualAssets takes no arguments (null map) and is optional (true), matching the nullable
     * member.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uVirtualAssets", "uVirtualAssets", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UVirtualAssets uVirtualAssets;

    /**
     * These cache fields hold values derived from final fields. volatile publishes them across
     * threads, and concurrent first calls only compute equal values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UVirtualAssets uVirtualAssets) {
      this.uVirtualAssets = uVirtualAssets;
    }

    public @Nullable UVirtualAssets uVirtualAssets() {
      return this.uVirtualAssets;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null uVirtualAssets is still written, as a null object.
          writer.writeObject($responseFields[0], uVirtualAssets != null ? uVirtualAssets.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uVirtualAssets=" + uVirtualAssets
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
        return ((this.uVirtualAssets == null) ? (that.uVirtualAssets == null) : this.uVirtualAssets.equals(that.uVirtualAssets));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with uVirtualAssets null, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 =
      // 1000003. The value is stored before the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uVirtualAssets == null) ? 0 : uVirtualAssets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused on each call.
       */
      final UVirtualAssets.Mapper uVirtualAssetsFieldMapper = new UVirtualAssets.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UVirtualAssets uVirtualAssets = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UVirtualAssets>() {
          @Override
          public UVirtualAssets read(ResponseReader reader) {
            return uVirtualAssetsFieldMapper.map(reader);
          }
        });
        return new Data(uVirtualAssets);
      }
    }
  }

  /**
   * The result object. err is required, while either list may be absent as a whole. An absent list
   * (null) stays distinct from an empty one in equals and hashCode.
   */
  public static class UVirtualAssets {
    /**
     * Indexes 0 and 1 are required, and 2 and 3 are optional lists. forList carries no element
     * type, because the ListReader and ListWriter in Mapper and marshaller supply the element
     * handling.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("vaScList", "vaScList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("vaCsList", "vaCsList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final List<VaScList> vaScList;

    @Nullable 
    final List<VaCsList> vaCsList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both lists are stored by reference exactly as given. Only __typename and err are checked for
     * null.
     */
    public UVirtualAssets(@NotNull String __typename, @NotNull Err err, @Nullable List<VaScList> vaScList, @Nullable List<VaCsList> vaCsList) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.vaScList = vaScList;
      this.vaCsList = vaCsList;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public @Nullable List<VaScList> vaScList() {
      return this.vaScList;
    }

    public @Nullable List<VaCsList> vaCsList() {
      return this.vaCsList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], err.marshaller());
          // writeList receives the list, which may be null, together with a ListWriter that writes
          // each element as an object through that element's own marshaller, in list order.
          writer.writeList($responseFields[2], vaScList, new ResponseWriter.ListWriter<VaScList>() {
            @Override
            public void write(List<? extends VaScList> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (VaScList item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], vaCsList, new ResponseWriter.ListWriter<VaCsList>() {
            @Override
            public void write(List<? extends VaCsList> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (VaCsList item : items) {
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
        $toString = "UVirtualAssets{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "vaScList=" + vaScList + ", "
          + "vaCsList=" + vaCsList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UVirtualAssets) {
        UVirtualAssets that = (UVirtualAssets) o;
        // The lists are compared null-safely with List.equals, so a null list only equals null,
        // and an empty list only equals another empty list.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.vaScList == null) ? (that.vaScList == null) : this.vaScList.equals(that.vaScList))
         && ((this.vaCsList == null) ? (that.vaCsList == null) : this.vaCsList.equals(that.vaCsList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example for the list terms: a null list contributes 0, while an empty list
      // contributes List.hashCode() of an empty list, which is 1. So null and empty lists give
      // different hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        h *= 1000003;
        h ^= (vaScList == null) ? 0 : vaScList.hashCode();
        h *= 1000003;
        h ^= (vaCsList == null) ? 0 : vaCsList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UVirtualAssets> {
      /**
       * One mapper per nested type is kept and reused, both for err and for every element of both
       * lists.
       */
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final VaScList.Mapper vaScListFieldMapper = new VaScList.Mapper();

      final VaCsList.Mapper vaCsListFieldMapper = new VaCsList.Mapper();

      @Override
      public UVirtualAssets map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        // For each list element, the ListReader reads one object and passes it to
        // vaScListFieldMapper, so the resulting list keeps the element order of the response.
        final List<VaScList> vaScList = reader.readList($responseFields[2], new ResponseReader.ListReader<VaScList>() {
          @Override
          public VaScList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VaScList>() {
              @Override
              public VaScList read(ResponseReader reader) {
                return vaScListFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern as vaScList, with vaCsListFieldMapper building each VaCsList element.
        final List<VaCsList> vaCsList = reader.readList($responseFields[3], new ResponseReader.ListReader<VaCsList>() {
          @Override
          public VaCsList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<VaCsList>() {
              @Override
              public VaCsList read(ResponseReader reader) {
                return vaCsListFieldMapper.map(reader);
              }
            });
          }
        });
        return new UVirtualAssets(__typename, err, vaScList, vaCsList);
      }
    }
  }

  /**
   * The error object for this query, typed with U_GetVirtualAssetsErrorCode. All three fields are
   * required.
   */
  public static class Err {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_GetVirtualAssetsErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_GetVirtualAssetsErrorCode code, @NotNull String msg) {
      // Each null argument fails with its own named message, including a null code passed on from
      // Mapper.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_GetVirtualAssetsErrorCode code() {
      return this.code;
    }

    public @NotNull String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum goes back to the wire as its raw string through rawValue, the reverse of
          // safeValueOf in Mapper.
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
      // Folds three hashes as ((((1000003 ^ t) * 1000003) ^ c) * 1000003) ^ m, with int overflow
      // wrapping. It is computed once, then cached.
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

    public static final class Mapper implements ResponseFieldMapper<Err> {
      @Override
      public Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String codeStr = reader.readString($responseFields[1]);
        // safeValueOf runs only when the string is present. A null code string passes null to the
        // constructor, which rejects it.
        final U_GetVirtualAssetsErrorCode code = codeStr != null ? U_GetVirtualAssetsErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  /**
   * One vaScList element. Only __typename is required, and the numbers are boxed Integers, so a
   * missing count stays null instead of becoming 0.
   */
  public static class VaScList {
    /**
     * Index 4 is built with forCustomType and CustomType.TIMESTAMP. The marshaller and Mapper cast
     * it to ResponseField.CustomTypeField, so it must stay a custom-type descriptor at that index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("availableCount", "availableCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expireTime", "expireTime", null, true, CustomType.TIMESTAMP, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @Nullable 
    final Integer id;

    @Nullable 
    final Integer availableCount;

    @Nullable 
    final Integer totalCount;

    @Nullable 
    final Object expireTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The counts and expireTime are stored as given, and null is
     * allowed.
     */
    public VaScList(@NotNull String __typename, @Nullable Integer id, @Nullable Integer availableCount, @Nullable Integer totalCount, @Nullable Object expireTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.availableCount = availableCount;
      this.totalCount = totalCount;
      this.expireTime = expireTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer id() {
      return this.id;
    }

    public @Nullable Integer availableCount() {
      return this.availableCount;
    }

    public @Nullable Integer totalCount() {
      return this.totalCount;
    }

    public @Nullable Object expireTime() {
      return this.expireTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], availableCount);
          writer.writeInt($responseFields[3], totalCount);
          // The cast relies on index 4 being the forCustomType descriptor. The adapter for
          // TIMESTAMP turns expireTime back into its wire form.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], expireTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VaScList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "availableCount=" + availableCount + ", "
          + "totalCount=" + totalCount + ", "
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
      if (o instanceof VaScList) {
        VaScList that = (VaScList) o;
        // Every optional field is compared null-safely. expireTime uses the equals of whatever
        // object the TIMESTAMP adapter produced.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.availableCount == null) ? (that.availableCount == null) : this.availableCount.equals(that.availableCount))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.expireTime == null) ? (that.expireTime == null) : this.expireTime.equals(that.expireTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five fields fold as h = (h * 1000003) ^ fieldHash. Each null field contributes 0, so with
      // all optional fields null the hash is built from __typename alone, followed by four
      // multiply steps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (availableCount == null) ? 0 : availableCount.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (expireTime == null) ? 0 : expireTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VaScList> {
      @Override
      public VaScList map(ResponseReader reader) {
        // Fields are read in $responseFields order. readInt yields a nullable Integer that the
        // constructor accepts, and readCustomType converts expireTime through the TIMESTAMP
        // adapter in effect for the parse.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final Integer availableCount = reader.readInt($responseFields[2]);
        final Integer totalCount = reader.readInt($responseFields[3]);
        final Object expireTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new VaScList(__typename, id, availableCount, totalCount, expireTime);
      }
    }
  }

  /**
   * One vaCsList element with a start and an expiry time. Both times are optional and typed only
   * as Object.
   */
  public static class VaCsList {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.TIMESTAMP, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("expireTime", "expireTime", null, true, CustomType.TIMESTAMP, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @Nullable 
    final Object startTime;

    @Nullable 
    final Object expireTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, and both times may be null.
     */
    public VaCsList(@NotNull String __typename, @Nullable Object startTime, @Nullable Object expireTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.startTime = startTime;
      this.expireTime = expireTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Object startTime() {
      return this.startTime;
    }

    public @Nullable Object expireTime() {
      return this.expireTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both casts depend on indexes 1 and 2 being forCustomType descriptors, so reordering
          // $responseFields must keep them there.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], startTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], expireTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VaCsList{"
          + "__typename=" + __typename + ", "
          + "startTime=" + startTime + ", "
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
      if (o instanceof VaCsList) {
        VaCsList that = (VaCsList) o;
        // startTime and expireTime are compared null-safely with their own equals.
        return this.__typename.equals(that.__typename)
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.expireTime == null) ? (that.expireTime == null) : this.expireTime.equals(that.expireTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with both times null, the result is ((((1000003 ^ t) * 1000003) ^ 0) *
      // 1000003) ^ 0, where t is the hash of __typename, with wrapping int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (expireTime == null) ? 0 : expireTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<VaCsList> {
      @Override
      public VaCsList map(ResponseReader reader) {
        // Both time values pass through readCustomType with the TIMESTAMP descriptors, so their
        // runtime class comes from the adapters given to parse.
        final String __typename = reader.readString($responseFields[0]);
        final Object startTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Object expireTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new VaCsList(__typename, startTime, expireTime);
      }
    }
  }
}
