/*
 * Defines one GraphQL mutation that uploads a file with a chosen file type and reads back an error
 * object holding a code and a message. A caller builds it through the constructor or the Builder;
 * both reject null inputs and store them in Variables, which later writes the file through the
 * UPLOAD custom scalar and the type as its raw string. A reply goes through parse, which hands a
 * ResponseReader to Data.Mapper; that mapper delegates to UCloudStorageUpload.Mapper, which
 * delegates to Err.Mapper. The nested Data, UCloudStorageUpload and Err classes are immutable
 * value holders that cache their toString and hashCode and can write themselves back out through
 * their marshallers.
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
import com.tortavel.cheersharesign.api.type.CloudStorageFileType;
import com.tortavel.cheersharesign.api.type.CustomType;
import com.tortavel.cheersharesign.api.type.U_CloudStorageUploadErrorCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class CloudStorageUploadMutation implements Mutation<CloudStorageUploadMutation.Data, CloudStorageUploadMutation.Data, CloudStorageUploadMutation.Variables> {
  /**
   * Returned by operationId(); the request body composer can send it with the document, or in its
   * place, when autoPersistQueries is requested.
   */
  public static final String OPERATION_ID = "ec7a40a2cfc9859d10379a529e692051a7bf1c0f8bbe449f0146e3a8797eecfb";
  
  /**
   * Minified once at class load. The field names in the text must match the $responseFields arrays
   * below, because the mappers look up reply values by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CloudStorageUpload($file:Upload!, $fileType:CloudStorageFileType!) {\n"
        + "  uCloudStorageUpload(inputData: {file: $file, fileType: $fileType}) {\n"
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
   * One shared instance returned by name(); its string is the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CloudStorageUpload";
    }
  };
  
  private final CloudStorageUploadMutation.Variables variables;
  
  /**
   * Both nulls are rejected before Variables exists, so a built mutation never carries null
   * variables; Builder.build repeats the same checks.
   */
  public CloudStorageUploadMutation(@NotNull Object file, @NotNull CloudStorageFileType fileType) {
    Utils.checkNotNull(file, "file == null");
    Utils.checkNotNull(fileType, "fileType == null");
    variables = new CloudStorageUploadMutation.Variables(file, fileType);
  }
  
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  @Override
  public CloudStorageUploadMutation.Variables variables() {
    return variables;
  }
  
  @Override
  public ResponseFieldMapper<CloudStorageUploadMutation.Data> responseFieldMapper() {
    // A new Data.Mapper is made on each call; it creates its nested mapper once and reuses it for
    // that read.
    return new CloudStorageUploadMutation.Data.Mapper();
  }
  
  @NotNull
  public static CloudStorageUploadMutation.Builder builder() {
    return new CloudStorageUploadMutation.Builder();
  }
  
  @NotNull
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  @Override
  @NotNull
  public Response<CloudStorageUploadMutation.Data> parse(BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here: the parser reads the JSON reply, runs responseFieldMapper
    // over its data and wraps the result and any errors in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public Response<CloudStorageUploadMutation.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they take the same BufferedSource path as streamed
    // input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public Response<CloudStorageUploadMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  @NotNull
  public Response<CloudStorageUploadMutation.Data> parse(@NotNull ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no persisted-query mode and the full query text included in the body;
    // the no-argument overload below uses the same flags.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, for example true and false to send only the operation id.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @Override
  @NotNull
  public String operationId() {
    return OPERATION_ID;
  }
  
  @NotNull
  @Override
  public CloudStorageUploadMutation.Data wrapData(@NotNull CloudStorageUploadMutation.Data data) {
    // Data is used for both the raw and the wrapped type parameter, so wrapping returns its input
    // unchanged.
    return data;
  }
  
  /**
   * Fields stay null until their setters run, and setters may be called in any order or
   * repeatedly, with the last value kept; null checks happen only in build().
   */
  public static final class Builder {
    /**
     * Typed as Object because the Upload scalar has no fixed Java type here; the value is encoded
     * by whatever adapter is registered for CustomType.UPLOAD.
     */
    private Object file;
    
    private CloudStorageFileType fileType;
    
    Builder() {
    }
    
    @NotNull
    public CloudStorageUploadMutation.Builder file(@NotNull Object file) {
      this.file = file;
      return this;
    }
    
    @NotNull
    public CloudStorageUploadMutation.Builder fileType(@NotNull CloudStorageFileType fileType) {
      this.fileType = fileType;
      return this;
    }
    
    @NotNull
    public CloudStorageUploadMutation build() {
      Utils.checkNotNull(file, "file == null");
      Utils.checkNotNull(fileType, "fileType == null");
      return new CloudStorageUploadMutation(file, fileType);
    }
  }

  /**
   * 上傳檔案到CloudStorage。
   */
  public static final class Variables extends Operation.Variables {
    private final Object file;

    private final CloudStorageFileType fileType;

    /**
     * Filled only in the constructor, in insertion order file then fileType, and exposed read-only
     * by valueMap(); transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Object file, @NotNull CloudStorageFileType fileType) {
      this.file = file;
      this.fileType = fileType;
      this.valueMap.put("file", file);
      this.valueMap.put("fileType", fileType);
    }

    @NotNull
    public Object file() {
      return file;
    }

    @NotNull
    public CloudStorageFileType fileType() {
      return fileType;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
    
    @NotNull
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@NotNull InputFieldWriter writer) throws IOException {
          // The file takes the custom-scalar path, so the UPLOAD adapter in the active
          // ScalarTypeAdapters decides its encoding, while fileType is sent as its enum raw
          // string.
          writer.writeCustom("file", CustomType.UPLOAD, file);
          writer.writeString("fileType", fileType.rawValue());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field and its inputData argument, whose file and fileType
     * entries are variable references resolved by name against Variables; the true flag marks the
     * field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uCloudStorageUpload", "uCloudStorageUpload", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(2)
          .put("file", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "file")
          .build())
          .put("fileType", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "fileType")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final UCloudStorageUpload uCloudStorageUpload;

    public Data(UCloudStorageUpload uCloudStorageUpload) {
      this.uCloudStorageUpload = uCloudStorageUpload;
    }

    public UCloudStorageUpload uCloudStorageUpload() {
      return this.uCloudStorageUpload;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], uCloudStorageUpload != null ? uCloudStorageUpload.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached; the fields are final, so a race between threads can only cause
      // the same string to be built twice.
      if ($toString == null) {
        $toString = "Data{"
          + "uCloudStorageUpload=" + uCloudStorageUpload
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
        // Null-safe comparison, because the top-level field may be null.
        return ((this.uCloudStorageUpload == null) ? (that.uCloudStorageUpload == null) : this.uCloudStorageUpload.equals(that.uCloudStorageUpload));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag records whether the hash is cached, because a computed hash of 0 is valid
      // and cannot mark the empty state.
      if (!$hashCodeMemoized) {
        // With a null child this gives 1 * 1000003 = 1000003, then XOR 0, so the hash is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (uCloudStorageUpload == null) ? 0 : uCloudStorageUpload.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UCloudStorageUpload.Mapper uCloudStorageUploadFieldMapper = new UCloudStorageUpload.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested mapper receives a reader positioned inside the uCloudStorageUpload object of
        // the reply.
        final UCloudStorageUpload uCloudStorageUpload = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UCloudStorageUpload>() {
          @Override
          public UCloudStorageUpload read(ResponseReader reader) {
            return uCloudStorageUploadFieldMapper.map(reader);
          }
        });
        return new Data(uCloudStorageUpload);
      }
    }
  }

  public static class UCloudStorageUpload {
    /**
     * Both fields are declared non-null here, unlike the nullable top-level field in Data.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;

    final Err err;

    /**
     * Rejecting nulls here lets equals, hashCode and marshaller call methods on both fields
     * without null checks.
     */
    public UCloudStorageUpload(@NotNull String __typename, @NotNull Err err) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
    }

    public String __typename() {
      return this.__typename;
    }

    // 失敗的異常
    public Err err() {
      return this.err;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // err.marshaller() is called directly because the constructor guarantees err is set.
          writer.writeObject($responseFields[1], err.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UCloudStorageUpload{"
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
      if (o instanceof UCloudStorageUpload) {
        UCloudStorageUpload that = (UCloudStorageUpload) o;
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
        // The running value is multiplied by 1000003 before each XOR, so swapping the two field
        // hashes gives a different result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UCloudStorageUpload> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public UCloudStorageUpload map(ResponseReader reader) {
        // The values read here go straight to the constructor, so a null __typename or err in the
        // reply makes it throw.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new UCloudStorageUpload(__typename, err);
      }
    }
  }

  public static class Err {
    /**
     * All three fields are read as strings; code is stored as an enum and converted in the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;

    final U_CloudStorageUploadErrorCode code;

    final String msg;

    public Err(@NotNull String __typename, @NotNull U_CloudStorageUploadErrorCode code,
        @NotNull String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public U_CloudStorageUploadErrorCode code() {
      return this.code;
    }

    public String msg() {
      return this.msg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written as its raw string, the same form the Mapper reads, so marshalling an Err and
          // mapping the output back gives an equal Err.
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
        // Same scheme as in the classes above, extended to three fields: 1000003 XOR the
        // __typename hash, times 1000003, XOR the code hash, times 1000003, XOR the msg hash.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Err> {
      @Override
      public Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final U_CloudStorageUploadErrorCode code;
        final String codeStr = reader.readString($responseFields[1]);
        // Converts the string to the enum only when the reply has a value, leaving the conversion
        // itself to safeValueOf; otherwise code stays null and goes to the constructor as it is.
        code = codeStr != null ? U_CloudStorageUploadErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        return new Err(__typename, code, msg);
      }
    }
  }
}
