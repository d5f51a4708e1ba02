/*
 * Defines an Apollo GraphQL mutation that takes no variables, sends the minified document below,
 * and maps the JSON reply into a tree of immutable value classes. Parsing runs
 * SimpleOperationResponseParser with the Data.Mapper from responseFieldMapper. That mapper
 * descends through URequestRealNameVerify.Mapper to Err.Mapper and User.Mapper, and User.Mapper
 * reads the UserFragment fields from the same user object. Each value class pairs a static
 * $responseFields array with a Mapper that reads by those fields and a marshaller that writes them
 * back in the same order. Each class also caches its toString and hashCode after the first call.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.tortavel.cheersharesign.api.fragment.UserFragment;
import com.tortavel.cheersharesign.api.type.U_RequestRealNameVerifyErrorCode;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Submits the stored real-name information of the signed-in user for verification.
 */
public final class RequestRealNameVerifyMutation implements Mutation<RequestRealNameVerifyMutation.Data, RequestRealNameVerifyMutation.Data, Operation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "c7e152eec3d282ae6de931bf554316df9d15af268f471cf378756b21e8546612";

  /**
   * Minified once at class load; queryDocument returns this string, and the default request body
   * includes it because composeRequestBody passes true for withQueryDocument. The selection must
   * stay in step with the $responseFields arrays and mappers below, because a field added here is
   * never read unless a ResponseField and a mapper step read it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RequestRealNameVerify {\n"
        + "  uRequestRealNameVerify {\n"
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
   * Shared instance returned by name(); the string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RequestRealNameVerify";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, because the document declares no variables and nothing can
   * be set.
   */
  private final Operation.Variables variables;

  public RequestRealNameVerifyMutation() {
    variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call; the parser uses it to turn the reply's data object
   * into Data.
   */
  @Override
  public ResponseFieldMapper<RequestRealNameVerifyMutation.Data> responseFieldMapper() {
    return new RequestRealNameVerifyMutation.Data.Mapper();
  }

  /**
   * The Builder has no setters, so builder().build() gives the same result as calling the
   * constructor.
   */
  public static RequestRealNameVerifyMutation.Builder builder() {
    return new RequestRealNameVerifyMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end here, reading the reply from source and mapping it
   * with responseFieldMapper.
   */
  @Override
  public Response<RequestRealNameVerifyMutation.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RequestRealNameVerifyMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RequestRealNameVerifyMutation.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RequestRealNameVerifyMutation.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // query text rather than relying on a persisted id.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * With autoPersistQueries true the body also carries the persisted-query hash from operationId;
   * with withQueryDocument false the document text is left out.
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

  @Override
  public RequestRealNameVerifyMutation.Data wrapData(RequestRealNameVerifyMutation.Data data) {
    return data;
  }

  public static final class Builder {
    Builder() {
    }

    public RequestRealNameVerifyMutation build() {
      return new RequestRealNameVerifyMutation();
    }
  }

  /**
   * Root of the parsed reply: it holds the single top-level mutation field, which may be null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uRequestRealNameVerify", "uRequestRealNameVerify", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final URequestRealNameVerify uRequestRealNameVerify;

    /**
     * Built on the first toString call and reused afterwards; the fields are final, so the text
     * never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true here also reads the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable URequestRealNameVerify uRequestRealNameVerify) {
      this.uRequestRealNameVerify = uRequestRealNameVerify;
    }

    public @Nullable URequestRealNameVerify uRequestRealNameVerify() {
      return this.uRequestRealNameVerify;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as an explicit null for the field instead of calling a
          // marshaller.
          writer.writeObject($responseFields[0], uRequestRealNameVerify != null ? uRequestRealNameVerify.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uRequestRealNameVerify=" + uRequestRealNameVerify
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
        return ((this.uRequestRealNameVerify == null) ? (that.uRequestRealNameVerify == null) : this.uRequestRealNameVerify.equals(that.uRequestRealNameVerify));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then served from $hashCode. With a null child: h starts at 1, times 1000003
      // gives 1000003, and XOR 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uRequestRealNameVerify == null) ? 0 : uRequestRealNameVerify.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built with this Mapper and reused for every map call it makes.
       */
      final URequestRealNameVerify.Mapper uRequestRealNameVerifyFieldMapper = new URequestRealNameVerify.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader runs only when the field holds an object; for a JSON null, readObject
        // returns null without calling it.
        final URequestRealNameVerify uRequestRealNameVerify = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<URequestRealNameVerify>() {
          @Override
          public URequestRealNameVerify read(ResponseReader reader) {
            return uRequestRealNameVerifyFieldMapper.map(reader);
          }
        });
        return new Data(uRequestRealNameVerify);
      }
    }
  }

  /**
   * Payload of the mutation field: the server's __typename, an err object that must be present,
   * and a user that may be absent.
   */
  public static class URequestRealNameVerify {
    /**
     * The array order fixes the marshaller's write order and the index each mapper step uses: 0 is
     * __typename, 1 is err, 2 is user. Only user is nullable.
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

    public URequestRealNameVerify(@NotNull String __typename, @NotNull Err err, @Nullable User user) {
      // Utils.checkNotNull throws with the given message when __typename or err is null, so a
      // reply missing either fails during mapping; user is stored as given.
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
          // err is required, so its marshaller is used directly without the null guard that user
          // gets.
          writer.writeObject($responseFields[1], err.marshaller());
          writer.writeObject($responseFields[2], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "URequestRealNameVerify{"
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
      if (o instanceof URequestRealNameVerify) {
        URequestRealNameVerify that = (URequestRealNameVerify) o;
        // Compares all three fields; only user can be null, so only user is compared null-safely.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order: multiply by 1000003, then XOR the field's hash. A
      // null user contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<URequestRealNameVerify> {
      /**
       * Child mappers are created once per Mapper and shared across all reads.
       */
      final Err.Mapper errFieldMapper = new Err.Mapper();

      final User.Mapper userFieldMapper = new User.Mapper();

      @Override
      public URequestRealNameVerify map(ResponseReader reader) {
        // Fields are read in $responseFields order. The results go straight to the constructor,
        // whose null checks reject a missing __typename or err.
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
        return new URequestRealNameVerify(__typename, err, user);
      }
    }
  }

  /**
   * Error part of the reply: a typename, a code of type U_RequestRealNameVerifyErrorCode, and a
   * message. All three are required.
   */
  public static class Err {
    /**
     * code is declared as a String field because it travels as text; the Mapper converts it to the
     * enum type, and the marshaller converts it back with rawValue.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_RequestRealNameVerifyErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each argument must be non-null; the message passed to Utils.checkNotNull names the argument
     * that failed.
     */
    public Err(@NotNull String __typename, @NotNull U_RequestRealNameVerifyErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_RequestRealNameVerifyErrorCode code() {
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
          // Writes the code's raw wire value, so the written text matches what the Mapper parsed.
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
      // Equal only when typename, code and message all match.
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
        // When codeStr is null, code stays null and the constructor's null check throws. Otherwise
        // safeValueOf maps the text to a U_RequestRealNameVerifyErrorCode value.
        final U_RequestRealNameVerifyErrorCode code = codeStr != null ? U_RequestRealNameVerifyErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }

  /**
   * The user object. Its fields beyond __typename come from the UserFragment selection in
   * QUERY_DOCUMENT and are held in Fragments rather than here.
   */
  public static class User {
    /**
     * Lists only __typename, because Fragments.Mapper reads the fragment's fields from the same
     * reader.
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
          // Writes __typename first, then lets Fragments add the fragment's fields through the
          // same writer, giving one flat user object.
          writer.writeString($responseFields[0], __typename);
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
        // Passes the same reader rather than a nested one, because the fragment's fields sit in
        // the user object itself.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new User(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into User; here that is only UserFragment, which is required.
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
          return this.userFragment.equals(that.userFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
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

        final UserFragment.Mapper userFragmentFieldMapper = new UserFragment.Mapper();

        @Override
        public @NotNull Fragments map(ResponseReader reader) {
          // The UserFragment read here goes to the Fragments constructor, whose null check rejects
          // a null result.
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
