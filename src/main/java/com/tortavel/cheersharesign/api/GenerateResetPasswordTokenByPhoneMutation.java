/*
 * Defines one GraphQL mutation for the Apollo Android client: it sends a phone number and a
 * verification code, and it reads back either a reset-password token or an error object. The outer
 * class holds the query text, the operation name and id, and the Variables. composeRequestBody
 * serializes them through OperationRequestBodyComposer, and parse passes the server's JSON to
 * SimpleOperationResponseParser, which uses responseFieldMapper() to get a Data.Mapper. That
 * mapper hands the nested object to UGenerateResetPasswordTokenByPhone.Mapper, which in turn hands
 * err to Err.Mapper, so results are built from the innermost object outward into objects whose
 * fields are final. Each nested type keeps a static $responseFields array, and its marshaller and
 * mapper both index it by position, so the order of the array, the marshaller and the mapper must
 * stay aligned with the query's selection set.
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
import com.tortavel.cheersharesign.api.type.U_GenerateResetPasswordTokenByPhoneErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GenerateResetPasswordTokenByPhoneMutation implements Mutation<GenerateResetPasswordTokenByPhoneMutation.Data, GenerateResetPasswordTokenByPhoneMutation.Data, GenerateResetPasswordTokenByPhoneMutation.Variables> {
    /**
     * Fixed identifier returned by operationId(); the request body composer is given it through
     * this operation when composeRequestBody is called with autoPersistQuery set, so it has to
     * stay in step with QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "4fbcbb308c9b01378453acd212cdc2f36c65dff190cc600078314d5f86df5485";

    /**
     * Minified once when the class loads. The selection set here (__typename, err with code and
     * msg, resetPasswordToken) is exactly what the $responseFields arrays below read and write,
     * and the $phoneNumber and $verificationCode variable names must match the keys used in
     * Variables, so a change to any one of these needs the same change in the others.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation GenerateResetPasswordTokenByPhone($phoneNumber: String!, $verificationCode: String!) {\n"
                    + "  uGenerateResetPasswordTokenByPhone(inputData: {phoneNumber: $phoneNumber, verificationCode: $verificationCode}) {\n"
                    + "    __typename\n"
                    + "    err {\n"
                    + "      __typename\n"
                    + "      code\n"
                    + "      msg\n"
                    + "    }\n"
                    + "    resetPasswordToken\n"
                    + "  }\n"
                    + "}");

    /**
     * One shared instance, so name() returns the same object on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GenerateResetPasswordTokenByPhone";
        }
    };

    /**
     * Built once in the constructor and never reassigned; variables() returns this same object,
     * and it is what gets serialized when a request body is composed.
     */
    private final GenerateResetPasswordTokenByPhoneMutation.Variables variables;

    /**
     * Both arguments are checked before Variables is built, because the Variables constructor
     * performs no null checks of its own.
     */
    public GenerateResetPasswordTokenByPhoneMutation(@Nonnull String phoneNumber,
                                                     @Nonnull String verificationCode) {
        Utils.checkNotNull(phoneNumber, "phoneNumber == null");
        Utils.checkNotNull(verificationCode, "verificationCode == null");
        variables = new GenerateResetPasswordTokenByPhoneMutation.Variables(phoneNumber, verificationCode);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public GenerateResetPasswordTokenByPhoneMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<Data> parse(final BufferedSource source,
                                @Nonnull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The other three parse overloads all end up here; the parser reads the JSON and builds
        // Data with the mapper from responseFieldMapper().
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final ByteString byteString,
                                @Nonnull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The ByteString is written into an okio Buffer so that the BufferedSource overload can
        // read it.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final BufferedSource source) throws IOException {
        // The DEFAULT adapters are enough because every field in this operation is read as a plain
        // String, including the enum code, which Err.Mapper converts itself.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(@Nonnull final ScalarTypeAdapters scalarTypeAdapters) {
        // Passes autoPersistQuery false and withQueryDocument true, so the full document text is
        // sent rather than relying on OPERATION_ID alone; the no-argument overload below uses the
        // same flags with the DEFAULT adapters.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final boolean autoPersistQuery,
                                         final boolean withQueryDocument,
                                         @Nonnull final ScalarTypeAdapters scalarTypeAdapters) {
        // The only overload that lets the caller choose both flags; the other two fix them at
        // false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    public static class Data implements Operation.Data {
        /**
         * One top-level field. Its argument map nests inputData, and each of its entries is a
         * {kind: Variable, variableName: ...} map, so the values are taken from Variables by name
         * rather than inlined. The true argument marks the field as optional, so a JSON null gives
         * a Data whose field is null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject(
                        "uGenerateResetPasswordTokenByPhone",
                        "uGenerateResetPasswordTokenByPhone",
                        new UnmodifiableMapBuilder<String, Object>(1)
                        .put(
                                "inputData",
                                new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("phoneNumber", new UnmodifiableMapBuilder<String, Object>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "phoneNumber")
                                                .build())
                                        .put("verificationCode", new UnmodifiableMapBuilder<String, Object>(2)
                                                .put("kind", "Variable")
                                                .put("variableName", "verificationCode")
                                                .build())
                                        .build()
                        )
                        .build(),
                        true,
                        Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the server returned null for this field, which the optional flag in
         * $responseFields allows.
         */
        @Nullable
        final UGenerateResetPasswordTokenByPhone uGenerateResetPasswordTokenByPhone;

        public Data(@Nullable UGenerateResetPasswordTokenByPhone uGenerateResetPasswordTokenByPhone) {
            this.uGenerateResetPasswordTokenByPhone = uGenerateResetPasswordTokenByPhone;
        }

        @Nullable
        public UGenerateResetPasswordTokenByPhone uGenerateResetPasswordTokenByPhone() {
            return this.uGenerateResetPasswordTokenByPhone;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes a null object when the field is absent and otherwise delegates to the
                    // nested marshaller, which mirrors how the mapper reads it.
                    writer.writeObject($responseFields[0], uGenerateResetPasswordTokenByPhone != null ? uGenerateResetPasswordTokenByPhone.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and cached. Because the field is final, the cached string
            // cannot go stale.
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "uGenerateResetPasswordTokenByPhone=" + this.uGenerateResetPasswordTokenByPhone
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison of the only field; two Data objects that both hold null are
                // equal.
                return ((this.uGenerateResetPasswordTokenByPhone == null) ? (that.uGenerateResetPasswordTokenByPhone == null) : this.uGenerateResetPasswordTokenByPhone.equals(that.uGenerateResetPasswordTokenByPhone));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: h = 1 * 1000003 = 1000003, then it is XORed with the field's hash,
            // so a Data holding null always hashes to 1000003. The flag stops the value from being
            // recomputed after the first call.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (uGenerateResetPasswordTokenByPhone == null) ? 0 : this.uGenerateResetPasswordTokenByPhone.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * transient keeps these caches out of Java serialization, and volatile makes writes
         * visible to other threads. Two threads calling at the same time may both compute the
         * value, but they store the same result.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused on every map call; it holds only an
             * Err.Mapper.
             */
            final UGenerateResetPasswordTokenByPhone.Mapper uGenerateResetPasswordTokenByPhoneFieldMapper = new UGenerateResetPasswordTokenByPhone.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The anonymous ObjectReader gives the nested reader for this object to the field
                // mapper, which keeps the nested parsing logic in
                // UGenerateResetPasswordTokenByPhone.Mapper.
                final UGenerateResetPasswordTokenByPhone uGenerateResetPasswordTokenByPhone = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UGenerateResetPasswordTokenByPhone>() {
                    @Override
                    public UGenerateResetPasswordTokenByPhone read(ResponseReader reader) {
                        return uGenerateResetPasswordTokenByPhoneFieldMapper.map(reader);
                    }
                });
                return new Data(uGenerateResetPasswordTokenByPhone);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String phoneNumber;

        private final String verificationCode;

        /**
         * A LinkedHashMap keeps the insertion order, phoneNumber and then verificationCode. It is
         * filled only in the constructor and never changed afterwards.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private, so outside code reaches it only through the mutation's constructor,
         * which has already rejected null arguments.
         */
        Variables(@Nonnull String phoneNumber, @Nonnull String verificationCode) {
            this.phoneNumber = phoneNumber;
            this.verificationCode = verificationCode;
            this.valueMap.put("phoneNumber", phoneNumber);
            this.valueMap.put("verificationCode", verificationCode);
        }

        public String phoneNumber() {
            return phoneNumber;
        }

        public String verificationCode() {
            return verificationCode;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the backing map, so callers cannot add or remove
            // variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // These key names must match the $phoneNumber and $verificationCode variables
                    // in QUERY_DOCUMENT and the variableName entries in Data.$responseFields.
                    writer.writeString("phoneNumber", phoneNumber);
                    writer.writeString("verificationCode", verificationCode);
                }
            };
        }
    }

    public static class UGenerateResetPasswordTokenByPhone {
        /**
         * Indexes 0, 1 and 2 are used by both the marshaller and the mapper. __typename and err
         * are marked required (false), and only resetPasswordToken is optional (true).
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject(
                        "err",
                        "err",
                        null,
                        false,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString(
                        "resetPasswordToken",
                        "resetPasswordToken",
                        null,
                        true,
                        Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        @Nonnull
        final Err err;

        @Nullable
        final String resetPasswordToken;

        public UGenerateResetPasswordTokenByPhone(@Nonnull String __typename, @Nonnull Err err,
                                                  @Nullable String resetPasswordToken) {
            // checkNotNull stops construction when __typename or err is null, so every built
            // instance holds both; only the token may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.err = Utils.checkNotNull(err, "err == null");
            this.resetPasswordToken = resetPasswordToken;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public Err err() {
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
                    // No null check is needed, unlike the marshaller in Data, because the
                    // constructor guarantees that err is non-null.
                    writer.writeObject($responseFields[1], err.marshaller());
                    writer.writeString($responseFields[2], resetPasswordToken);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UGenerateResetPasswordTokenByPhone{"
                        + "__typename=" + this.__typename + ", "
                        + "err=" + this.err + ", "
                        + "resetPasswordToken=" + this.resetPasswordToken
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UGenerateResetPasswordTokenByPhone) {
                UGenerateResetPasswordTokenByPhone that = (UGenerateResetPasswordTokenByPhone) o;
                // __typename and err are compared directly because they are never null; only
                // resetPasswordToken needs the null-safe form.
                return this.__typename.equals(that.__typename)
                        && this.err.equals(that.err)
                        && ((this.resetPasswordToken == null) ? (that.resetPasswordToken == null) : this.resetPasswordToken.equals(that.resetPasswordToken));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // The three fields are folded as ((1000003 ^ t) * 1000003 ^ e) * 1000003 ^ r, with
                // r = 0 when the token is null; int multiplication overflows and wraps, which only
                // scrambles the bits further.
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.err.hashCode();
                h *= 1000003;
                h ^= (resetPasswordToken == null) ? 0 : this.resetPasswordToken.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<UGenerateResetPasswordTokenByPhone> {
            final Err.Mapper errFieldMapper = new Err.Mapper();

            @Override
            public UGenerateResetPasswordTokenByPhone map(ResponseReader reader) {
                // Fields are read in $responseFields order, the same order the marshaller writes
                // them.
                final String __typename = reader.readString($responseFields[0]);
                final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
                    @Override
                    public Err read(ResponseReader reader) {
                        return errFieldMapper.map(reader);
                    }
                });
                final String resetPasswordToken = reader.readString($responseFields[2]);
                // Because of the constructor checks, a null __typename or err from the reader ends
                // mapping with an exception instead of producing an object.
                return new UGenerateResetPasswordTokenByPhone(__typename, err, resetPasswordToken);
            }
        }
    }

    public static class Err {
        /**
         * All three fields are required. code is carried as a string in JSON and converted to or
         * from the enum type only in the mapper and the marshaller.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString(
                        "code",
                        "code",
                        null,
                        false,
                        Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString(
                        "msg",
                        "msg",
                        null,
                        false,
                        Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String __typename;

        /**
         * Stored as the enum; the marshaller writes it out through rawValue().
         */
        @Nonnull
        final U_GenerateResetPasswordTokenByPhoneErrorCode code;

        @Nonnull
        final String msg;

        public Err(@Nonnull String __typename, @Nonnull U_GenerateResetPasswordTokenByPhoneErrorCode code,
                   @Nonnull String msg) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.code = Utils.checkNotNull(code, "code == null");
            this.msg = Utils.checkNotNull(msg, "msg == null");
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public U_GenerateResetPasswordTokenByPhoneErrorCode code() {
            return this.code;
        }

        @Nonnull
        public String msg() {
            return this.msg;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The enum's raw string is written, so reading and then writing a response
                    // keeps the server's spelling of the code.
                    writer.writeString($responseFields[1], code.rawValue());
                    writer.writeString($responseFields[2], msg);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Err{"
                        + "__typename=" + this.__typename + ", "
                        + "code=" + this.code + ", "
                        + "msg=" + this.msg
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Err) {
                Err that = (Err) o;
                return this.__typename.equals(that.__typename) && this.code.equals(that.code) && this.msg.equals(that.msg);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.code.hashCode();
                h *= 1000003;
                h ^= this.msg.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Err> {
            @Override
            public Err map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final U_GenerateResetPasswordTokenByPhoneErrorCode code;
                String code$string = reader.readString($responseFields[1]);
                // A missing code stays null, and the Err constructor then rejects it. Any other
                // string goes through safeValueOf on the enum type rather than being matched here.
                code = code$string != null ? U_GenerateResetPasswordTokenByPhoneErrorCode.safeValueOf(code$string) : null;
                final String msg = reader.readString($responseFields[2]);
                return new Err(__typename, code, msg);
            }
        }
    }

    /**
     * The setters store values without checking them, so they can be called in any order and more
     * than once; nulls are caught only in build(). Each build() call creates a new mutation from
     * the current values.
     */
    public static final class Builder {
        private String phoneNumber;

        private String verificationCode;

        Builder() {
        }

        public Builder phoneNumber(@Nonnull String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder verificationCode(@Nonnull String verificationCode) {
            this.verificationCode = verificationCode;
            return this;
        }

        public GenerateResetPasswordTokenByPhoneMutation build() {
            // These checks repeat the constructor's, with the same messages, so a missing setter
            // call fails at build() and names the field that was not set.
            Utils.checkNotNull(phoneNumber, "phoneNumber == null");
            Utils.checkNotNull(verificationCode, "verificationCode == null");
            return new GenerateResetPasswordTokenByPhoneMutation(phoneNumber, verificationCode);
        }
    }
}
