/*
 * Describes the UpdatePhone GraphQL mutation for the Apollo client runtime: the query text, two
 * required string variables phoneNumber and verificationCode, and the immutable tree the reply is
 * read into. An instance is built through the constructor or Builder. composeRequestBody writes
 * the variables through the Variables marshaller. parse reads the JSON reply via Data.Mapper,
 * which hands the uUpdatePhone object to UUpdatePhone.Mapper, which uses Err.Mapper and
 * User.Mapper for its children. Each response class pairs a $responseFields table with a Mapper
 * and a marshaller that handle those fields in the same order. The payload always carries an err
 * object, while user and its phone may be absent.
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
import com.tortavel.cheersharesign.api.type.U_UpdatePhoneErrorCode;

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
 * Binds a phone number to the signed-in user after checking its SMS verification code.
 */
public final class UpdatePhoneMutation implements Mutation<UpdatePhoneMutation.Data, UpdatePhoneMutation.Data, UpdatePhoneMutation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "3e3037a6486679ddc476316911155174f6bd096033130311248b3ec80a7c0d8b";

  /**
   * Minified once at class load; OPERATION_ID has to match this exact minified text. The selection
   * returns the payload's err object and a user object limited to __typename and phone.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdatePhone($phoneNumber: String!, $verificationCode: String!) {\n"
        + "  uUpdatePhone(inputData: {phoneNumber: $phoneNumber, verificationCode: $verificationCode}) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    user {\n"
        + "      __typename\n"
        + "      phone\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance; name() returns it on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatePhone";
    }
  };

  /**
   * Built once in the constructor and never replaced, so both values are fixed for the life of
   * this operation.
   */
  private final UpdatePhoneMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so the marshaller can write them without
   * its own null checks.
   */
  public UpdatePhoneMutation(@NotNull String phoneNumber, @NotNull String verificationCode) {
    Utils.checkNotNull(phoneNumber, "phoneNumber == null");
    Utils.checkNotNull(verificationCode, "verificationCode == null");
    variables = new UpdatePhoneMutation.Variables(phoneNumber, verificationCode);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdatePhoneMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper on each call; it holds only child mappers, so separate instances behave
   * the same.
   */
  @Override
  public ResponseFieldMapper<UpdatePhoneMutation.Data> responseFieldMapper() {
    return new UpdatePhoneMutation.Data.Mapper();
  }

  public static UpdatePhoneMutation.Builder builder() {
    return new UpdatePhoneMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here: SimpleOperationResponseParser reads the JSON reply and builds
   * Data through responseFieldMapper().
   */
  @Override
  public Response<UpdatePhoneMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
   */
  @Override
  public Response<UpdatePhoneMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT; the same applies to the ByteString overload below.
   */
  @Override
  public Response<UpdatePhoneMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdatePhoneMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body includes the whole
   * QUERY_DOCUMENT.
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
   * Lets the caller choose both flags, for example sending only OPERATION_ID when the server
   * already holds the query text.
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
   * Data serves as both raw and wrapped type here, so it is returned unchanged.
   */
  @Override
  public UpdatePhoneMutation.Data wrapData(UpdatePhoneMutation.Data data) {
    return data;
  }

  /**
   * Setters store any value, and both fields start null. build() checks phoneNumber first, so a
   * builder missing both values fails with "phoneNumber == null".
   */
  public static final class Builder {
    private @Nullable String phoneNumber;

    private @Nullable String verificationCode;

    Builder() {
    }

    public Builder phoneNumber(@NotNull String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public Builder verificationCode(@NotNull String verificationCode) {
      this.verificationCode = verificationCode;
      return this;
    }

    public UpdatePhoneMutation build() {
      Utils.checkNotNull(phoneNumber, "phoneNumber == null");
      Utils.checkNotNull(verificationCode, "verificationCode == null");
      return new UpdatePhoneMutation(phoneNumber, verificationCode);
    }
  }

  /**
   * Holds each value twice: as a field for the marshaller and as an entry in valueMap for
   * valueMap() callers.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String phoneNumber;

    private final @NotNull String verificationCode;

    /**
     * LinkedHashMap keeps phoneNumber before verificationCode, the order they are put; transient
     * leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String phoneNumber, @NotNull String verificationCode) {
      this.phoneNumber = phoneNumber;
      this.verificationCode = verificationCode;
      this.valueMap.put("phoneNumber", phoneNumber);
      this.valueMap.put("verificationCode", verificationCode);
    }

    public @NotNull String phoneNumber() {
      return phoneNumber;
    }

    public @NotNull String verificationCode() {
      return verificationCode;
    }

    /**
     * Returns a read-only view, so callers cannot change what the request sends.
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
          // Keys must match the $phoneNumber and $verificationCode variables declared in
          // QUERY_DOCUMENT, or the server receives no value for them.
          writer.writeString("phoneNumber", phoneNumber);
          writer.writeString("verificationCode", verificationCode);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single entry for uUpdatePhone. Its inputData argument maps each of its two keys to the
     * operation variable of the same name, and the true flag marks the field optional, so the
     * payload may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uUpdatePhone", "uUpdatePhone", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(2)
          .put("phoneNumber", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "phoneNumber")
          .build())
          .put("verificationCode", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "verificationCode")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UUpdatePhone uUpdatePhone;

    /**
     * Lazy caches. volatile lets one thread's write be seen by others, and a race only recomputes
     * the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UUpdatePhone uUpdatePhone) {
      this.uUpdatePhone = uUpdatePhone;
    }

    public @Nullable UUpdatePhone uUpdatePhone() {
      return this.uUpdatePhone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as null rather than asked for a marshaller.
          writer.writeObject($responseFields[0], uUpdatePhone != null ? uUpdatePhone.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uUpdatePhone=" + uUpdatePhone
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
        return ((this.uUpdatePhone == null) ? (that.uUpdatePhone == null) : this.uUpdatePhone.equals(that.uUpdatePhone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a null payload gives h = 1 * 1000003 = 1000003, and XOR with 0 leaves it
      // unchanged. $hashCode is stored before the flag is set, so any thread that reads the flag
      // as true also reads the finished hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uUpdatePhone == null) ? 0 : uUpdatePhone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UUpdatePhone.Mapper uUpdatePhoneFieldMapper = new UUpdatePhone.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Delegates the nested object to the shared UUpdatePhone.Mapper, which in turn builds its
        // err and user children.
        final UUpdatePhone uUpdatePhone = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UUpdatePhone>() {
          @Override
          public UUpdatePhone read(ResponseReader reader) {
            return uUpdatePhoneFieldMapper.map(reader);
          }
        });
        return new Data(uUpdatePhone);
      }
    }
  }

  public static class UUpdatePhone {
    /**
     * __typename and err are flagged non-optional to match the constructor's checks; user is
     * flagged optional and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws through Utils.checkNotNull when __typename or err is missing. user is stored as
     * given, so a reply with an error and no user still builds.
     */
    public UUpdatePhone(@NotNull String __typename, @NotNull Err err, @Nullable User user) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.user = user;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public @Nullable User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], err.marshaller());
          // user is written as null when absent instead of being asked for a marshaller.
          writer.writeObject($responseFields[2], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UUpdatePhone{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UUpdatePhone) {
        UUpdatePhone that = (UUpdatePhone) o;
        // user is compared null-safely, while the two required fields can call equals directly
        // because the constructor rejected null for them.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds three fields as h = (h * 1000003) ^ fieldHash in wrapping int arithmetic, with 0
      // standing in for an absent user. The order matches equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UUpdatePhone> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public UUpdatePhone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads err before user, the same order as the $responseFields table and the marshaller.
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        final User user = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new UUpdatePhone(__typename, err, user);
      }
    }
  }

  public static class Err {
    /**
     * code arrives as a plain string and the Mapper turns it into U_UpdatePhoneErrorCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_UpdatePhoneErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three values are required. A reply missing any of them makes construction throw with the
     * matching "== null" message.
     */
    public Err(@NotNull String __typename, @NotNull U_UpdatePhoneErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_UpdatePhoneErrorCode code() {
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
          // Writes the enum back as its raw string, the reverse of the Mapper's conversion.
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
      // Example shape: ((1000003 ^ typenameHash) * 1000003 ^ codeHash) * 1000003 ^ msgHash,
      // computed once and then served from $hashCode.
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
        // goes through U_UpdatePhoneErrorCode.safeValueOf.
        final U_UpdatePhoneErrorCode code = codeStr != null ? U_UpdatePhoneErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  public static class User {
    /**
     * phone is flagged optional, so a user may come back without a number while __typename stays
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @Nullable 
    final String phone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; phone is kept as given, including null.
     */
    public User(@NotNull String __typename, @Nullable String phone) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.phone = phone;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String phone() {
      return this.phone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null phone is passed to the writer as is, matching its optional flag.
          writer.writeString($responseFields[1], phone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        // phone is compared null-safely, so two users without a phone and with the same __typename
        // are equal.
        return this.__typename.equals(that.__typename)
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with phone null, h = (1000003 ^ typenameHash) * 1000003 ^ 0, so the result
      // depends on __typename alone.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a plain string with no conversion; it may be null.
        final String phone = reader.readString($responseFields[1]);
        return new User(__typename, phone);
      }
    }
  }
}
