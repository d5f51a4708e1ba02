/*
 * Asks the GraphQL server for a download URL of one named file of a given CloudStorageFileType and
 * turns the reply into immutable value objects. A caller makes the query with both variables,
 * through the constructor or the Builder. The Apollo client takes the document, the variables and
 * a request body from it, sends them, and hands the JSON reply to parse. parse runs it through
 * Data.Mapper, then UCloudStorageGetDownloadUrl.Mapper, then Err.Mapper. In each response type,
 * the static $responseFields array is indexed by position by both its Mapper and its marshaller,
 * so the array order, the read order and the write order must agree.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.tortavel.cheersharesign.api.type.CloudStorageFileType;
import com.tortavel.cheersharesign.api.type.U_CloudStorageGetDownloadUrlErrorCode;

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
 * Gets a download URL for one file in the cloud storage of the signed-in user.
 */
public final class CloudStorageGetDownloadUrlQuery implements Query<CloudStorageGetDownloadUrlQuery.Data, CloudStorageGetDownloadUrlQuery.Data, CloudStorageGetDownloadUrlQuery.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "f6641b1e02fa81b3d27fe4352f1940133781cd3926552364778613fdc3b163a3";

  /**
   * The document is minified once, when the class loads; its $fileType and $filename must match
   * the keys that Variables writes, so renaming one side alone breaks the request.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CloudStorageGetDownloadUrl($fileType: CloudStorageFileType!, $filename: String!) {\n"
        + "  uCloudStorageGetDownloadUrl(fileType: $fileType, filename: $filename) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns CloudStorageGetDownloadUrl, the same name the query document declares after the query
   * keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CloudStorageGetDownloadUrl";
    }
  };

  private final CloudStorageGetDownloadUrlQuery.Variables variables;

  /**
   * Both variables are required: a null in either one throws from checkNotNull before any
   * Variables object is made.
   */
  public CloudStorageGetDownloadUrlQuery(@NotNull CloudStorageFileType fileType, @NotNull String filename) {
    Utils.checkNotNull(fileType, "fileType == null");
    Utils.checkNotNull(filename, "filename == null");
    variables = new CloudStorageGetDownloadUrlQuery.Variables(fileType, filename);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CloudStorageGetDownloadUrlQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CloudStorageGetDownloadUrlQuery.Data> responseFieldMapper() {
    return new CloudStorageGetDownloadUrlQuery.Data.Mapper();
  }

  public static CloudStorageGetDownloadUrlQuery.Builder builder() {
    return new CloudStorageGetDownloadUrlQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON reply from the source and maps its data part through responseFieldMapper; each
   * of the other parse overloads ends up in this one.
   */
  @Override
  public Response<CloudStorageGetDownloadUrlQuery.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CloudStorageGetDownloadUrlQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CloudStorageGetDownloadUrlQuery.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // The DEFAULT adapters are enough here, because no variable or field of this query is a custom
    // scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CloudStorageGetDownloadUrlQuery.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Without flags, the body carries the full query document and does not ask for an automatic
    // persisted query.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose the flags, so that a body can leave out the document and rely on the
    // operation id instead.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public CloudStorageGetDownloadUrlQuery.Data wrapData(CloudStorageGetDownloadUrlQuery.Data data) {
    // The parsed type and the wrapped type are the same class, so the data passes through
    // unchanged.
    return data;
  }

  /**
   * Takes the two variables in any order and checks them only in build, so a missing one throws
   * there and not in the setters.
   */
  public static final class Builder {
    private @Nullable CloudStorageFileType fileType;

    private @Nullable String filename;

    Builder() {
    }

    public Builder fileType(@NotNull CloudStorageFileType fileType) {
      this.fileType = fileType;
      return this;
    }

    public Builder filename(@NotNull String filename) {
      this.filename = filename;
      return this;
    }

    public CloudStorageGetDownloadUrlQuery build() {
      Utils.checkNotNull(fileType, "fileType == null");
      Utils.checkNotNull(filename, "filename == null");
      return new CloudStorageGetDownloadUrlQuery(fileType, filename);
    }
  }

  /**
   * Keeps each input twice: in a typed field for the getters and the marshaller, and in an
   * insertion-ordered map (fileType, then filename) that valueMap hands out as a read-only view.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull CloudStorageFileType fileType;

    private final @NotNull String filename;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull CloudStorageFileType fileType, @NotNull String filename) {
      this.fileType = fileType;
      this.filename = filename;
      this.valueMap.put("fileType", fileType);
      this.valueMap.put("filename", filename);
    }

    public @NotNull CloudStorageFileType fileType() {
      return fileType;
    }

    public @NotNull String filename() {
      return filename;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          // The enum is sent as its rawValue string, not through toString, and the filename is
          // sent as given.
          writer.writeString("fileType", fileType.rawValue());
          writer.writeString("filename", filename);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field: its arguments map binds fileType and filename to the
     * operation variables of those names, and the true flag marks the field optional, so the reply
     * may hold null there.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uCloudStorageGetDownloadUrl", "uCloudStorageGetDownloadUrl", new UnmodifiableMapBuilder<String, Object>(2)
        .put("fileType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fileType")
        .build())
        .put("filename", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filename")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UCloudStorageGetDownloadUrl uCloudStorageGetDownloadUrl;

    /**
     * These caches are filled lazily by toString and hashCode. The other fields are final, so a
     * cached value never goes stale. Two threads may both compute a value, but they store the same
     * result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UCloudStorageGetDownloadUrl uCloudStorageGetDownloadUrl) {
      this.uCloudStorageGetDownloadUrl = uCloudStorageGetDownloadUrl;
    }

    public @Nullable UCloudStorageGetDownloadUrl uCloudStorageGetDownloadUrl() {
      return this.uCloudStorageGetDownloadUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], uCloudStorageGetDownloadUrl != null ? uCloudStorageGetDownloadUrl.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uCloudStorageGetDownloadUrl=" + uCloudStorageGetDownloadUrl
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
        // Null-safe comparison, so two Data objects that both have a null result are equal.
        return ((this.uCloudStorageGetDownloadUrl == null) ? (that.uCloudStorageGetDownloadUrl == null) : this.uCloudStorageGetDownloadUrl.equals(that.uCloudStorageGetDownloadUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null result this gives 1 * 1000003 ^ 0 = 1000003; otherwise the result's own
      // hashCode is folded in by the XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (uCloudStorageGetDownloadUrl == null) ? 0 : uCloudStorageGetDownloadUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UCloudStorageGetDownloadUrl.Mapper uCloudStorageGetDownloadUrlFieldMapper = new UCloudStorageGetDownloadUrl.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A null object in the reply leaves the result null, which the Data constructor accepts;
        // otherwise the Mapper held in the field above reads the nested fields.
        final UCloudStorageGetDownloadUrl uCloudStorageGetDownloadUrl = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UCloudStorageGetDownloadUrl>() {
          @Override
          public UCloudStorageGetDownloadUrl read(ResponseReader reader) {
            return uCloudStorageGetDownloadUrlFieldMapper.map(reader);
          }
        });
        return new Data(uCloudStorageGetDownloadUrl);
      }
    }
  }

  /**
   * The server's answer object. The field list and the constructor both require err, so every
   * answer carries an error code and a message. url is optional and may be null.
   */
  public static class UCloudStorageGetDownloadUrl {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UCloudStorageGetDownloadUrl(@NotNull String __typename, @NotNull Err err, @Nullable String url) {
      // checkNotNull returns its argument, so each field is checked and assigned in one step; a
      // null __typename or err throws here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public @Nullable String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // err cannot be null after the constructor's check, so its marshaller is called
          // directly, unlike the optional object in Data.
          writer.writeObject($responseFields[1], err.marshaller());
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UCloudStorageGetDownloadUrl{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UCloudStorageGetDownloadUrl) {
        UCloudStorageGetDownloadUrl that = (UCloudStorageGetDownloadUrl) o;
        // Only url is compared null-safely; the constructor keeps the other two fields from ever
        // being null.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; a null url
        // makes the last step h * 1000003 ^ 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One Err.Mapper is made per Mapper and reused for every err object that Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UCloudStorageGetDownloadUrl> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public UCloudStorageGetDownloadUrl map(ResponseReader reader) {
        // Reads the fields in $responseFields order; the reply must carry __typename and err,
        // because the constructor rejects a null for either.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        final String url = reader.readString($responseFields[2]);
        return new UCloudStorageGetDownloadUrl(__typename, err, url);
      }
    }
  }

  /**
   * The error part of an answer: a typed code and a message, and all three fields are required.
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
    final U_CloudStorageGetDownloadUrlErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_CloudStorageGetDownloadUrlErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // code must already be a U_CloudStorageGetDownloadUrlErrorCode; Mapper turns the server's
      // string into one before calling this constructor.
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_CloudStorageGetDownloadUrlErrorCode code() {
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
          // The code is written back out as its rawValue string, the same form in which Mapper
          // reads it.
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
        // A code string is turned into the enum by safeValueOf; a missing one becomes null here,
        // so the Err constructor's check throws.
        final U_CloudStorageGetDownloadUrlErrorCode code = codeStr != null ? U_CloudStorageGetDownloadUrlErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
