/*
 * Builds one GraphQL mutation that sends an id with before and after integers, as a single
 * inputData object, to uUpdateVirtualAssetsSignCount. It parses a reply whose only payload is an
 * err object holding a code and a message. A caller creates the operation through the constructor
 * or Builder, and the three ints go into Variables. composeRequestBody then serializes the query
 * text or its id together with those variables. The parse overloads all end in
 * SimpleOperationResponseParser, which walks the reply with Data.Mapper, then
 * UUpdateVirtualAssetsSignCount.Mapper, then Err.Mapper. The marshallers use the same
 * $responseFields arrays, so reading and writing share one field layout.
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
import com.tortavel.cheersharesign.api.type.U_UpdateVirtualAssetsSignCountErrorCode;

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
 * Changes the available count of one sign-count lot from before to after.
 */
public final class UpdateVirtualAssetsSignCountMutation implements Mutation<UpdateVirtualAssetsSignCountMutation.Data, UpdateVirtualAssetsSignCountMutation.Data, UpdateVirtualAssetsSignCountMutation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "38ff1a03765b1009f5d092c62bba758f0dc5734830c0bf65a43efd548df81b37";

  /**
   * The $id, $before and $after declarations must match the keys Variables writes. The selection
   * set must match the $responseFields arrays of Data, UUpdateVirtualAssetsSignCount and Err,
   * because the mappers read exactly those fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateVirtualAssetsSignCount($id: Int!, $before: Int!, $after: Int!) {\n"
        + "  uUpdateVirtualAssetsSignCount(inputData: {id: $id, before: $before, after: $after}) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * This single anonymous instance is returned by name(). Its string is the name written after the
   * mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateVirtualAssetsSignCount";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body composed from this
   * instance carries the same three values.
   */
  private final UpdateVirtualAssetsSignCountMutation.Variables variables;

  /**
   * Ints cannot be null, so nothing is checked; any value, including zero and negatives, is passed
   * through unchanged.
   */
  public UpdateVirtualAssetsSignCountMutation(int id, int before, int after) {
    variables = new UpdateVirtualAssetsSignCountMutation.Variables(id, before, after);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateVirtualAssetsSignCountMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateVirtualAssetsSignCountMutation.Data> responseFieldMapper() {
    return new UpdateVirtualAssetsSignCountMutation.Data.Mapper();
  }

  /**
   * An alternative to the constructor. A field whose setter is never called keeps Java's default
   * of 0.
   */
  public static UpdateVirtualAssetsSignCountMutation.Builder builder() {
    return new UpdateVirtualAssetsSignCountMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateVirtualAssetsSignCountMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON reply and applies responseFieldMapper() to its data object,
    // producing a Response that also carries any GraphQL errors.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateVirtualAssetsSignCountMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an in-memory okio Buffer so that the BufferedSource overload does the
    // actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateVirtualAssetsSignCountMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT. This operation declares only Int variables and
    // reads only string fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateVirtualAssetsSignCountMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries false and withQueryDocument true, the body carries the full
    // QUERY_DOCUMENT text, not just OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Produces the same body as the overload above, using the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passing autoPersistQueries true lets the body identify the query by OPERATION_ID. Passing
    // withQueryDocument false then leaves the text out, which relies on the server already knowing
    // that id.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdateVirtualAssetsSignCountMutation.Data wrapData(UpdateVirtualAssetsSignCountMutation.Data data) {
    // Data is both the parsed type and the wrapped type in the Mutation generics, so it is
    // returned unchanged.
    return data;
  }

  /**
   * Mutable and unvalidated. build() can be called repeatedly, and each call creates a new
   * operation from the current field values.
   */
  public static final class Builder {
    private int id;

    private int before;

    private int after;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public Builder before(int before) {
      this.before = before;
      return this;
    }

    public Builder after(int after) {
      this.after = after;
      return this;
    }

    /**
     * If no setters were called, this yields id 0, before 0 and after 0.
     */
    public UpdateVirtualAssetsSignCountMutation build() {
      return new UpdateVirtualAssetsSignCountMutation(id, before, after);
    }
  }

  /**
   * An immutable holder for the three ints. It exposes them as a name-to-value map and as a
   * marshaller that writes the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    private final int id;

    private final int before;

    private final int after;

    /**
     * Transient, so Java serialization skips it. LinkedHashMap keeps the put order: id, before,
     * after.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id, int before, int after) {
      this.id = id;
      this.before = before;
      this.after = after;
      // The ints are autoboxed to Integer. These keys must equal the $-names in QUERY_DOCUMENT and
      // the variableName entries in Data.$responseFields.
      this.valueMap.put("id", id);
      this.valueMap.put("before", before);
      this.valueMap.put("after", after);
    }

    public int id() {
      return id;
    }

    public int before() {
      return before;
    }

    public int after() {
      return after;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the values the request will send.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Writes in the same order as valueMap, and each value goes out as a JSON number.
          writer.writeInt("id", id);
          writer.writeInt("before", before);
          writer.writeInt("after", after);
        }
      };
    }
  }

  /**
   * The root of the parsed reply. It holds the one top-level mutation field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map mirrors the inputData literal in QUERY_DOCUMENT. Each entry is marked kind
     * Variable with a variableName, so it resolves by name against Variables.valueMap. The true
     * flag marks the field optional, which is why Data accepts null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uUpdateVirtualAssetsSignCount", "uUpdateVirtualAssetsSignCount", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(3)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
          .put("before", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "before")
          .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UUpdateVirtualAssetsSignCount uUpdateVirtualAssetsSignCount;

    /**
     * Caches toString, filled on the first call. The fields it is built from are final, so the
     * cached text stays correct.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is a legal value and cannot also mean
     * "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UUpdateVirtualAssetsSignCount uUpdateVirtualAssetsSignCount) {
      this.uUpdateVirtualAssetsSignCount = uUpdateVirtualAssetsSignCount;
    }

    public @Nullable UUpdateVirtualAssetsSignCount uUpdateVirtualAssetsSignCount() {
      return this.uUpdateVirtualAssetsSignCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is passed to writeObject as null rather than skipping the call, so the
          // writer still sees the field.
          writer.writeObject($responseFields[0], uUpdateVirtualAssetsSignCount != null ? uUpdateVirtualAssetsSignCount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uUpdateVirtualAssetsSignCount=" + uUpdateVirtualAssetsSignCount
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
        // Two Data objects are equal when both fields are null or when the fields are equal.
        return ((this.uUpdateVirtualAssetsSignCount == null) ? (that.uUpdateVirtualAssetsSignCount == null) : this.uUpdateVirtualAssetsSignCount.equals(that.uUpdateVirtualAssetsSignCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Threads racing here all compute the same value from final fields, so a repeated
      // computation changes nothing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked case: with a null field, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
        // 1000003.
        h ^= (uUpdateVirtualAssetsSignCount == null) ? 0 : uUpdateVirtualAssetsSignCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper, created together with this mapper and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UUpdateVirtualAssetsSignCount.Mapper uUpdateVirtualAssetsSignCountFieldMapper = new UUpdateVirtualAssetsSignCount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback maps the nested JSON object. A null payload gives a Data with a null field.
        final UUpdateVirtualAssetsSignCount uUpdateVirtualAssetsSignCount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UUpdateVirtualAssetsSignCount>() {
          @Override
          public UUpdateVirtualAssetsSignCount read(ResponseReader reader) {
            return uUpdateVirtualAssetsSignCountFieldMapper.map(reader);
          }
        });
        return new Data(uUpdateVirtualAssetsSignCount);
      }
    }
  }

  /**
   * The mutation's payload object. Only its typename and err are requested.
   */
  public static class UUpdateVirtualAssetsSignCount {
    /**
     * Both fields are declared non-optional (false), which matches the null checks in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null typename or err with the given message, so a reply missing either one fails
     * at this point during mapping.
     */
    public UUpdateVirtualAssetsSignCount(@NotNull String __typename, @NotNull Err err) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // err cannot be null here because the constructor checked it, so it needs no guard,
          // unlike the field in Data.marshaller.
          writer.writeObject($responseFields[1], err.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UUpdateVirtualAssetsSignCount{"
          + "__typename=" + __typename + ", "
          + "err=" + err
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UUpdateVirtualAssetsSignCount) {
        UUpdateVirtualAssetsSignCount that = (UUpdateVirtualAssetsSignCount) o;
        // Compares the fields directly; the constructor guarantees that both are non-null.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in by multiply-then-XOR: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
      // errHash. Int overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UUpdateVirtualAssetsSignCount> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public UUpdateVirtualAssetsSignCount map(ResponseReader reader) {
        // Index 0 must stay the __typename descriptor, because the mapper reads fields by array
        // position.
        final String __typename = reader.readString($responseFields[0]);
        // Err.Mapper builds err from the nested JSON object.
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new UUpdateVirtualAssetsSignCount(__typename, err);
      }
    }
  }

  /**
   * The error descriptor. It is present in every parsed payload because
   * UUpdateVirtualAssetsSignCount requires it.
   */
  public static class Err {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    /**
     * The enum form of the code. The JSON carries it as a string, as its forString descriptor
     * shows.
     */
    @NotNull 
    final U_UpdateVirtualAssetsSignCountErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three arguments are required, and a null in any of them throws with the named message.
     */
    public Err(@NotNull String __typename, @NotNull U_UpdateVirtualAssetsSignCountErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_UpdateVirtualAssetsSignCountErrorCode code() {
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
          // Writes the code back as a string via rawValue(), into the same field that the mapper
          // reads it from.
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
        // All three fields are non-null, so they are compared directly; code uses enum equality.
        return this.__typename.equals(that.__typename)
         && this.code.equals(that.code)
         && this.msg.equals(that.msg);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as the other hashCode methods, over three fields: each field adds one
      // multiply by 1000003 and one XOR.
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
        // Because of the null test, safeValueOf is only called with a code string that was present
        // in the reply.
        final U_UpdateVirtualAssetsSignCountErrorCode code = codeStr != null ? U_UpdateVirtualAssetsSignCountErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
