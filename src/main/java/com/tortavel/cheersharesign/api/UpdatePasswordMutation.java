/*
 * Describes the UpdatePassword GraphQL mutation to the Apollo client runtime: the query text, the
 * single required newPassword variable, and the immutable types the JSON reply is read into. A
 * caller builds an instance through the constructor or Builder. The runtime then calls
 * composeRequestBody, which writes Variables through its marshaller. Later it calls parse, which
 * walks the reply with Data.Mapper, then UUpdatePassword.Mapper, then Err.Mapper. Each response
 * class keeps a $responseFields table that its Mapper reads and its marshaller writes in the same
 * order, and each caches its toString and hashCode on first use.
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
import com.tortavel.cheersharesign.api.type.U_UpdatePasswordErrorCode;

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
 * Sets a new password for the signed-in user.
 */
public final class UpdatePasswordMutation implements Mutation<UpdatePasswordMutation.Data, UpdatePasswordMutation.Data, UpdatePasswordMutation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "a6212d490b353856272062301c2338cd4edf337c6c1fa4103a6ea65f9ff443a3";

  /**
   * Minified once at class load, so every request sends the same compact text that OPERATION_ID
   * must match. The selection asks only for __typename and the err object of the payload, so the
   * typed Data carries nothing else from the reply.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePassword($newPassword: String!) {\n"
        + "  uUpdatePassword(inputData: {newPassword: $newPassword}) {\n"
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
   * One shared instance for the class; name() hands it out instead of building a new one on each
   * call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePassword";
    }
  };

  /**
   * Set once in the constructor and never replaced, so the request input is fixed for the life of
   * this operation.
   */
  private final UpdatePasswordMutation.Variables variables;

  /**
   * Rejects null before Variables is built, so Variables never holds a null password and its
   * marshaller writes the value without a check.
   */
  public UpdatePasswordMutation(@NotNull String newPassword) {
    Utils.checkNotNull(newPassword, "newPassword == null");
    variables = new UpdatePasswordMutation.Variables(newPassword);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdatePasswordMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper on each call; it holds only a child mapper, so separate instances behave
   * the same.
   */
  @Override
  public ResponseFieldMapper<UpdatePasswordMutation.Data> responseFieldMapper() {
    return new UpdatePasswordMutation.Data.Mapper();
  }

  public static UpdatePasswordMutation.Builder builder() {
    return new UpdatePasswordMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here: SimpleOperationResponseParser reads the JSON reply and builds
   * Data through this operation's responseFieldMapper.
   */
  @Override
  public Response<UpdatePasswordMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  @Override
  public Response<UpdatePasswordMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdatePasswordMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
   * QUERY_DOCUMENT rather than the hash alone.
   */
  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller pick both flags, for example sending only OPERATION_ID when the server already
   * knows the query text.
   */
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

  /**
   * Data is both the raw and the wrapped type of this mutation, so no conversion is needed.
   */
  @Override
  public UpdatePasswordMutation.Data wrapData(UpdatePasswordMutation.Data data) {
    return data;
  }

  /**
   * The setter stores whatever it is given and the field starts out null. build() therefore
   * repeats the check, and calling build() without newPassword(...) fails with "newPassword ==
   * null".
   */
  public static final class Builder {
    private @Nullable String newPassword;

    Builder() {
    }

    public Builder newPassword(@NotNull String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    public UpdatePasswordMutation build() {
      Utils.checkNotNull(newPassword, "newPassword == null");
      return new UpdatePasswordMutation(newPassword);
    }
  }

  /**
   * Keeps the password twice: as a field for the marshaller and as an entry in valueMap for
   * callers of valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String newPassword;

    /**
     * LinkedHashMap keeps entries in insertion order, and transient leaves the map out of Java
     * serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String newPassword) {
      this.newPassword = newPassword;
      this.valueMap.put("newPassword", newPassword);
    }

    public @NotNull String newPassword() {
      return newPassword;
    }

    /**
     * Hands out a read-only view, so callers cannot alter the values the request will send.
     */
    @Override
    public @NotNull Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // The key must match the $newPassword variable declared in QUERY_DOCUMENT, or the server
          // sees no value for it.
          writer.writeString("newPassword", newPassword);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single entry for the uUpdatePassword field. Its inputData argument maps newPassword to the
     * operation variable of that name, and the true flag marks the field optional, which is why
     * the payload below may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uUpdatePassword", "uUpdatePassword", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(1)
          .put("newPassword", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "newPassword")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UUpdatePassword uUpdatePassword;

    /**
     * Lazy caches. volatile makes a value written by one thread visible to others, and a race only
     * means the same string or hash is computed twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UUpdatePassword uUpdatePassword) {
      this.uUpdatePassword = uUpdatePassword;
    }

    public @Nullable UUpdatePassword uUpdatePassword() {
      return this.uUpdatePassword;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as null instead of asking it for a marshaller.
          writer.writeObject($responseFields[0], uUpdatePassword != null ? uUpdatePassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uUpdatePassword=" + uUpdatePassword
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
        return ((this.uUpdatePassword == null) ? (that.uUpdatePassword == null) : this.uUpdatePassword.equals(that.uUpdatePassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null payload h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      // $hashCode is stored before the flag is set, so a thread that sees the flag true also sees
      // the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uUpdatePassword == null) ? 0 : uUpdatePassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UUpdatePassword.Mapper uUpdatePasswordFieldMapper = new UUpdatePassword.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is handed to the shared UUpdatePassword.Mapper, which builds the
        // payload and its error.
        final UUpdatePassword uUpdatePassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UUpdatePassword>() {
          @Override
          public UUpdatePassword read(ResponseReader reader) {
            return uUpdatePasswordFieldMapper.map(reader);
          }
        });
        return new Data(uUpdatePassword);
      }
    }
  }

  public static class UUpdatePassword {
    /**
     * Both entries are flagged non-optional, matching the constructor's null checks on __typename
     * and err.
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
     * Throws through Utils.checkNotNull when the reply lacks __typename or err, so a built payload
     * always holds an error object.
     */
    public UUpdatePassword(@NotNull String __typename, @NotNull Err err) {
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
          writer.writeObject($responseFields[1], err.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UUpdatePassword{"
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
      if (o instanceof UUpdatePassword) {
        UUpdatePassword that = (UUpdatePassword) o;
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int multiplication wrapping
      // on overflow. The fields go in the same order that equals compares them.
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

    public static final class Mapper implements ResponseFieldMapper<UUpdatePassword> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public UUpdatePassword map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new UUpdatePassword(__typename, err);
      }
    }
  }

  public static class Err {
    /**
     * code arrives as a plain string in the reply; the Mapper turns it into
     * U_UpdatePasswordErrorCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_UpdatePasswordErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_UpdatePasswordErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_UpdatePasswordErrorCode code() {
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
          // Writes the enum back as its raw string, the reverse of the conversion in the Mapper.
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
      // Three fields fold in turn: ((1000003 ^ typenameHash) * 1000003 ^ codeHash) * 1000003 ^
      // msgHash, all in wrapping int arithmetic.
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
        // A missing code stays null and then fails the constructor's null check; a present one
        // goes through U_UpdatePasswordErrorCode.safeValueOf.
        final U_UpdatePasswordErrorCode code = codeStr != null ? U_UpdatePasswordErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
