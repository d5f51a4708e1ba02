/*
 * Describes a GraphQL mutation with no arguments that asks the server for a fresh access token. It
 * also turns the JSON reply into immutable value objects. The reply is read as a chain of three
 * levels. Data holds an optional uRefreshToken object. URefreshToken holds a required err object
 * and an optional accessToken string. Err holds a code and a message. Each level's Mapper reads
 * its fields through the entries of its own $responseFields array, and its marshaller writes them
 * back in the same order. The parse and composeRequestBody overloads all funnel into one library
 * call each, filling in ScalarTypeAdapters.DEFAULT when no adapters are given.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.tortavel.cheersharesign.api.type.U_RefreshTokenErrorCode;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Mints a new access token for the refresh token sent in the Authorization header.
 */
public final class RefreshAccessTokenMutation implements Mutation<RefreshAccessTokenMutation.Data, RefreshAccessTokenMutation.Data, Operation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "0e409633eab70b3144057e116382342eabd5f54289b80ffea7a862279eaefed8";

  /**
   * Minified once when the class loads, and sent as the request text whenever withQueryDocument is
   * true. Every field selected here must have a matching entry in the $responseFields arrays,
   * because the mappers read only those entries.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RefreshAccessToken {\n"
        + "  uRefreshToken {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    accessToken\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name must equal the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RefreshAccessToken";
    }
  };

  private final Operation.Variables variables;

  public RefreshAccessTokenMutation() {
    // The mutation declares no variables, so every instance shares the library's empty variables
    // object.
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
  public ResponseFieldMapper<RefreshAccessTokenMutation.Data> responseFieldMapper() {
    return new RefreshAccessTokenMutation.Data.Mapper();
  }

  public static RefreshAccessTokenMutation.Builder builder() {
    return new RefreshAccessTokenMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RefreshAccessTokenMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser drives responseFieldMapper() over the JSON, so parsing starts at Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RefreshAccessTokenMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer so they can be read as a BufferedSource and reuse
    // the source overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RefreshAccessTokenMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RefreshAccessTokenMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false and true sends the full query text and skips automatic persisted queries. The
    // no-argument overload below uses the same pair.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Here the caller chooses the flags. Leaving the query text out makes the request depend on
    // OPERATION_ID alone to identify the operation.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public RefreshAccessTokenMutation.Data wrapData(RefreshAccessTokenMutation.Data data) {
    // The response data type and the wrapped type are the same class, so the data is returned
    // unchanged.
    return data;
  }

  public static final class Builder {
    /**
     * Package-private, so outside code obtains a Builder only through builder(). The mutation has
     * no settings to configure.
     */
    Builder() {
    }

    public RefreshAccessTokenMutation build() {
      return new RefreshAccessTokenMutation();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One field is declared, and the true flag marks it optional, so a JSON null for uRefreshToken
     * is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uRefreshToken", "uRefreshToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final URefreshToken uRefreshToken;

    /**
     * Cached result of toString. It is transient so it is never serialized.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable URefreshToken uRefreshToken) {
      this.uRefreshToken = uRefreshToken;
    }

    public @Nullable URefreshToken uRefreshToken() {
      return this.uRefreshToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent uRefreshToken is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], uRefreshToken != null ? uRefreshToken.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on first use only. All fields are final, so the cached text can never go stale.
        // Two threads racing here just build the same string.
        $toString = "Data{"
          + "uRefreshToken=" + uRefreshToken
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
        // The comparison is null-safe because uRefreshToken is optional.
        return ((this.uRefreshToken == null) ? (that.uRefreshToken == null) : this.uRefreshToken.equals(that.uRefreshToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With uRefreshToken null the hash is 1 * 1000003 ^ 0, which is 1000003.
        h *= 1000003;
        h ^= (uRefreshToken == null) ? 0 : uRefreshToken.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final URefreshToken.Mapper uRefreshTokenFieldMapper = new URefreshToken.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader delegates to the mapper, which is created once per Data.Mapper and
        // reused for the nested object.
        final URefreshToken uRefreshToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<URefreshToken>() {
          @Override
          public URefreshToken read(ResponseReader reader) {
            return uRefreshTokenFieldMapper.map(reader);
          }
        });
        return new Data(uRefreshToken);
      }
    }
  }

  public static class URefreshToken {
    /**
     * The mapper reads __typename, err and accessToken in this order. The false flags mark
     * __typename and err as required, while accessToken may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessToken", "accessToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final String accessToken;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public URefreshToken(@NotNull String __typename, @NotNull Err err, @Nullable String accessToken) {
      // A null __typename or err is rejected when the object is built. A reply missing err
      // therefore fails during mapping, not at a later use.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.accessToken = accessToken;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public @Nullable String accessToken() {
      return this.accessToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], err.marshaller());
          // A null accessToken is written as null.
          writer.writeString($responseFields[2], accessToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "URefreshToken{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "accessToken=" + accessToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof URefreshToken) {
        URefreshToken that = (URefreshToken) o;
        // __typename and err are compared with plain equals, since the constructor guarantees they
        // are non-null.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.accessToken == null) ? (that.accessToken == null) : this.accessToken.equals(that.accessToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in with multiply-then-xor. For example, after __typename the value
        // is 1000003 ^ __typename.hashCode(), and that is multiplied again before err is mixed in.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        h *= 1000003;
        h ^= (accessToken == null) ? 0 : accessToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<URefreshToken> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public URefreshToken map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested err object is handed to a reused Err.Mapper.
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        // Read last, matching the third entry in $responseFields.
        final String accessToken = reader.readString($responseFields[2]);
        return new URefreshToken(__typename, err, accessToken);
      }
    }
  }

  public static class Err {
    /**
     * The code field is declared as a string in the response, and the mapper converts it to
     * U_RefreshTokenErrorCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_RefreshTokenErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_RefreshTokenErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // code, msg and __typename are all required, so a reply lacking any of them fails here.
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_RefreshTokenErrorCode code() {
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
          // The enum is written as its rawValue string, the same form the mapper reads back
          // through safeValueOf.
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

    public static final class Mapper implements ResponseFieldMapper<Err> {
      @Override
      public Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String codeStr = reader.readString($responseFields[1]);
        // A missing code string stays null rather than being converted. The constructor's
        // checkNotNull on code then rejects it. Only non-null strings are passed to safeValueOf.
        final U_RefreshTokenErrorCode code = codeStr != null ? U_RefreshTokenErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        // The three values are passed in the same order as the $responseFields entries they were
        // read from.
        return new Err(__typename, code, msg);
      }
    }
  }
}
