/*
 * Builds and decodes a GraphQL query that asks the server for the security question stored for one
 * username. The constructor, or the Builder, wraps the username in Variables. Variables exposes
 * the username as a map and also writes it into the request body that composeRequestBody produces.
 * On the way back, parse hands the response bytes to the Apollo parser, which calls Data.Mapper.
 * That mapper reads uSecurityQuestion through USecurityQuestion.Mapper, which in turn reads err
 * through Err.Mapper. Each nested type keeps its field descriptors in a $responseFields array, and
 * its marshaller and mapper use the same indexes, so entries must stay in that order.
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
import com.tortavel.cheersharesign.api.type.U_GetSecurityQuestionByUsernameErrorCode;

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
 * Looks up the security question of a username.
 */
public final class GetSecurityQuestionQuery implements Query<GetSecurityQuestionQuery.Data, GetSecurityQuestionQuery.Data, GetSecurityQuestionQuery.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "3696c8829b0222dd24529159cb7d26f4f30d26e10e4122fadf58cfafb0b4ec18";

  /**
   * Minified once when the class loads, and queryDocument returns this same string. The fields
   * selected here must match the descriptors in the $responseFields arrays of Data,
   * USecurityQuestion and Err, because those arrays drive reading and writing, so change both
   * together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetSecurityQuestion($username: String!) {\n"
        + "  uSecurityQuestion(username: $username) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    securityQuestion\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the name written after 'query' in QUERY_DOCUMENT, and name() hands out this shared
   * instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSecurityQuestion";
    }
  };

  private final GetSecurityQuestionQuery.Variables variables;

  /**
   * The username is required. A null argument fails at once with the message 'username == null',
   * before any Variables object is made.
   */
  public GetSecurityQuestionQuery(@NotNull String username) {
    Utils.checkNotNull(username, "username == null");
    variables = new GetSecurityQuestionQuery.Variables(username);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSecurityQuestionQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSecurityQuestionQuery.Data> responseFieldMapper() {
    // A new Data.Mapper is made on each call, and it creates its own nested mappers, so no mapper
    // state is shared between parses.
    return new GetSecurityQuestionQuery.Data.Mapper();
  }

  public static GetSecurityQuestionQuery.Builder builder() {
    return new GetSecurityQuestionQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetSecurityQuestionQuery.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. ByteString input is first copied into an okio Buffer, and
    // the overloads without an adapters argument pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetSecurityQuestionQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetSecurityQuestionQuery.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetSecurityQuestionQuery.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The short overloads pass autoPersistQueries false and withQueryDocument true, so the body
    // always carries the full QUERY_DOCUMENT. Only the three-argument overload lets a caller
    // change either flag.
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
  public GetSecurityQuestionQuery.Data wrapData(GetSecurityQuestionQuery.Data data) {
    // Data serves as both the raw and the wrapped result type, so no conversion happens here.
    return data;
  }

  /**
   * username stays null until username() is called, and the setter accepts null. build repeats the
   * null check, so a Builder left without a username fails with the same message as the
   * constructor.
   */
  public static final class Builder {
    private @Nullable String username;

    Builder() {
    }

    public Builder username(@NotNull String username) {
      this.username = username;
      return this;
    }

    public GetSecurityQuestionQuery build() {
      Utils.checkNotNull(username, "username == null");
      return new GetSecurityQuestionQuery(username);
    }
  }

  /**
   * Holds the single username variable in two forms: valueMap for reading variables by name, and
   * marshaller for writing them into the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String username;

    /**
     * A LinkedHashMap keeps insertion order. Because the field is transient, it is left out of
     * Java serialization while username itself stays in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String username) {
      this.username = username;
      this.valueMap.put("username", username);
    }

    public @NotNull String username() {
      return username;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // Returns a read-only view of the live map filled in the constructor, so callers cannot add,
      // remove or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // The key must match the $username variable declared in QUERY_DOCUMENT.
          writer.writeString("username", username);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only descriptor reads uSecurityQuestion. Its argument map has kind Variable and
     * variableName username, which binds the field argument to $username rather than to a literal
     * value. The true flag marks the field optional, matching the nullable member below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uSecurityQuestion", "uSecurityQuestion", new UnmodifiableMapBuilder<String, Object>(1)
        .put("username", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "username")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final USecurityQuestion uSecurityQuestion;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache values derived from final fields. volatile
     * makes a value written by one thread visible to others, and a race between threads only
     * computes the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable USecurityQuestion uSecurityQuestion) {
      this.uSecurityQuestion = uSecurityQuestion;
    }

    public @Nullable USecurityQuestion uSecurityQuestion() {
      return this.uSecurityQuestion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null uSecurityQuestion is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], uSecurityQuestion != null ? uSecurityQuestion.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uSecurityQuestion=" + uSecurityQuestion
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
        return ((this.uSecurityQuestion == null) ? (that.uSecurityQuestion == null) : this.uSecurityQuestion.equals(that.uSecurityQuestion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with uSecurityQuestion null, h = 1 * 1000003 = 1000003, then 1000003 ^ 0 =
      // 1000003. $hashCode is stored before the flag is set, so a thread that sees the flag as
      // true also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uSecurityQuestion == null) ? 0 : uSecurityQuestion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is kept for the lifetime of this Mapper and reused on every map call.
       */
      final USecurityQuestion.Mapper uSecurityQuestionFieldMapper = new USecurityQuestion.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader adapts USecurityQuestion.Mapper to the callback form that
        // readObject expects for the nested object.
        final USecurityQuestion uSecurityQuestion = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<USecurityQuestion>() {
          @Override
          public USecurityQuestion read(ResponseReader reader) {
            return uSecurityQuestionFieldMapper.map(reader);
          }
        });
        return new Data(uSecurityQuestion);
      }
    }
  }

  /**
   * One lookup result: the err object the server always sends in this shape, next to the optional
   * securityQuestion text.
   */
  public static class USecurityQuestion {
    /**
     * Index 0 (__typename) and index 1 (err) are required (false), and index 2 (securityQuestion)
     * is optional (true). The marshaller and Mapper both read and write by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("securityQuestion", "securityQuestion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final String securityQuestion;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and err are checked non-null, so a response missing either fails here with the
     * named message. securityQuestion may be null.
     */
    public USecurityQuestion(@NotNull String __typename, @NotNull Err err, @Nullable String securityQuestion) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.securityQuestion = securityQuestion;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public @Nullable String securityQuestion() {
      return this.securityQuestion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], err.marshaller());
          writer.writeString($responseFields[2], securityQuestion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "USecurityQuestion{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "securityQuestion=" + securityQuestion
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof USecurityQuestion) {
        USecurityQuestion that = (USecurityQuestion) o;
        // The two required fields are compared directly, since the constructor rules out null for
        // them. Only securityQuestion is compared null-safely.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.securityQuestion == null) ? (that.securityQuestion == null) : this.securityQuestion.equals(that.securityQuestion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping. For
      // three fields that gives ((((1000003 ^ a) * 1000003) ^ b) * 1000003) ^ c, where c is 0 when
      // securityQuestion is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        h *= 1000003;
        h ^= (securityQuestion == null) ? 0 : securityQuestion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<USecurityQuestion> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public USecurityQuestion map(ResponseReader reader) {
        // Fields are read in $responseFields order. A null __typename or err read here reaches the
        // constructor and fails there.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        final String securityQuestion = reader.readString($responseFields[2]);
        return new USecurityQuestion(__typename, err, securityQuestion);
      }
    }
  }

  /**
   * The error report attached to the lookup, holding a typed code and a message. All three fields
   * are required.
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
    final U_GetSecurityQuestionByUsernameErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three arguments are checked non-null, each failing with its own named message.
     */
    public Err(@NotNull String __typename, @NotNull U_GetSecurityQuestionByUsernameErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_GetSecurityQuestionByUsernameErrorCode code() {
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
          // code is written back as its raw string via rawValue, the reverse of the conversion in
          // Mapper.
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
        // The raw string is converted with safeValueOf only when present. A null string yields a
        // null code, which the Err constructor then rejects.
        final U_GetSecurityQuestionByUsernameErrorCode code = codeStr != null ? U_GetSecurityQuestionByUsernameErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
