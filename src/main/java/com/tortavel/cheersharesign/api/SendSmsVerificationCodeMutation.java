/*
 * Defines one GraphQL mutation for the Apollo client: a phone number and a usage value go in, and
 * a wrapper holding an error object comes back. A caller creates the operation through the
 * constructor or through Builder. Both reject null inputs before storing them in a Variables
 * object, which composeRequestBody serializes next to the minified document. On the way back,
 * parse hands the bytes to SimpleOperationResponseParser together with responseFieldMapper, so
 * Data.Mapper, USendSmsVerificationCode.Mapper and Err.Mapper run in that nesting. Each response
 * class is an immutable value that writes itself back out in the order it reads its fields, and it
 * caches its toString and hashCode after the first call.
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
import com.tortavel.cheersharesign.api.type.U_SendSmsVerificationCodeErrorCode;
import com.tortavel.cheersharesign.api.type.VerificationCodeUsage;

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
 * Sends an SMS verification code to a phone number for the given usage.
 */
public final class SendSmsVerificationCodeMutation implements Mutation<SendSmsVerificationCodeMutation.Data, SendSmsVerificationCodeMutation.Data, SendSmsVerificationCodeMutation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "66f998781f0d2bad5ac558926b7c5f8b3a76c0d061b02ec0914467a4c9b3d3ce";

  /**
   * Minified once when the class loads. The variable names $phoneNumber and $usage must match the
   * keys that Variables writes. The selected fields must line up with the $responseFields arrays,
   * which the mappers and marshallers address by position.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SendSmsVerificationCode($phoneNumber: String!, $usage: VerificationCodeUsage!) {\n"
        + "  uSendSmsVerificationCode(inputData: {phoneNumber: $phoneNumber, usage: $usage}) {\n"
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
   * A shared instance returned by name(). It holds only the operation name used in the document
   * text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SendSmsVerificationCode";
    }
  };

  private final SendSmsVerificationCodeMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, because Variables' own constructor does
   * no checks and relies on its caller for this.
   */
  public SendSmsVerificationCodeMutation(@NotNull String phoneNumber, @NotNull VerificationCodeUsage usage) {
    Utils.checkNotNull(phoneNumber, "phoneNumber == null");
    Utils.checkNotNull(usage, "usage == null");
    variables = new SendSmsVerificationCodeMutation.Variables(phoneNumber, usage);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SendSmsVerificationCodeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SendSmsVerificationCodeMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call. Data.Mapper in turn creates the nested mappers it
    // delegates to.
    return new SendSmsVerificationCodeMutation.Data.Mapper();
  }

  public static SendSmsVerificationCodeMutation.Builder builder() {
    return new SendSmsVerificationCodeMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The parser reads the JSON body and uses responseFieldMapper to
   * build the Data carried in the returned Response.
   */
  @Override
  public Response<SendSmsVerificationCodeMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SendSmsVerificationCodeMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them as a
    // stream.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SendSmsVerificationCodeMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // Default adapters are enough because every field here is read as a string or object. The one
    // enum is converted by hand through rawValue and safeValueOf.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SendSmsVerificationCodeMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true mean no persisted-query mode and the full document text included.
    // This gives the same body as the three-argument overload called with those values.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose the persisted-query mode and whether the document text is sent. The
    // composer receives this instance, so the id, document and variables it writes come from the
    // members above.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SendSmsVerificationCodeMutation.Data wrapData(SendSmsVerificationCodeMutation.Data data) {
    // Data already is the result type, so the value is returned unwrapped.
    return data;
  }

  /**
   * Mutable and unsynchronized. The setters accept anything, and nulls are caught only when build
   * runs.
   */
  public static final class Builder {
    private @Nullable String phoneNumber;

    private @Nullable VerificationCodeUsage usage;

    /**
     * Package-private, so code outside the package gets a Builder through builder().
     */
    Builder() {
    }

    public Builder phoneNumber(@NotNull String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public Builder usage(@NotNull VerificationCodeUsage usage) {
      this.usage = usage;
      return this;
    }

    /**
     * Fails with the same messages the constructor would use. The constructor then checks the same
     * values a second time.
     */
    public SendSmsVerificationCodeMutation build() {
      Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      Utils.checkNotNull(usage, "usage == null");
      return new SendSmsVerificationCodeMutation(phoneNumber, usage);
    }
  }

  /**
   * Immutable holder of the request variables. The outer constructor creates it after its null
   * checks.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String phoneNumber;

    private final @NotNull VerificationCodeUsage usage;

    /**
     * Insertion order keeps phoneNumber ahead of usage. Because the map is transient, Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String phoneNumber, @NotNull VerificationCodeUsage usage) {
      this.phoneNumber = phoneNumber;
      this.usage = usage;
      this.valueMap.put("phoneNumber", phoneNumber);
      // The map keeps the enum object itself, while the marshaller below sends its rawValue
      // string. So anyone reading valueMap sees a VerificationCodeUsage, not text.
      this.valueMap.put("usage", usage);
    }

    public @NotNull String phoneNumber() {
      return phoneNumber;
    }

    public @NotNull VerificationCodeUsage usage() {
      return usage;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // A read-only view over the backing map. Nothing writes to that map after the constructor,
      // so the view never changes.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          writer.writeString("phoneNumber", phoneNumber);
          // The enum is written as its raw string because the input writer is given text here.
          // usage was checked non-null on the way in, so rawValue is always callable.
          writer.writeString("usage", usage.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uSendSmsVerificationCode", "uSendSmsVerificationCode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(2)
          .put("phoneNumber", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "phoneNumber")
          .build())
          .put("usage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "usage")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no object for the root field. The constructor accepts null
     * without a check.
     */
    @Nullable 
    final USendSmsVerificationCode uSendSmsVerificationCode;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable USendSmsVerificationCode uSendSmsVerificationCode) {
      this.uSendSmsVerificationCode = uSendSmsVerificationCode;
    }

    public @Nullable USendSmsVerificationCode uSendSmsVerificationCode() {
      return this.uSendSmsVerificationCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null rather than asking a null object for its marshaller.
          writer.writeObject($responseFields[0], uSendSmsVerificationCode != null ? uSendSmsVerificationCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused after that. The field is final, so the cached text cannot go
      // stale. Threads that race here only build equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "uSendSmsVerificationCode=" + uSendSmsVerificationCode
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
        return ((this.uSendSmsVerificationCode == null) ? (that.uSendSmsVerificationCode == null) : this.uSendSmsVerificationCode.equals(that.uSendSmsVerificationCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h starts at 1, becomes 1000003 after the multiply, and is then XORed with the
      // field's hash, so a null field leaves 1000003. $hashCode is written before the volatile
      // flag, so any thread that sees the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uSendSmsVerificationCode == null) ? 0 : uSendSmsVerificationCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final USendSmsVerificationCode.Mapper uSendSmsVerificationCodeFieldMapper = new USendSmsVerificationCode.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader is only a bridge, so the nested mapper reads from the sub-object's
        // reader instead of the root one.
        final USendSmsVerificationCode uSendSmsVerificationCode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<USendSmsVerificationCode>() {
          @Override
          public USendSmsVerificationCode read(ResponseReader reader) {
            return uSendSmsVerificationCodeFieldMapper.map(reader);
          }
        });
        return new Data(uSendSmsVerificationCode);
      }
    }
  }

  public static class USendSmsVerificationCode {
    /**
     * The positions must match the marshaller and mapper below. The false flags mark both fields
     * as required.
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
     * Both values are required, so a response missing __typename or err fails here instead of
     * producing a half-filled object.
     */
    public USendSmsVerificationCode(@NotNull String __typename, @NotNull Err err) {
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
          // err cannot be null after construction, so its marshaller is called directly, without
          // the guard used in Data.
          writer.writeObject($responseFields[1], err.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "USendSmsVerificationCode{"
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
      if (o instanceof USendSmsVerificationCode) {
        USendSmsVerificationCode that = (USendSmsVerificationCode) o;
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err);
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
        h ^= err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<USendSmsVerificationCode> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public USendSmsVerificationCode map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Whatever readObject yields, null included, goes straight to the constructor, whose
        // checks decide whether the response is accepted.
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new USendSmsVerificationCode(__typename, err);
      }
    }
  }

  public static class Err {
    /**
     * Three required strings. code travels as text and becomes an enum only in the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_SendSmsVerificationCodeErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_SendSmsVerificationCodeErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The code is stored as the enum, so equals and hashCode compare enum values rather than raw
      // text.
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_SendSmsVerificationCodeErrorCode code() {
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
          // Writes the enum back as raw text, the reverse of the safeValueOf conversion in the
          // mapper.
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
        // A missing code stays null, and the constructor's check then rejects it. A present code
        // is converted with safeValueOf, with no local fallback for text it does not match.
        final U_SendSmsVerificationCodeErrorCode code = codeStr != null ? U_SendSmsVerificationCodeErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
