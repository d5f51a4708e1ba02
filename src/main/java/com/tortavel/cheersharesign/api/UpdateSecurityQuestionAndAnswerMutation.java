/*
 * Defines a GraphQL mutation for the Apollo client that sends a security question and answer as
 * two required string variables and reads back an object whose err field holds a code and a
 * message. Building the operation, directly or through Builder, null-checks both strings and wraps
 * them in Variables, which offer them as an ordered value map and as an input marshaller.
 * OperationRequestBodyComposer turns the operation into a request body.
 * SimpleOperationResponseParser reads a response through Data.Mapper, which hands off to
 * UUpdateSecurityQuestionAndAnswer.Mapper and then to Err.Mapper. Each response class can write
 * itself back through a marshaller and caches its toString and hashCode on first use.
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
import com.tortavel.cheersharesign.api.type.U_UpdateSecurityQuestionAndAnswerErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class UpdateSecurityQuestionAndAnswerMutation implements Mutation<UpdateSecurityQuestionAndAnswerMutation.Data, UpdateSecurityQuestionAndAnswerMutation.Data, UpdateSecurityQuestionAndAnswerMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer can use it to name the
   * operation when persisted queries are requested.
   */
  public static final String OPERATION_ID = "45dc9c800b1df59572f104dafe48f636a9218baa72a1342ad16f295a9c6c3b5c";

  /**
   * Minified once at class load. The single inputData argument is built from $secQues and $secAns,
   * and the selection asks for __typename plus err with code and msg, matching the field arrays of
   * the response classes below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateSecurityQuestionAndAnswer($secQues:String!, $secAns:String!) {\n"
        + "  uUpdateSecurityQuestionAndAnswer(inputData: {securityQuestion: $secQues, securityAnswer: $secAns}) {\n"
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
   * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateSecurityQuestionAndAnswer";
    }
  };

  /**
   * Set once in the constructor and shared by variables() and the request composer.
   */
  private final UpdateSecurityQuestionAndAnswerMutation.Variables variables;

  /**
   * Both checks fail before Variables is built, so an instance never carries a null variable.
   */
  public UpdateSecurityQuestionAndAnswerMutation(@NotNull String secQues, @NotNull String secAns) {
    Utils.checkNotNull(secQues, "secQues == null");
    Utils.checkNotNull(secAns, "secAns == null");
    variables = new UpdateSecurityQuestionAndAnswerMutation.Variables(secQues, secAns);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateSecurityQuestionAndAnswerMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateSecurityQuestionAndAnswerMutation.Data> responseFieldMapper() {
    // A fresh mapper each call; its only state is the nested mappers it creates.
    return new UpdateSecurityQuestionAndAnswerMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateSecurityQuestionAndAnswerMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON response and fills Data through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateSecurityQuestionAndAnswerMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they go through the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateSecurityQuestionAndAnswerMutation.Data> parse(BufferedSource source) throws
      IOException {
    // Default adapters are enough here because every field and variable is a plain string.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateSecurityQuestionAndAnswerMutation.Data> parse(ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean persisted queries off and query document on, so the full document text
    // is always sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose; with persisted queries on and the document left out, OPERATION_ID
    // alone identifies the operation.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdateSecurityQuestionAndAnswerMutation.Data wrapData(
      UpdateSecurityQuestionAndAnswerMutation.Data data) {
    // Data serves as both the raw and the wrapped result type, so it is returned unchanged.
    return data;
  }

  /**
   * Holds the two variables and exposes them in two forms: valueMap() for lookup by name, and
   * marshaller() for writing them into the request.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String secQues;

    private final @NotNull String secAns;

    /**
     * LinkedHashMap keeps the order secQues then secAns; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked; it relies on the mutation constructor having already rejected
     * nulls.
     */
    Variables(@NotNull String secQues, @NotNull String secAns) {
      this.secQues = secQues;
      this.secAns = secAns;
      this.valueMap.put("secQues", secQues);
      this.valueMap.put("secAns", secAns);
    }

    public @NotNull String secQues() {
      return secQues;
    }

    public @NotNull String secAns() {
      return secAns;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map, so callers cannot add or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These keys must match the $secQues and $secAns names declared in QUERY_DOCUMENT, or
          // the server will not bind them.
          writer.writeString("secQues", secQues);
          writer.writeString("secAns", secAns);
        }
      };
    }
  }

  /**
   * Fields start out null until the setters are called; only build() checks them.
   */
  public static final class Builder {
    private @NotNull String secQues;

    private @NotNull String secAns;

    Builder() {
    }

    public Builder secQues(@NotNull String secQues) {
      this.secQues = secQues;
      return this;
    }

    public Builder secAns(@NotNull String secAns) {
      this.secAns = secAns;
      return this;
    }

    /**
     * Fails if a setter was skipped or given null; the mutation constructor then repeats the same
     * checks.
     */
    public UpdateSecurityQuestionAndAnswerMutation build() {
      Utils.checkNotNull(secQues, "secQues == null");
      Utils.checkNotNull(secAns, "secAns == null");
      return new UpdateSecurityQuestionAndAnswerMutation(secQues, secAns);
    }
  }

  /**
   * Root of the response; it holds the single mutation field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map records inputData with securityQuestion and securityAnswer, each as kind
     * Variable with its variable name, so the field's arguments refer to the request variables
     * rather than literal values. The true flag marks the field as optional, unlike the fields of
     * the nested types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uUpdateSecurityQuestionAndAnswer", "uUpdateSecurityQuestionAndAnswer", new UnmodifiableMapBuilder<String, Object>(1)      .put("inputData", new UnmodifiableMapBuilder<String, Object>(2)        .put("securityQuestion", new UnmodifiableMapBuilder<String, Object>(2)          .put("kind", "Variable")          .put("variableName", "secQues")         .build())        .put("securityAnswer", new UnmodifiableMapBuilder<String, Object>(2)          .put("kind", "Variable")          .put("variableName", "secAns")         .build()).build())      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer uUpdateSecurityQuestionAndAnswer;

    /**
     * Caches for toString and hashCode. A separate memo flag is used because 0 could be a real
     * hash value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(
        UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer uUpdateSecurityQuestionAndAnswer) {
      this.uUpdateSecurityQuestionAndAnswer = uUpdateSecurityQuestionAndAnswer;
    }

    public UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer uUpdateSecurityQuestionAndAnswer(
        ) {
      return this.uUpdateSecurityQuestionAndAnswer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the field is absent; otherwise it delegates to the nested object's
          // marshaller.
          writer.writeObject($responseFields[0], uUpdateSecurityQuestionAndAnswer != null ? uUpdateSecurityQuestionAndAnswer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Concurrent first calls may each build the string; since the fields are final, they all
      // produce the same value.
      if ($toString == null) {
        $toString = "Data{"
          + "uUpdateSecurityQuestionAndAnswer=" + uUpdateSecurityQuestionAndAnswer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSecurityQuestionAndAnswerMutation.Data) {
        UpdateSecurityQuestionAndAnswerMutation.Data that = (UpdateSecurityQuestionAndAnswerMutation.Data) o;
        // Null-aware comparison: two Data objects that both lack the field are equal.
        return ((this.uUpdateSecurityQuestionAndAnswer == null) ? (that.uUpdateSecurityQuestionAndAnswer == null) : this.uUpdateSecurityQuestionAndAnswer.equals(that.uUpdateSecurityQuestionAndAnswer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field, h = 1 × 1000003 XOR 0 = 1000003, so every empty Data hashes alike.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uUpdateSecurityQuestionAndAnswer == null) ? 0 : uUpdateSecurityQuestionAndAnswer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSecurityQuestionAndAnswerMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused on every read.
       */
      final UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer.Mapper uUpdateSecurityQuestionAndAnswerFieldMapper = new UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer.Mapper();

      @Override
      public UpdateSecurityQuestionAndAnswerMutation.Data map(ResponseReader reader) {
        // The result may be null because the field is optional; it is passed into Data as is.
        final UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer uUpdateSecurityQuestionAndAnswer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer>() {
          @Override
          public UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer read(
              ResponseReader reader) {
            return uUpdateSecurityQuestionAndAnswerFieldMapper.map(reader);
          }
        });
        return new UpdateSecurityQuestionAndAnswerMutation.Data(uUpdateSecurityQuestionAndAnswer);
      }
    }
  }

  /**
   * Payload of the mutation field. Both __typename and err are required and are checked in the
   * constructor.
   */
  public static class UUpdateSecurityQuestionAndAnswer {
    /**
     * Both descriptors pass false for the optional flag, matching the non-null checks below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull UpdateSecurityQuestionAndAnswerMutation.Err err;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UUpdateSecurityQuestionAndAnswer(@NotNull String __typename,
        @NotNull UpdateSecurityQuestionAndAnswerMutation.Err err) {
      // A response that leaves out either field fails here rather than producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull UpdateSecurityQuestionAndAnswerMutation.Err err() {
      return this.err;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // err is never null in this class, so its marshaller is called directly, without the
          // null guard used in Data.
          writer.writeObject($responseFields[1], err.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UUpdateSecurityQuestionAndAnswer{"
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
      if (o instanceof UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer) {
        UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer that = (UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer) o;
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
        // The fields are mixed in a fixed order, __typename then err; reordering them would change
        // every hash value.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer> {
      /**
       * Reused for each err object read by this mapper.
       */
      final UpdateSecurityQuestionAndAnswerMutation.Err.Mapper errFieldMapper = new UpdateSecurityQuestionAndAnswerMutation.Err.Mapper();

      @Override
      public UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer map(
          ResponseReader reader) {
        // Fields are read in the same order as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final UpdateSecurityQuestionAndAnswerMutation.Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdateSecurityQuestionAndAnswerMutation.Err>() {
          @Override
          public UpdateSecurityQuestionAndAnswerMutation.Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        // If the reader yields null for either field, the constructor rejects it.
        return new UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer(__typename, err);
      }
    }
  }

  /**
   * Error details returned by the mutation: a typename, an enum code and a message, all required.
   */
  public static class Err {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Kept as the enum type; marshaller() converts it back to its raw string form.
     */
    final @NotNull U_UpdateSecurityQuestionAndAnswerErrorCode code;

    final @NotNull String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_UpdateSecurityQuestionAndAnswerErrorCode code,
        @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_UpdateSecurityQuestionAndAnswerErrorCode code() {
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
          // rawValue() writes the server's string form of the code, the same form that Mapper
          // reads.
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
      if (o instanceof UpdateSecurityQuestionAndAnswerMutation.Err) {
        UpdateSecurityQuestionAndAnswerMutation.Err that = (UpdateSecurityQuestionAndAnswerMutation.Err) o;
        return this.__typename.equals(that.__typename)
         && this.code.equals(that.code)
         && this.msg.equals(that.msg);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiplying by 1000003 and XOR-ing, one per field, in the same order as
      // equals.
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
     * Stateless; it reads the three string fields and converts the code.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateSecurityQuestionAndAnswerMutation.Err> {
      @Override
      public UpdateSecurityQuestionAndAnswerMutation.Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final U_UpdateSecurityQuestionAndAnswerErrorCode code;
        String codeStr = reader.readString($responseFields[1]);
        // A missing code string yields null, which the Err constructor then rejects. Otherwise the
        // string is converted through safeValueOf.
        code = codeStr != null ? U_UpdateSecurityQuestionAndAnswerErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        // The constructor checks for null in all three fields, so a partial err object fails here.
        return new UpdateSecurityQuestionAndAnswerMutation.Err(__typename, code, msg);
      }
    }
  }
}
