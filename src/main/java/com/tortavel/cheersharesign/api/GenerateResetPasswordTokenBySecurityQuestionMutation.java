/*
 * Builds and runs a GraphQL mutation for the Apollo client: it sends a username and a security
 * answer and reads back either a password reset token or a coded error. A caller makes the
 * operation through the constructor or the Builder, and both keep the two strings in a Variables
 * object. The request composer serialises the query document together with those variables. On the
 * way back, the parse overloads hand the response to Data.Mapper, which delegates to the nested
 * UGenerateResetPasswordTokenBySecurityQuestion and Err mappers, reading fields in the order of
 * each class's $responseFields array. The resulting value objects are immutable and cache their
 * toString and hashCode.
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
import com.tortavel.cheersharesign.api.type.U_GenerateResetPasswordTokenBySecurityQuestionErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GenerateResetPasswordTokenBySecurityQuestionMutation implements Mutation<GenerateResetPasswordTokenBySecurityQuestionMutation.Data, GenerateResetPasswordTokenBySecurityQuestionMutation.Data, GenerateResetPasswordTokenBySecurityQuestionMutation.Variables> {
    /**
     * Identifier returned by operationId(), which the request composer can use when persisted
     * queries are turned on; keep it paired with QUERY_DOCUMENT, since both describe this one
     * operation.
     */
    public static final String OPERATION_ID = "5776edeff91e7bfacd404582c976dfed2d27c7bf68c5cb6edcfa7d2e138081c5";

    /**
     * Minified once when the class loads. The two declared variables are folded into one inline
     * inputData object, and the selection set (__typename, err with code and msg,
     * resetPasswordToken) must keep matching the $responseFields arrays below, because the mappers
     * read exactly those names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation GenerateResetPasswordTokenBySecurityQuestion($username: String!, $securityAnswer: String!) {\n"
            + "  uGenerateResetPasswordTokenBySecurityQuestion(inputData: {username: $username, securityAnswer: $securityAnswer}) {\n"
            + "    __typename\n"
            + "    err {\n"
            + "      __typename\n"
            + "      code\n"
            + "      msg\n"
            + "    }\n"
            + "    resetPasswordToken\n"
            + "  }\n"
            + "}"
    );

    /**
     * Fixed name for the operation, shared by every instance through name().
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GenerateResetPasswordTokenBySecurityQuestion";
        }
    };

    private final GenerateResetPasswordTokenBySecurityQuestionMutation.Variables variables;

    /**
     * Both values are checked for null before Variables is built, so a missing argument fails here
     * rather than when the request body is written.
     */
    public GenerateResetPasswordTokenBySecurityQuestionMutation(@NotNull String username,
            @NotNull String securityAnswer) {
        Utils.checkNotNull(username, "username == null");
        Utils.checkNotNull(securityAnswer, "securityAnswer == null");
        variables = new GenerateResetPasswordTokenBySecurityQuestionMutation.Variables(username, securityAnswer);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GenerateResetPasswordTokenBySecurityQuestionMutation.Variables variables() {
        return variables;
    }

    /**
     * Gives a new root mapper on each call; the parser uses it to turn the response's data object
     * into Data.
     */
    @Override
    public ResponseFieldMapper<GenerateResetPasswordTokenBySecurityQuestionMutation.Data> responseFieldMapper(
            ) {
        return new GenerateResetPasswordTokenBySecurityQuestionMutation.Data.Mapper();
    }

    public static GenerateResetPasswordTokenBySecurityQuestionMutation.Builder builder() {
        return new GenerateResetPasswordTokenBySecurityQuestionMutation.Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * All parse overloads end here: the shared parser reads the JSON and uses this operation's
     * responseFieldMapper to build Data.
     */
    @Override
    public Response<GenerateResetPasswordTokenBySecurityQuestionMutation.Data> parse(final BufferedSource source,
             final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * The bytes are copied into an okio Buffer so that they can go through the BufferedSource
     * overload.
     */
    @Override
    public Response<GenerateResetPasswordTokenBySecurityQuestionMutation.Data> parse(final ByteString byteString,
             final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters; no custom scalars appear in this operation, only String
     * fields and one enum.
     */
    @Override
    public Response<GenerateResetPasswordTokenBySecurityQuestionMutation.Data> parse(final BufferedSource source)
            throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<GenerateResetPasswordTokenBySecurityQuestionMutation.Data> parse(final ByteString byteString)
            throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Fixed choice of no persisted-query hash and the full query document, so the server always
     * gets the complete mutation text.
     */
    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller decide whether to send the persisted-query form and whether to include the
     * document text.
     */
    @Override
    public ByteString composeRequestBody(final boolean autoPersistQueries,
            final boolean withQueryDocument,
             final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Data is both the raw and the wrapped data type of this Mutation, so it passes through
     * unchanged.
     */
    @Override
    public GenerateResetPasswordTokenBySecurityQuestionMutation.Data wrapData(
            GenerateResetPasswordTokenBySecurityQuestionMutation.Data data) {
        return data;
    }

    /**
     * Setters store any value, null included; the null checks happen only in build(). For example,
     * builder().username("a").build() fails on securityAnswer at build time, not at the setter.
     */
    public static final class Builder {
        private String username;

        private String securityAnswer;

        Builder() {
        }

        public Builder username(@NotNull String username) {
            this.username = username;
            return this;
        }

        public Builder securityAnswer(@NotNull String securityAnswer) {
            this.securityAnswer = securityAnswer;
            return this;
        }

        /**
         * Repeats the checks the constructor makes, so the failure message names the builder field
         * that was left unset.
         */
        public GenerateResetPasswordTokenBySecurityQuestionMutation build() {
            Utils.checkNotNull(username, "username == null");
            Utils.checkNotNull(securityAnswer, "securityAnswer == null");
            return new GenerateResetPasswordTokenBySecurityQuestionMutation(username, securityAnswer);
        }
    }

    /**
     * Root of the response: holds the single mutation field, which can be null.
     */
    public static class Data implements Operation.Data {
        /**
         * Declares the root field along with its argument map, where each inputData entry points
         * to a request variable by name ("kind": "Variable"); the true flag marks the field as
         * nullable.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forObject("uGenerateResetPasswordTokenBySecurityQuestion", "uGenerateResetPasswordTokenBySecurityQuestion", new UnmodifiableMapBuilder<String, Object>(1)
                .put("inputData", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("username", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "username")
                      .build())
                    .put("securityAnswer", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "securityAnswer")
                      .build())
                  .build())
              .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion uGenerateResetPasswordTokenBySecurityQuestion;

        /**
         * Cache fields for toString and hashCode. They are volatile so other threads see the
         * stored value; a race can only recompute the same result, because the data fields are
         * final.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(
            @Nullable GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion uGenerateResetPasswordTokenBySecurityQuestion) {
            this.uGenerateResetPasswordTokenBySecurityQuestion = uGenerateResetPasswordTokenBySecurityQuestion;
        }

        @Nullable
        public GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion uGenerateResetPasswordTokenBySecurityQuestion(
               ) {
            return uGenerateResetPasswordTokenBySecurityQuestion;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes a null object when the payload is absent, and otherwise delegates to
                    // the payload's own marshaller.
                    writer.writeObject($responseFields[0], uGenerateResetPasswordTokenBySecurityQuestion != null ? uGenerateResetPasswordTokenBySecurityQuestion.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built the first time it is asked for and then reused; this holds because the field
            // it prints never changes.
            if ($toString == null) {
                $toString = "Data{"
                    + "uGenerateResetPasswordTokenBySecurityQuestion=" + uGenerateResetPasswordTokenBySecurityQuestion
                    + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GenerateResetPasswordTokenBySecurityQuestionMutation.Data) {
                GenerateResetPasswordTokenBySecurityQuestionMutation.Data that = (GenerateResetPasswordTokenBySecurityQuestionMutation.Data) o;
                // Compares the payload null-safely: two Data objects with null payloads count as
                // equal.
                return ((this.uGenerateResetPasswordTokenBySecurityQuestion == null) ? (that.uGenerateResetPasswordTokenBySecurityQuestion == null) : this.uGenerateResetPasswordTokenBySecurityQuestion.equals(that.uGenerateResetPasswordTokenBySecurityQuestion));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as the other classes: start at 1, multiply by 1000003, then XOR in the
            // field's hash, with null adding 0. A null payload therefore gives 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (uGenerateResetPasswordTokenBySecurityQuestion == null) ? 0 : uGenerateResetPasswordTokenBySecurityQuestion.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GenerateResetPasswordTokenBySecurityQuestionMutation.Data> {
            /**
             * One nested mapper per root mapper, reused for every map() call on this instance.
             */
            final GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion.Mapper uGenerateResetPasswordTokenBySecurityQuestionFieldMapper = new GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion.Mapper();

            @Override
            public GenerateResetPasswordTokenBySecurityQuestionMutation.Data map(ResponseReader reader) {
                // The anonymous ObjectReader lets the reader hand the nested object's own reader
                // to the payload mapper.
                final GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion uGenerateResetPasswordTokenBySecurityQuestion = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion>() {
                    @Override
                    public GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion read(ResponseReader reader) {
                        return uGenerateResetPasswordTokenBySecurityQuestionFieldMapper.map(reader);
                    }
                });
                return new GenerateResetPasswordTokenBySecurityQuestionMutation.Data(uGenerateResetPasswordTokenBySecurityQuestion);
            }
        }
    }

    /**
     * Payload of the mutation. __typename and err are required, while resetPasswordToken may be
     * null.
     */
    public static class UGenerateResetPasswordTokenBySecurityQuestion {
        /**
         * Order counts: index 0 is __typename, 1 is err and 2 is resetPasswordToken, and both the
         * mapper and the marshaller use these indexes. Only the token is marked nullable (true).
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("resetPasswordToken", "resetPasswordToken", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final GenerateResetPasswordTokenBySecurityQuestionMutation.Err err;

        final String resetPasswordToken;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public UGenerateResetPasswordTokenBySecurityQuestion(@NotNull String __typename,
                @NotNull GenerateResetPasswordTokenBySecurityQuestionMutation.Err err,
                @Nullable String resetPasswordToken) {
            // checkNotNull gives back its argument, so each check and its assignment happen in one
            // statement; a response with no err object cannot be built into this class.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.err = Utils.checkNotNull(err, "err == null");
            this.resetPasswordToken = resetPasswordToken;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public GenerateResetPasswordTokenBySecurityQuestionMutation.Err err() {
            return this.err;
        }

        @Nullable
        public String resetPasswordToken() {
            return this.resetPasswordToken;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // err is called without a null check because the constructor already rejected
                    // null.
                    writer.writeObject($responseFields[1], err.marshaller());
                    // Writes the token as it is, null included, to match its nullable declaration.
                    writer.writeString($responseFields[2], resetPasswordToken);
                }
            };
        }

        @Override
        public String toString() {
            // Cached the first time, like Data.toString, and it prints the nested Err's own
            // toString.
            if ($toString == null) {
                $toString = "UGenerateResetPasswordTokenBySecurityQuestion{"
                    + "__typename=" + __typename + ", "
                    + "err=" + err + ", "
                    + "resetPasswordToken=" + resetPasswordToken
                    + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion
                ) {
                GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion that = (GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion) o;
                // __typename and err are compared directly because they are never null, while the
                // token uses a null-safe comparison.
                return this.__typename.equals(that.__typename)
                 && this.err.equals(that.err)
                 && ((this.resetPasswordToken == null) ? (that.resetPasswordToken == null) : this.resetPasswordToken.equals(that.resetPasswordToken));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the three fields in a fixed order with the multiply-then-XOR step. A null
            // token adds 0 in the last step, so two payloads that differ only in having a null or
            // an empty token still get different hashes, since an empty string's hash is also 0
            // but the equality check tells them apart.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.err.hashCode();
                h *= 1000003;
                h ^= (resetPasswordToken == null) ? 0 : resetPasswordToken.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion
            > {
            /**
             * One Err mapper kept by this mapper and reused for every err object it reads.
             */
            final GenerateResetPasswordTokenBySecurityQuestionMutation.Err.Mapper errFieldMapper = new GenerateResetPasswordTokenBySecurityQuestionMutation.Err.Mapper();

            @Override
            public GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion
              map(ResponseReader reader) {
                // Fields are read by the same indexes as $responseFields, and the values go
                // straight to the constructor, which enforces the non-null fields.
                final String __typename = reader.readString($responseFields[0]);
                final GenerateResetPasswordTokenBySecurityQuestionMutation.Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GenerateResetPasswordTokenBySecurityQuestionMutation.Err>() {
                    @Override
                    public GenerateResetPasswordTokenBySecurityQuestionMutation.Err read(ResponseReader reader) {
                        return errFieldMapper.map(reader);
                    }
                });
                final String resetPasswordToken = reader.readString($responseFields[2]);
                return new GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion(__typename, err, resetPasswordToken);
            }
        }
    }

    /**
     * Error part of the payload: a typed code and a message, both required, along with __typename.
     */
    public static class Err {
        /**
         * code is declared as a String field because the enum travels as a string on the wire and
         * is converted by the mapper.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Enum form of the wire code, built by the Mapper from the raw string.
         */
        final U_GenerateResetPasswordTokenBySecurityQuestionErrorCode code;

        final String msg;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Err(@NotNull String __typename,
                @NotNull U_GenerateResetPasswordTokenBySecurityQuestionErrorCode code,
                @NotNull String msg) {
            // All three fields are required; any null stops construction at this point.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.code = Utils.checkNotNull(code, "code == null");
            this.msg = Utils.checkNotNull(msg, "msg == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public U_GenerateResetPasswordTokenBySecurityQuestionErrorCode code() {
            return this.code;
        }

        @NotNull
        public String msg() {
            return this.msg;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // rawValue() turns the enum back into the wire string that the mapper reads.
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
            if (o instanceof GenerateResetPasswordTokenBySecurityQuestionMutation.Err) {
                GenerateResetPasswordTokenBySecurityQuestionMutation.Err that = (GenerateResetPasswordTokenBySecurityQuestionMutation.Err) o;
                // Every field is non-null after construction, so equals is called directly on each
                // of them.
                return this.__typename.equals(that.__typename)
                 && this.code.equals(that.code)
                 && this.msg.equals(that.msg);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Three rounds of multiplying by 1000003 and XOR, one per field, cached after the
            // first call.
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

        public static final class Mapper implements ResponseFieldMapper<GenerateResetPasswordTokenBySecurityQuestionMutation.Err> {
            @Override
            public GenerateResetPasswordTokenBySecurityQuestionMutation.Err map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String codeStr = reader.readString($responseFields[1]);
                // A null code string leaves code null, and the Err constructor then rejects it. A
                // non-null string goes through safeValueOf on the enum.
                final U_GenerateResetPasswordTokenBySecurityQuestionErrorCode code = codeStr != null
                        ? U_GenerateResetPasswordTokenBySecurityQuestionErrorCode.safeValueOf(codeStr) : null;
                final String msg = reader.readString($responseFields[2]);
                // Any null among __typename, code or msg makes this constructor call fail the
                // whole mapping.
                return new GenerateResetPasswordTokenBySecurityQuestionMutation.Err(__typename, code, msg);
            }
        }
    }

    /**
     * Holds the two request variables for the composer and the value map.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps username ahead of securityAnswer in insertion order. The map is
         * transient, so Java serialisation leaves it out.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final String username;

        private final String securityAnswer;

        /**
         * Does no null checks of its own; the outer constructor has already checked both strings
         * before calling this.
         */
        Variables(@NotNull String username, @NotNull String securityAnswer) {
            this.username = username;
            this.securityAnswer = securityAnswer;
            // Keys must match the variable names in QUERY_DOCUMENT and in the $responseFields
            // argument map, which refers to them by name.
            this.valueMap.put("username", username);
            this.valueMap.put("securityAnswer", securityAnswer);
        }

        @NotNull
        public String username() {
            return username;
        }

        @NotNull
        public String securityAnswer() {
            return securityAnswer;
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view of the internal map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same two keys, in the same order, as the value map.
                    writer.writeString("username", username);
                    writer.writeString("securityAnswer", securityAnswer);
                }
            };
        }
    }
}
