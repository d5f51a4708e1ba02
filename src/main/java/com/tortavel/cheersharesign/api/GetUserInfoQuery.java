/*
 * Builds and decodes a GraphQL query that takes no variables and whose reply is the uMyInfo
 * object. The requested selection inside uMyInfo holds only __typename and an err object with a
 * typed code and a message. Data.Mapper reads the optional uMyInfo through UMyInfo.Mapper, which
 * reads the required err through Err.Mapper, and the marshallers walk the same tree back into a
 * ResponseWriter. Each nested type fixes, in its $responseFields array, the index order that its
 * marshaller and mapper both use.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.tortavel.cheersharesign.api.type.U_GetUserInfoErrorCode;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Checks the signed-in user of the access token.
 */
public final class GetUserInfoQuery implements Query<GetUserInfoQuery.Data, GetUserInfoQuery.Data, Operation.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "23cbd51aa70543b7324fb91cfa0a78f9456d28d7588cdac4027e1b28f5c765b0";

  /**
   * Inside uMyInfo the selection asks only for __typename and err. Adding a field here also needs
   * a matching descriptor, member and mapper step in UMyInfo.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GetUserInfo {\n"
        + "  uMyInfo {\n"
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
   * Must equal the name written after 'query' in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetUserInfo";
    }
  };

  private final Operation.Variables variables;

  public GetUserInfoQuery() {
    // The query declares no variables, so the shared Operation.EMPTY_VARIABLES instance is used
    // instead of a Variables class of its own.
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

  @Override
  public ResponseFieldMapper<GetUserInfoQuery.Data> responseFieldMapper() {
    return new GetUserInfoQuery.Data.Mapper();
  }

  public static GetUserInfoQuery.Builder builder() {
    return new GetUserInfoQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetUserInfoQuery.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. ByteString input is copied into an okio Buffer first, and
    // the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetUserInfoQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetUserInfoQuery.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetUserInfoQuery.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // The short overloads send the full query text (withQueryDocument true) without automatic
    // persisting (autoPersistQueries false).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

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
  public GetUserInfoQuery.Data wrapData(GetUserInfoQuery.Data data) {
    // The raw and wrapped result types are the same Data class, so the data is returned as is.
    return data;
  }

  /**
   * There is nothing to set, so build is equivalent to calling the constructor directly.
   */
  public static final class Builder {
    Builder() {
    }

    public GetUserInfoQuery build() {
      return new GetUserInfoQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * uMyInfo takes no arguments (null map) and is optional (true), matching the nullable member
     * below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uMyInfo", "uMyInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UMyInfo uMyInfo;

    /**
     * The three cached fields hold values derived from final fields. volatile publishes them
     * across threads, and a race only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UMyInfo uMyInfo) {
      this.uMyInfo = uMyInfo;
    }

    public @Nullable UMyInfo uMyInfo() {
      return this.uMyInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null uMyInfo is still written, as a null object.
          writer.writeObject($responseFields[0], uMyInfo != null ? uMyInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uMyInfo=" + uMyInfo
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
        return ((this.uMyInfo == null) ? (that.uMyInfo == null) : this.uMyInfo.equals(that.uMyInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with uMyInfo null, the result is 1 * 1000003 = 1000003, then 1000003 ^ 0 =
      // 1000003. Otherwise it is 1000003 ^ uMyInfo.hashCode(). Either way it is computed once and
      // then read from the cache.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uMyInfo == null) ? 0 : uMyInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UMyInfo.Mapper uMyInfoFieldMapper = new UMyInfo.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UMyInfo uMyInfo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UMyInfo>() {
          @Override
          public UMyInfo read(ResponseReader reader) {
            return uMyInfoFieldMapper.map(reader);
          }
        });
        return new Data(uMyInfo);
      }
    }
  }

  /**
   * Wraps the err object. Both fields are required and are checked in the constructor.
   */
  public static class UMyInfo {
    /**
     * Index 0 is __typename and index 1 is err, and both are required (false). The marshaller and
     * Mapper rely on this order.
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
     * A null __typename or err fails here with the named message, so a reply that omits err cannot
     * produce a UMyInfo.
     */
    public UMyInfo(@NotNull String __typename, @NotNull Err err) {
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
        $toString = "UMyInfo{"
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
      if (o instanceof UMyInfo) {
        UMyInfo that = (UMyInfo) o;
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields give ((1000003 ^ t) * 1000003) ^ e, with int overflow wrapping, where t and e
      // are the hashes of __typename and err.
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

    public static final class Mapper implements ResponseFieldMapper<UMyInfo> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public UMyInfo map(ResponseReader reader) {
        // Fields are read in $responseFields order, and err is built by the shared errFieldMapper.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new UMyInfo(__typename, err);
      }
    }
  }

  /**
   * Same shape as the err types of the other queries, but typed with U_GetUserInfoErrorCode, so
   * the classes cannot be swapped for one another.
   */
  public static class Err {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final U_GetUserInfoErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_GetUserInfoErrorCode code, @NotNull String msg) {
      // All three fields are required, and each null fails with its own named message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_GetUserInfoErrorCode code() {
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
          // The enum goes back to the wire as its raw string through rawValue.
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
      // Folds three hashes as ((((1000003 ^ t) * 1000003) ^ c) * 1000003) ^ m, with wrapping int
      // arithmetic. It is computed once, then cached.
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
        // safeValueOf runs only on a present string. A null string leaves code null, and the
        // constructor then fails on it.
        final U_GetUserInfoErrorCode code = codeStr != null ? U_GetUserInfoErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
