/*
 * Describes the GraphQL SignUpByUsernameAndPassword mutation for the Apollo client. Four required
 * string variables go into one inputData argument, and the reply carries an error object, an
 * optional user, and optional access and refresh tokens. The constructor or the Builder checks the
 * four strings and stores them in Variables, which serves them both as a name-keyed map and
 * through an InputFieldMarshaller. The response is read Data → USignUpByUsernameAndPassword → Err
 * and User, where User's fields come from a UserFragment read out of the same JSON object via
 * Fragments. Each level's $responseFields indices tie its Mapper and marshaller together, and each
 * value object caches toString and hashCode.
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
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.api.type.U_SignUpByUsernameAndPasswordErrorCode;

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
 * Creates an account from a username, password and security question, and signs it in.
 */
public final class SignUpByUsernameAndPasswordMutation implements Mutation<SignUpByUsernameAndPasswordMutation.Data, SignUpByUsernameAndPasswordMutation.Data, SignUpByUsernameAndPasswordMutation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "7f1a5a80954d81edb2bdf04482803386ec954026887c8af7370ff3aa01136397";

  /**
   * The fragment definition is appended after the mutation because the user selection spreads
   * ...UserFragment. The four $-variables declared at the top are the keys that Variables
   * supplies.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SignUpByUsernameAndPassword($username: String!, $password: String!, $securityQuestion: String!, $securityAnswer: String!) {\n"
        + "  uSignUpByUsernameAndPassword(inputData: {username: $username, password: $password, securityQuestion: $securityQuestion, securityAnswer: $securityAnswer}) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    user {\n"
        + "      __typename\n"
        + "      ...UserFragment\n"
        + "    }\n"
        + "    accessToken\n"
        + "    refreshToken\n"
        + "  }\n"
        + "}\n"
        + "fragment UserFragment on User {\n"
        + "  __typename\n"
        + "  id\n"
        + "  createTime\n"
        + "  username\n"
        + "  phone\n"
        + "  email\n"
        + "  securityQuestion\n"
        + "  type\n"
        + "  verifyStatus\n"
        + "  bankVerified\n"
        + "  iName\n"
        + "  iIdcardNum\n"
        + "  iIdcardFrontImg\n"
        + "  iIdcardBackImg\n"
        + "  iImg\n"
        + "  iAddress\n"
        + "  cCompany\n"
        + "  cUscc\n"
        + "  cTaxid\n"
        + "  cLegalPerson\n"
        + "  cLicenseImg\n"
        + "  cAgentImg\n"
        + "  wxUnionid\n"
        + "  wxOpenid\n"
        + "  wxNickname\n"
        + "}"
  );

  /**
   * The string returned must equal the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SignUpByUsernameAndPassword";
    }
  };

  private final SignUpByUsernameAndPasswordMutation.Variables variables;

  /**
   * Each argument is checked before Variables is built, so a null fails at construction and not
   * later when the request body is written.
   */
  public SignUpByUsernameAndPasswordMutation(@NotNull String username, @NotNull String password, @NotNull String securityQuestion, @NotNull String securityAnswer) {
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(securityQuestion, "securityQuestion == null");
    Utils.checkNotNull(securityAnswer, "securityAnswer == null");
    variables = new SignUpByUsernameAndPasswordMutation.Variables(username, password, securityQuestion, securityAnswer);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SignUpByUsernameAndPasswordMutation.Variables variables() {
    // The same Variables object is returned on every call; it is built once in the constructor.
    return variables;
  }

  @Override
  public ResponseFieldMapper<SignUpByUsernameAndPasswordMutation.Data> responseFieldMapper() {
    // A new mapper is built on each call; it owns the mappers for the nested Err and User objects.
    return new SignUpByUsernameAndPasswordMutation.Data.Mapper();
  }

  public static SignUpByUsernameAndPasswordMutation.Builder builder() {
    return new SignUpByUsernameAndPasswordMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SignUpByUsernameAndPasswordMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the parser reads the JSON body and builds Data through
    // responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SignUpByUsernameAndPasswordMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SignUpByUsernameAndPasswordMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SignUpByUsernameAndPasswordMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full query text without the persisted-query flag. This is the body used when the
    // caller gives no flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags; for example, true for autoPersistQueries makes the request
    // use OPERATION_ID as a persisted-query hash, and withQueryDocument decides whether the text
    // goes along.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SignUpByUsernameAndPasswordMutation.Data wrapData(SignUpByUsernameAndPasswordMutation.Data data) {
    // Data is both the parsed type and the wrapped type in this Mutation's type arguments, so it
    // is returned unchanged.
    return data;
  }

  public static final class Builder {
    /**
     * Builder fields start null, and the setters store whatever they are given; nulls are caught
     * only in build().
     */
    private @Nullable String username;

    private @Nullable String password;

    private @Nullable String securityQuestion;

    private @Nullable String securityAnswer;

    /**
     * Package-private, so a Builder is obtained through builder().
     */
    Builder() {
    }

    public Builder username(@NotNull String username) {
      this.username = username;
      return this;
    }

    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }

    public Builder securityQuestion(@NotNull String securityQuestion) {
      this.securityQuestion = securityQuestion;
      return this;
    }

    public Builder securityAnswer(@NotNull String securityAnswer) {
      this.securityAnswer = securityAnswer;
      return this;
    }

    public SignUpByUsernameAndPasswordMutation build() {
      // All four values are required, and the checks run in this order. For example, calling
      // build() after setting only username fails on password, with "password == null" as the
      // message.
      Utils.checkNotNull(username, "username == null");
      Utils.checkNotNull(password, "password == null");
      Utils.checkNotNull(securityQuestion, "securityQuestion == null");
      Utils.checkNotNull(securityAnswer, "securityAnswer == null");
      // The constructor repeats the same checks, so the Builder adds chained setting rather than
      // extra validation.
      return new SignUpByUsernameAndPasswordMutation(username, password, securityQuestion, securityAnswer);
    }
  }

  /**
   * Holds the four values twice: as typed fields for the accessors and the marshaller, and in
   * valueMap keyed by the variable names of QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String username;

    private final @NotNull String password;

    private final @NotNull String securityQuestion;

    private final @NotNull String securityAnswer;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists username, password, securityQuestion
     * and securityAnswer in that order. Transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String username, @NotNull String password, @NotNull String securityQuestion, @NotNull String securityAnswer) {
      this.username = username;
      this.password = password;
      this.securityQuestion = securityQuestion;
      this.securityAnswer = securityAnswer;
      // Keys must match the $-names in QUERY_DOCUMENT, without the dollar sign.
      this.valueMap.put("username", username);
      this.valueMap.put("password", password);
      this.valueMap.put("securityQuestion", securityQuestion);
      this.valueMap.put("securityAnswer", securityAnswer);
    }

    public @NotNull String username() {
      return username;
    }

    public @NotNull String password() {
      return password;
    }

    public @NotNull String securityQuestion() {
      return securityQuestion;
    }

    public @NotNull String securityAnswer() {
      return securityAnswer;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Writes the same four names and values as valueMap, in the same order; each name must
          // match a variable declared in the document.
          writer.writeString("username", username);
          writer.writeString("password", password);
          writer.writeString("securityQuestion", securityQuestion);
          writer.writeString("securityAnswer", securityAnswer);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors the inputData object in QUERY_DOCUMENT. Each of its four entries is
     * a Variable reference by name rather than a literal, so the value is resolved against
     * Variables. The field itself is optional (the true argument).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uSignUpByUsernameAndPassword", "uSignUpByUsernameAndPassword", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(4)
          .put("username", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "username")
          .build())
          .put("password", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "password")
          .build())
          .put("securityQuestion", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "securityQuestion")
          .build())
          .put("securityAnswer", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "securityAnswer")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final USignUpByUsernameAndPassword uSignUpByUsernameAndPassword;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No check here: the root field is optional, so a Data may hold null.
     */
    public Data(@Nullable USignUpByUsernameAndPassword uSignUpByUsernameAndPassword) {
      this.uSignUpByUsernameAndPassword = uSignUpByUsernameAndPassword;
    }

    public @Nullable USignUpByUsernameAndPassword uSignUpByUsernameAndPassword() {
      return this.uSignUpByUsernameAndPassword;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result passes a null marshaller, so the writer is handed null for this field.
          writer.writeObject($responseFields[0], uSignUpByUsernameAndPassword != null ? uSignUpByUsernameAndPassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uSignUpByUsernameAndPassword=" + uSignUpByUsernameAndPassword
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
        // Null-safe: two Data objects that both hold a null result are equal.
        return ((this.uSignUpByUsernameAndPassword == null) ? (that.uSignUpByUsernameAndPassword == null) : this.uSignUpByUsernameAndPassword.equals(that.uSignUpByUsernameAndPassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null result, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (uSignUpByUsernameAndPassword == null) ? 0 : uSignUpByUsernameAndPassword.hashCode();
        // The value is stored before the flag, so a thread that sees $hashCodeMemoized as true
        // also sees the finished $hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each object it reads.
       */
      final USignUpByUsernameAndPassword.Mapper uSignUpByUsernameAndPasswordFieldMapper = new USignUpByUsernameAndPassword.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final USignUpByUsernameAndPassword uSignUpByUsernameAndPassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<USignUpByUsernameAndPassword>() {
          @Override
          public USignUpByUsernameAndPassword read(ResponseReader reader) {
            return uSignUpByUsernameAndPasswordFieldMapper.map(reader);
          }
        });
        return new Data(uSignUpByUsernameAndPassword);
      }
    }
  }

  public static class USignUpByUsernameAndPassword {
    /**
     * Index 0 (__typename) and index 1 (err) are non-optional. Index 2 (user), 3 (accessToken) and
     * 4 (refreshToken) are optional, so the reply can leave them null. The Mapper and marshaller
     * use the same indices, so reordering this array means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accessToken", "accessToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refreshToken", "refreshToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final User user;

    @Nullable 
    final String accessToken;

    @Nullable 
    final String refreshToken;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and err are checked; user and both tokens are accepted as null.
     */
    public USignUpByUsernameAndPassword(@NotNull String __typename, @NotNull Err err, @Nullable User user, @Nullable String accessToken, @Nullable String refreshToken) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.user = user;
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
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

    public @Nullable String accessToken() {
      return this.accessToken;
    }

    public @Nullable String refreshToken() {
      return this.refreshToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // err is non-null after the constructor's check, so its marshaller is written without a
          // guard.
          writer.writeObject($responseFields[1], err.marshaller());
          // A null user passes a null marshaller, so the writer is handed null for the field.
          writer.writeObject($responseFields[2], user != null ? user.marshaller() : null);
          // Both tokens are passed as they are, null included, since their fields are optional.
          writer.writeString($responseFields[3], accessToken);
          writer.writeString($responseFields[4], refreshToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "USignUpByUsernameAndPassword{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "user=" + user + ", "
          + "accessToken=" + accessToken + ", "
          + "refreshToken=" + refreshToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof USignUpByUsernameAndPassword) {
        USignUpByUsernameAndPassword that = (USignUpByUsernameAndPassword) o;
        // The three optional fields are compared null-safely; two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
         && ((this.accessToken == null) ? (that.accessToken == null) : this.accessToken.equals(that.accessToken))
         && ((this.refreshToken == null) ? (that.refreshToken == null) : this.refreshToken.equals(that.refreshToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with user, accessToken and refreshToken all null, each of the last three steps
        // multiplies by 1000003 and XORs 0. Int arithmetic wraps on overflow, which only changes
        // the hash value.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (accessToken == null) ? 0 : accessToken.hashCode();
        h *= 1000003;
        h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<USignUpByUsernameAndPassword> {
      /**
       * Both child mappers are created once per mapper and reused for each object read.
       */
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public USignUpByUsernameAndPassword map(ResponseReader reader) {
        // Reads follow the index order of $responseFields; a null __typename or err is rejected by
        // the constructor's checks.
        final String __typename = reader.readString($responseFields[0]);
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
        // Tokens are read as plain strings and stay null when the JSON value is null.
        final String accessToken = reader.readString($responseFields[3]);
        final String refreshToken = reader.readString($responseFields[4]);
        return new USignUpByUsernameAndPassword(__typename, err, user, accessToken, refreshToken);
      }
    }
  }

  public static class Err {
    /**
     * code travels as a string in the JSON and is converted to
     * U_SignUpByUsernameAndPasswordErrorCode when read; msg stays plain text.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_SignUpByUsernameAndPasswordErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_SignUpByUsernameAndPasswordErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Each of the three values is required, so an Err cannot be built with a missing code or
      // message.
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_SignUpByUsernameAndPasswordErrorCode code() {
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
          // The enum is written back in its raw string form, the same form the Mapper reads.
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
        // With three fields, the multiply-then-XOR step runs three times, in declaration order.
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
        // A non-null string is converted by safeValueOf. A null one stays null, and the
        // constructor's check on code then rejects it.
        final U_SignUpByUsernameAndPasswordErrorCode code = codeStr != null ? U_SignUpByUsernameAndPasswordErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  public static class User {
    /**
     * Only __typename is listed here; the user's other fields are read through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Fragments is required even though User lists just one field of its own, so a User always
      // carries a UserFragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields follow __typename in this same writer.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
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
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unlike err and user one level up, there is no nested readObject call here:
        // fragmentsFieldMapper receives this reader itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new User(__typename, fragments);
      }
    }

    public static class Fragments {
      @NotNull 
      final UserFragment userFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UserFragment userFragment) {
        // A UserFragment is required, so a null from the fragment read fails here.
        this.userFragment = Utils.checkNotNull(userFragment, "userFragment == null");
      }

      public @NotNull UserFragment userFragment() {
        return this.userFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's fields are written into the enclosing user object, not nested under a
            // key of their own.
            writer.writeFragment(userFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "userFragment=" + userFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on the UserFragment's own equals.
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Example: h = 1 * 1000003 = 1000003, then XOR with the fragment's hash.
          h ^= userFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is read from the same JSON object as the enclosing user, keyed on its
         * __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for each user read.
         */
        final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // readFragment hands the reader to the ObjectReader, which builds the UserFragment
          // through its mapper; the result then goes into the Fragments constructor, which rejects
          // null.
          final UserFragment userFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<UserFragment>() {
            @Override
            public UserFragment read(ResponseReader reader) {
              return userFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(userFragment);
        }
      }
    }
  }
}
