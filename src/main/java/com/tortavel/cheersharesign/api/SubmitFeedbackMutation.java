/*
 * Builds and describes one GraphQL mutation that submits a feedback message with optional phone
 * info and contact, then reads back an optional result holding a required error object with a
 * typed code and a message. Callers build it through Builder or the constructor, and Variables
 * captures the inputs once. Those inputs are both written into the request body and exposed as a
 * name-to-value map. On the way back, parse hands the response to Data.Mapper, which delegates to
 * USubmitFeedback.Mapper and then Err.Mapper, building immutable value objects. Each of those
 * objects lazily caches its toString and hashCode.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Input;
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
import com.tortavel.cheersharesign.api.type.U_SubmitFeedbackErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * 反馈问题
 */
public final class SubmitFeedbackMutation implements Mutation<SubmitFeedbackMutation.Data, SubmitFeedbackMutation.Data, SubmitFeedbackMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is kept as literal text and is not computed
   * from QUERY_DOCUMENT here.
   */
  public static final String OPERATION_ID = "f3cc225ceabe9cccd8348096eeae8c48646c389d8b066acb45a25593f17e29e3";

  /**
   * Minified once at class initialisation and shared by every instance; the request body includes
   * it whenever withQueryDocument is true, which both no-argument composers pass.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SubmitFeedback($phoneInfo: String, $message:String!, $contact:String) {\n"
        + "  uSubmitFeedback(inputData: {phoneInfo: $phoneInfo, message: $message, contact: $contact}) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubmitFeedback";
    }
  };

  private final SubmitFeedbackMutation.Variables variables;

  /**
   * Each argument must be non-null, including the Input wrappers; an optional value that was not
   * given arrives as Input.absent(), not as null. Variables are built here once, so later changes
   * to the caller's objects cannot alter what the mutation sends.
   */
  public SubmitFeedbackMutation(@Nonnull Input<String> phoneInfo, @Nonnull String message,
      @Nonnull Input<String> contact) {
    Utils.checkNotNull(phoneInfo, "phoneInfo == null");
    Utils.checkNotNull(message, "message == null");
    Utils.checkNotNull(contact, "contact == null");
    variables = new SubmitFeedbackMutation.Variables(phoneInfo, message, contact);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SubmitFeedbackMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper tree is built per call: Data.Mapper owns a USubmitFeedback.Mapper, which owns
   * an Err.Mapper.
   */
  @Override
  public ResponseFieldMapper<SubmitFeedbackMutation.Data> responseFieldMapper() {
    return new SubmitFeedbackMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data serves as both the raw data type and the wrapped type, so no conversion is needed and the
   * same object is returned.
   */
  @Override
  public SubmitFeedbackMutation.Data wrapData(SubmitFeedbackMutation.Data data) {
    return data;
  }

  /**
   * Every other parse overload ends here, and the parser uses responseFieldMapper() to turn the
   * response into Data.
   */
  @Override
  public Response<Data> parse(final BufferedSource source,
      @Nonnull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      @Nonnull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the byte path reuses the streaming parser instead of
    // having separate logic.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Defaults to no automatic query persistence and sends the full document, the same as the
   * no-argument overload below.
   */
  @Override public ByteString composeRequestBody(@Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged, so callers can, for example, send only the operation id
   * by setting withQueryDocument to false.
   */
  @Override public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, @Nonnull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  public static class Data implements Operation.Data {
    /**
     * A single top-level field, marked optional by the true flag, so Data allows it to be null.
     * Its argument map describes the inputData object, whose three entries name variables instead
     * of holding values, so the values come from Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uSubmitFeedback", "uSubmitFeedback", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(3)
          .put("phoneInfo", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "phoneInfo")
          .build())
          .put("message", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "message")
          .build())
          .put("contact", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "contact")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable USubmitFeedback uSubmitFeedback;

    /**
     * These caches are filled lazily and are transient, so they are not serialized with the
     * object.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable USubmitFeedback uSubmitFeedback) {
      this.uSubmitFeedback = uSubmitFeedback;
    }

    public @Nullable USubmitFeedback uSubmitFeedback() {
      return this.uSubmitFeedback;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the field is null, a null object is written for it rather than the field being
          // skipped.
          writer.writeObject($responseFields[0], uSubmitFeedback != null ? uSubmitFeedback.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // All fields are final, so the string built on the first call stays correct for the
        // object's whole life.
        $toString = "Data{"
          + "uSubmitFeedback=" + uSubmitFeedback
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
        return ((this.uSubmitFeedback == null) ? (that.uSubmitFeedback == null) : this.uSubmitFeedback.equals(that.uSubmitFeedback));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the value, but the fields are final, so both get the same
      // result. With a null field: h = 1 * 1000003 = 1000003, then h ^ 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uSubmitFeedback == null) ? 0 : uSubmitFeedback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read that this mapper performs.
       */
      final USubmitFeedback.Mapper uSubmitFeedbackFieldMapper = new USubmitFeedback.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The value read here may be null, which the Data constructor accepts because the field is
        // optional.
        final USubmitFeedback uSubmitFeedback = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<USubmitFeedback>() {
          @Override
          public USubmitFeedback read(ResponseReader reader) {
            return uSubmitFeedbackFieldMapper.map(reader);
          }
        });
        return new Data(uSubmitFeedback);
      }
    }
  }

  public static class USubmitFeedback {
    /**
     * Both fields are flagged as required (false), and the constructor enforces this by rejecting
     * null for each of them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull Err err;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Any null argument fails at once with the named message, so a USubmitFeedback always has both
     * values.
     */
    public USubmitFeedback(@Nonnull String __typename, @Nonnull Err err) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull Err err() {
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
        $toString = "USubmitFeedback{"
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
      if (o instanceof USubmitFeedback) {
        USubmitFeedback that = (USubmitFeedback) o;
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Values are mixed in the order __typename, then err; changing that order changes the hash
      // even for equal content.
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

    public static final class Mapper implements ResponseFieldMapper<USubmitFeedback> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public USubmitFeedback map(ResponseReader reader) {
        // The reads follow the order of $responseFields, and the indexes 0 and 1 must stay in step
        // with that array.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new USubmitFeedback(__typename, err);
      }
    }
  }

  public static class Err {
    /**
     * All three fields travel as strings; code is converted to U_SubmitFeedbackErrorCode on
     * reading and back to its raw string on writing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull U_SubmitFeedbackErrorCode code;

    final @Nonnull String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@Nonnull String __typename, @Nonnull U_SubmitFeedbackErrorCode code,
        @Nonnull String msg) {
      // A missing type name, code or message is rejected here, so every stored field is non-null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull U_SubmitFeedbackErrorCode code() {
      return this.code;
    }

    public @Nonnull String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes code.rawValue() rather than the enum itself, so marshalled output uses the same
          // string form that Mapper reads.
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
      // The same scheme as USubmitFeedback applies, extended to three fields mixed in the order
      // __typename, code, msg.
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
        // The code string is converted with safeValueOf only when present; a null string gives a
        // null code, and the Err constructor then rejects it.
        final U_SubmitFeedbackErrorCode code = codeStr != null ? U_SubmitFeedbackErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  /**
   * Holds the three inputs and offers them in two forms that follow the same inclusion rules: a
   * map from valueMap() and a writer from marshaller().
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull Input<String> phoneInfo;

    private final @Nonnull String message;

    private final @Nonnull Input<String> contact;

    /**
     * Insertion order is kept, so entries appear as phoneInfo, message, contact; the map is
     * transient, so it is left out of serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull Input<String> phoneInfo, @Nonnull String message,
        @Nonnull Input<String> contact) {
      this.phoneInfo = phoneInfo;
      this.message = message;
      this.contact = contact;
      // An absent Input adds no entry at all, while a defined Input with a null value adds an
      // entry mapped to null. The message entry is always present.
      if (phoneInfo.defined) {
        valueMap.put("phoneInfo", phoneInfo.value);
      }
      valueMap.put("message", message);
      if (contact.defined) {
        valueMap.put("contact", contact.value);
      }
    }

    public @Nonnull Input<String> phoneInfo() {
      return this.phoneInfo;
    }

    public @Nonnull String message() {
      return this.message;
    }

    public @Nonnull Input<String> contact() {
      return this.contact;
    }

    /**
     * Returns a read-only view, so callers cannot add, remove or change the variables that are
     * sent.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same rules as valueMap: an optional field is written only when its Input
          // is defined, so absent fields are left out of the JSON.
          if (phoneInfo.defined) {
            writer.writeString("phoneInfo", phoneInfo.value);
          }
          writer.writeString("message", message);
          if (contact.defined) {
            writer.writeString("contact", contact.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts as absent, so a builder whose setter is never called leaves phoneInfo out of the
     * request entirely.
     */
    private @Nonnull Input<String> phoneInfo = Input.absent();

    /**
     * Has no default and stays null until message() is called; build() refuses to proceed without
     * it.
     */
    private @Nonnull String message;

    private @Nonnull Input<String> contact = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so phoneInfo(null) sends
     * an explicit null instead of omitting the field.
     */
    public Builder phoneInfo(@Nullable String phoneInfo) {
      this.phoneInfo = Input.fromNullable(phoneInfo);
      return this;
    }

    public Builder message(@Nonnull String message) {
      this.message = message;
      return this;
    }

    public Builder contact(@Nullable String contact) {
      this.contact = Input.fromNullable(contact);
      return this;
    }

    /**
     * Accepts a ready-made Input, which lets a caller reset the field to Input.absent(); a null
     * Input itself is rejected.
     */
    public Builder phoneInfoInput(@Nonnull Input<String> phoneInfo) {
      this.phoneInfo = Utils.checkNotNull(phoneInfo, "phoneInfo == null");
      return this;
    }

    public Builder contactInput(@Nonnull Input<String> contact) {
      this.contact = Utils.checkNotNull(contact, "contact == null");
      return this;
    }

    /**
     * Calling build() without first calling message() fails with "message == null". Otherwise the
     * constructor repeats its own null checks and captures the current values.
     */
    public SubmitFeedbackMutation build() {
      Utils.checkNotNull(message, "message == null");
      return new SubmitFeedbackMutation(phoneInfo, message, contact);
    }
  }
}
