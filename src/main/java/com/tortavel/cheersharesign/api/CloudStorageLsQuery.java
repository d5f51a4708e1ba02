/*
 * Asks the GraphQL server for the names of the files stored under one CloudStorageFileType and
 * turns the reply into immutable value objects. A caller gives the file type through the
 * constructor or the Builder. The Apollo client sends the document with that single variable, and
 * parse runs the JSON reply through Data.Mapper, UCloudStorageLs.Mapper and Err.Mapper, each of
 * which builds its object from the fields it has read. In every $responseFields array, the
 * positions are shared by the Mapper that reads that type and the marshaller that writes it, so
 * both must follow the same order.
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
import com.tortavel.cheersharesign.api.type.U_CloudStorageLsErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists the names of the files of one type in the cloud storage of the signed-in user.
 */
public final class CloudStorageLsQuery implements Query<CloudStorageLsQuery.Data, CloudStorageLsQuery.Data, CloudStorageLsQuery.Variables> {
  /**
   * sha256 of the minified QUERY_DOCUMENT; change both together.
   */
  public static final String OPERATION_ID = "c751535eaf1ecd9ee74ea58e554f052dc9fe48cd3b994cdea6a7f1b94fc31f8c";

  /**
   * Minified once, when the class loads; $fileType in this text must match the key that Variables
   * writes.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CloudStorageLs($fileType: CloudStorageFileType!) {\n"
        + "  uCloudStorageLs(fileType: $fileType) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      code\n"
        + "      msg\n"
        + "    }\n"
        + "    fileList\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns CloudStorageLs, the name that the query document declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CloudStorageLs";
    }
  };

  private final CloudStorageLsQuery.Variables variables;

  /**
   * fileType is required, and a null throws from checkNotNull before Variables is made.
   */
  public CloudStorageLsQuery(@NotNull CloudStorageFileType fileType) {
    Utils.checkNotNull(fileType, "fileType == null");
    variables = new CloudStorageLsQuery.Variables(fileType);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CloudStorageLsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CloudStorageLsQuery.Data> responseFieldMapper() {
    return new CloudStorageLsQuery.Data.Mapper();
  }

  public static CloudStorageLsQuery.Builder builder() {
    return new CloudStorageLsQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CloudStorageLsQuery.Data> parse(final @NotNull BufferedSource source,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the reply's data part is mapped by the Mapper from
    // responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CloudStorageLsQuery.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes go into an okio Buffer so that the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CloudStorageLsQuery.Data> parse(final @NotNull BufferedSource source)
      throws IOException {
    // DEFAULT adapters are enough, because this query has no custom scalar in its variable or its
    // fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CloudStorageLsQuery.Data> parse(final @NotNull ByteString byteString)
      throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // By default, the body holds the whole document and does not ask for an automatic persisted
    // query.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // With these flags, a caller can send the operation id in place of, or together with, the
    // document.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public CloudStorageLsQuery.Data wrapData(CloudStorageLsQuery.Data data) {
    // The data type and the wrapped type are the same class, so nothing is changed.
    return data;
  }

  /**
   * fileType stays nullable until build, which throws if it was never set.
   */
  public static final class Builder {
    private @Nullable CloudStorageFileType fileType;

    Builder() {
    }

    public Builder fileType(@NotNull CloudStorageFileType fileType) {
      this.fileType = fileType;
      return this;
    }

    public CloudStorageLsQuery build() {
      Utils.checkNotNull(fileType, "fileType == null");
      return new CloudStorageLsQuery(fileType);
    }
  }

  /**
   * Holds the one input as a typed field and in a one-entry map that valueMap hands out read-only.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull CloudStorageFileType fileType;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull CloudStorageFileType fileType) {
      this.fileType = fileType;
      this.valueMap.put("fileType", fileType);
    }

    public @NotNull CloudStorageFileType fileType() {
      return fileType;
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
          // The file type is sent as its rawValue string.
          writer.writeString("fileType", fileType.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one top-level field takes a fileType argument bound to the operation variable of that
     * name; the true flag makes the field optional, so the reply may hold null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uCloudStorageLs", "uCloudStorageLs", new UnmodifiableMapBuilder<String, Object>(1)
        .put("fileType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fileType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable 
    final UCloudStorageLs uCloudStorageLs;

    /**
     * Lazy caches for toString and hashCode; because every other field is final, a value once
     * stored stays correct, and a race only computes the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UCloudStorageLs uCloudStorageLs) {
      this.uCloudStorageLs = uCloudStorageLs;
    }

    public @Nullable UCloudStorageLs uCloudStorageLs() {
      return this.uCloudStorageLs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null, so no marshaller is called on it.
          writer.writeObject($responseFields[0], uCloudStorageLs != null ? uCloudStorageLs.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "uCloudStorageLs=" + uCloudStorageLs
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
        // Two Data objects that both have a null result count as equal.
        return ((this.uCloudStorageLs == null) ? (that.uCloudStorageLs == null) : this.uCloudStorageLs.equals(that.uCloudStorageLs));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A null result gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (uCloudStorageLs == null) ? 0 : uCloudStorageLs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UCloudStorageLs.Mapper uCloudStorageLsFieldMapper = new UCloudStorageLs.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // If the reply has null for the field, the result stays null; otherwise the reused nested
        // Mapper builds it.
        final UCloudStorageLs uCloudStorageLs = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UCloudStorageLs>() {
          @Override
          public UCloudStorageLs read(ResponseReader reader) {
            return uCloudStorageLsFieldMapper.map(reader);
          }
        });
        return new Data(uCloudStorageLs);
      }
    }
  }

  /**
   * The answer object: err is required, so a code and a message always come back; fileList is an
   * optional list of file names.
   */
  public static class UCloudStorageLs {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fileList", "fileList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull 
    final String __typename;

    @NotNull 
    final Err err;

    @Nullable 
    final List<String> fileList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UCloudStorageLs(@NotNull String __typename, @NotNull Err err, @Nullable List<String> fileList) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
      this.fileList = fileList;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Err err() {
      return this.err;
    }

    public @Nullable List<String> fileList() {
      return this.fileList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], err.marshaller());
          // Each name is written as a plain string item, in list order.
          writer.writeList($responseFields[2], fileList, new ResponseWriter.ListWriter<String>() {
            @Override
            public void write(List<? extends String> items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UCloudStorageLs{"
          + "__typename=" + __typename + ", "
          + "err=" + err + ", "
          + "fileList=" + fileList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UCloudStorageLs) {
        UCloudStorageLs that = (UCloudStorageLs) o;
        // fileList is compared with List.equals, so the same names in another order make two
        // answers unequal.
        return this.__typename.equals(that.__typename)
         && this.err.equals(that.err)
         && ((this.fileList == null) ? (that.fileList == null) : this.fileList.equals(that.fileList));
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
        h ^= err.hashCode();
        h *= 1000003;
        // A null list adds 0 in the last XOR, while an empty list adds 1 (the List.hashCode of no
        // elements), so the two hash differently.
        h ^= (fileList == null) ? 0 : fileList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UCloudStorageLs> {
      /**
       * One Err.Mapper is made per Mapper and reused for each err read.
       */
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public UCloudStorageLs map(ResponseReader reader) {
        // Fields are read in $responseFields order; a missing __typename or err makes the
        // constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        // Each list item is read as a string with readString, keeping the server's order.
        final List<String> fileList = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new UCloudStorageLs(__typename, err, fileList);
      }
    }
  }

  /**
   * The error part of an answer; all three of its fields are required.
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
    final U_CloudStorageLsErrorCode code;

    @NotNull 
    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(@NotNull String __typename, @NotNull U_CloudStorageLsErrorCode code, @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // code must already be the enum; Mapper converts the server's string first.
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull U_CloudStorageLsErrorCode code() {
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
          // The code goes back out as its rawValue, the same form in which Mapper reads it.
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
        // A code string is turned into the enum by safeValueOf; when it is absent, code is null
        // and the Err constructor's check throws.
        final U_CloudStorageLsErrorCode code = codeStr != null ? U_CloudStorageLsErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
