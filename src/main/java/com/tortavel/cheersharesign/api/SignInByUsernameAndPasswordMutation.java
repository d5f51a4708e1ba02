/*
 * Defines a sign-in GraphQL mutation for the Apollo client: a username and password go in, and out
 * comes a result with a required error object, an optional user and optional access and refresh
 * tokens. Construction, direct or through Builder, rejects null credentials and stores them in a
 * Variables object. composeRequestBody serializes that object next to the minified document, which
 * includes the UserFragment definition. Parsing runs through SimpleOperationResponseParser and
 * Data.Mapper down to USignInByUsernameAndPassword.Mapper, which reads err, user and both tokens
 * by position. A user is read and written flat: User holds __typename itself, and the remaining
 * fields come through Fragments into UserFragment.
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
import com.tortavel.cheersharesign.api.type.U_SignInByUsernameAndPasswordErrorCode;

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
 * Signs in with username and password; returns the user and a new token pair.
 */
public final class SignInByUsernameAndPasswordMutation implements Mutation<SignInByUsernameAndPasswordMutation.Data, SignInByUsernameAndPasswordMutation.Data, SignInByUsernameAndPasswordMutation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "e2e78004f399629cd57cd1cd6877b5f4bbc14f2ce14aa96881379da8c5f87cad";

  /**
   * The fragment definition follows the operation in the same document because the ...UserFragment
   * spread inside user refers to it by name. The operation's own selections line up, by position,
   * with the $responseFields arrays below.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SignInByUsernameAndPassword($username: String!, $password: String!) {\n"
        + "  uSignInByUsernameAndPassword(inputData: {username: $username, password: $password}) {\n"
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
   * A shared instance returned by name(). It holds only the operation name used in the document
   * text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SignInByUsernameAndPassword";
    }
  };

  private final SignInByUsernameAndPasswordMutation.Variables variables;

  /**
   * Both credentials are checked here because Variables' constructor stores whatever it is given.
   */
  public SignInByUsernameAndPasswordMutation(@NotNull String username, @NotNull String password) {
    Utils.checkNotNull(username, "username == null");
    Utils.checkNotNull(password, "password == null");
    variables = new SignInByUsernameAndPasswordMutation.Variables(username, password);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SignInByUsernameAndPasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SignInByUsernameAndPasswordMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call. It creates the nested Err, User and Fragments mappers
    // it needs.
    return new SignInByUsernameAndPasswordMutation.Data.Mapper();
  }

  public static SignInByUsernameAndPasswordMutation.Builder builder() {
    return new SignInByUsernameAndPasswordMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SignInByUsernameAndPasswordMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the JSON body and builds Data through
    // responseFieldMapper, returning it inside a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SignInByUsernameAndPasswordMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they can go through the BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SignInByUsernameAndPasswordMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // Default adapters are enough because every field here is a string, an object or an enum
    // converted by hand.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SignInByUsernameAndPasswordMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true mean no persisted-query mode and the full document text included,
    // the same as the three-argument overload called with those values.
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
    // composer is given this instance, so the id, document and variables all come from it.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SignInByUsernameAndPasswordMutation.Data wrapData(SignInByUsernameAndPasswordMutation.Data data) {
    // Data already is the result type, so it is passed through unchanged.
    return data;
  }

  /**
   * Mutable and unsynchronized. The setters take any value, and only build checks for null.
   */
  public static final class Builder {
    private @Nullable String username;

    private @Nullable String password;

    /**
     * Package-private, so callers outside the package start from builder().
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

    /**
     * Checked here, and checked again by the constructor it calls, so both paths fail with the
     * same messages.
     */
    public SignInByUsernameAndPasswordMutation build() {
      Utils.checkNotNull(username, "username == null");
      Utils.checkNotNull(password, "password == null");
      return new SignInByUsernameAndPasswordMutation(username, password);
    }
  }

  /**
   * Immutable once built. It holds the credentials both as fields and in valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String username;

    private final @NotNull String password;

    /**
     * Insertion order keeps username ahead of password. Because the map is transient, Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String username, @NotNull String password) {
      this.username = username;
      this.password = password;
      this.valueMap.put("username", username);
      // Both values are plain strings, so the map and the marshaller below carry exactly the same
      // values.
      this.valueMap.put("password", password);
    }

    public @NotNull String username() {
      return username;
    }

    public @NotNull String password() {
      return password;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // A read-only view over the backing map. Nothing changes that map after the constructor, so
      // the view stays fixed.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // Written in the same order as valueMap. No conversion is needed because both inputs are
          // already strings.
          writer.writeString("username", username);
          writer.writeString("password", password);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uSignInByUsernameAndPassword", "uSignInByUsernameAndPassword", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(2)
          .put("username", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "username")
          .build())
          .put("password", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "password")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final USignInByUsernameAndPassword uSignInByUsernameAndPassword;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable USignInByUsernameAndPassword uSignInByUsernameAndPassword) {
      this.uSignInByUsernameAndPassword = uSignInByUsernameAndPassword;
    }

    public @Nullable USignInByUsernameAndPassword uSignInByUsernameAndPassword() {
      return this.uSignInByUsernameAndPassword;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null root object is written as null instead of being asked for a marshaller.
          writer.writeObject($responseFields[0], uSignInByUsernameAndPassword != null ? uSignInByUsernameAndPassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached. Every field it prints is final, so the text stays accurate.
      if ($toString == null) {
        $toString = "Data{"
          + "uSignInByUsernameAndPassword=" + uSignInByUsernameAndPassword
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
        return ((this.uSignInByUsernameAndPassword == null) ? (that.uSignInByUsernameAndPassword == null) : this.uSignInByUsernameAndPassword.equals(that.uSignInByUsernameAndPassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: h goes from 1 to 1000003 and is then XORed with the field's hash, so a null field
      // yields 1000003. The hash is stored before the volatile flag is set, so a thread that sees
      // the flag also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uSignInByUsernameAndPassword == null) ? 0 : uSignInByUsernameAndPassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final USignInByUsernameAndPassword.Mapper uSignInByUsernameAndPasswordFieldMapper = new USignInByUsernameAndPassword.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The bridge reader lets the nested mapper read inside the sub-object instead of at the
        // root.
        final USignInByUsernameAndPassword uSignInByUsernameAndPassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<USignInByUsernameAndPassword>() {
          @Override
          public USignInByUsernameAndPassword read(ResponseReader reader) {
            return uSignInByUsernameAndPasswordFieldMapper.map(reader);
          }
        });
        return new Data(uSignInByUsernameAndPassword);
      }
    }
  }

  public static class USignInByUsernameAndPassword {
    /**
     * Five fields, addressed by index in the marshaller and mapper. Only __typename and err are
     * required; user and both tokens may be null, so a result that carries just the error still
     * maps.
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
     * Only __typename and err are checked. user and the tokens are stored as given, null included.
     */
    public USignInByUsernameAndPassword(@NotNull String __typename, @NotNull Err err, @Nullable User user, @Nullable String accessToken, @Nullable String refreshToken) {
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
          writer.writeObject($responseFields[1], err.marshaller());
          // user is the only nullable object here, so it is guarded before its marshaller is
          // requested. The token strings are passed to the writer as they are, null or not.
          writer.writeObject($responseFields[2], user != null ? user.marshaller() : null);
          writer.writeString($responseFields[3], accessToken);
          writer.writeString($responseFields[4], refreshToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "USignInByUsernameAndPassword{"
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
      if (o instanceof USignInByUsernameAndPassword) {
        USignInByUsernameAndPassword that = (USignInByUsernameAndPassword) o;
        // Nullable members count as equal when both are null. This matches hashCode, which folds a
        // null member in as 0.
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
      // Each field multiplies h by 1000003, with int overflow wrapping silently, and then XORs in
      // the field's hash. For a result with user and both tokens null, those three steps only
      // multiply, because XOR with 0 leaves h unchanged.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<USignInByUsernameAndPassword> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public USignInByUsernameAndPassword map(ResponseReader reader) {
        // Fields are read in array order. err and user each get a bridge reader so their mappers
        // see the nested object.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        // When user comes back null it stays null. The constructor accepts that.
        final User user = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<User>() {
          @Override
          public User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        // The tokens are read as plain strings, with no conversion and no null check.
        final String accessToken = reader.readString($responseFields[3]);
        final String refreshToken = reader.readString($responseFields[4]);
        return new USignInByUsernameAndPassword(__typename, err, user, accessToken, refreshToken);
      }
    }
  }

  public static class Err {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_SignInByUsernameAndPasswordErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All three values are required. The code is kept as an enum, so equality compares enum values
     * rather than text.
     */
    public Err(@NotNull String __typename, @NotNull U_SignInByUsernameAndPasswordErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_SignInByUsernameAndPasswordErrorCode code() {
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
          // Writes the enum back as its raw text, the reverse of the conversion in the mapper.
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
        // A missing code stays null, and the constructor rejects it. A present code goes through
        // safeValueOf, with no local handling for text it does not match.
        final U_SignInByUsernameAndPasswordErrorCode code = codeStr != null ? U_SignInByUsernameAndPasswordErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  /**
   * Keeps __typename as its own field. Every other user field sits in Fragments, read from the
   * same JSON object.
   */
  public static class User {
    /**
     * Only __typename is listed, because Fragments reads the rest of the user's fields.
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
          // The fragment writes through the same writer right after __typename, so the user object
          // stays a single level.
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
        // Hands over the same reader instead of opening a sub-object, because the fragment's
        // fields sit next to __typename in the user's JSON.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new User(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment this selection spreads. It is required, so a User always carries
     * one.
     */
    public static class Fragments {
      @NotNull 
      final UserFragment userFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull UserFragment userFragment) {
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
          // Equality rests only on the wrapped fragment, which matches hashCode below.
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Worked value: 1000003 XOR userFragment.hashCode(), computed once and then reused.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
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
         * Created once per Fragments.Mapper and reused for every user it maps.
         */
        final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The result goes straight to the Fragments constructor, which rejects null. So a user
          // that yields no fragment fails here rather than becoming a User without one.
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
