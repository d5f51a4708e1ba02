/*
 * Builds and runs one GraphQL mutation that sends a required user type plus optional identity,
 * company and image-upload fields, then reads back a result object holding an error code and
 * message. Callers fill a Builder, whose build() checks the required type and passes the Input
 * wrappers to the constructor, which stores them in a Variables object. Variables offers them two
 * ways: as an ordered map through valueMap() and as a sequence of writer calls through its
 * marshaller, and both leave out absent inputs. On the way back, Data.Mapper reads the response
 * through the static ResponseField tables and hands the nested objects to
 * UUpdateRealNameInfo.Mapper and then Err.Mapper. The three result classes are immutable and cache
 * their toString and hashCode after the first call.
 */
package com.tortavel.cheersharesign.api;

import com.apollographql.apollo.api.Input;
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
import com.tortavel.cheersharesign.api.type.CustomType;
import com.tortavel.cheersharesign.api.type.U_UpdateRealNameInfoErrorCode;
import com.tortavel.cheersharesign.api.type.UserType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Each instance holds one immutable Variables set, while the query text, id and name are static
 * and shared by all instances, so two mutation objects differ only in their variables.
 */
public final class UpdateRealnameInfoMutation implements Mutation<UpdateRealnameInfoMutation.Data, UpdateRealnameInfoMutation.Data, UpdateRealnameInfoMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). OperationRequestBodyComposer can send it with or
   * without the query text, depending on the flags given to composeRequestBody.
   */
  public static final String OPERATION_ID = "7a5df13b8e274ac789f5a40728b889fc7a518d83b85fc87b202516aeb70d67f4";

  /**
   * Minified once at class load. The text declares fifteen variables, and only $type is non-null
   * (UserType!), which matches the single required constructor argument. The selection asks for
   * __typename plus err { code msg }, exactly the fields the ResponseField tables below read back.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateRealnameInfo($type: UserType!, $iName: String, $iIdcardNum: String, $iIdcardFrontImg: Upload, $iIdcardBackImg: Upload, $iImg: Upload, $iAddress: String, $cCompany: String, $cUscc: String, $cTaxid: String, $cLegalPerson: String, $cLicenseImg: Upload, $cAgentImg: Upload, $cAgentIdcardFrontImg: Upload, $cAgentIdcardBackImg: Upload) {\n"
        + "  uUpdateRealNameInfo(inputData: {type: $type, iName: $iName, iIdcardNum: $iIdcardNum, iIdcardFrontImg: $iIdcardFrontImg, iIdcardBackImg: $iIdcardBackImg, iImg: $iImg, iAddress: $iAddress, cCompany: $cCompany, cUscc: $cUscc, cTaxid: $cTaxid, cLegalPerson: $cLegalPerson, cLicenseImg: $cLicenseImg, cAgentImg: $cAgentImg, cAgentIdcardFrontImg: $cAgentIdcardFrontImg, cAgentIdcardBackImg: $cAgentIdcardBackImg}) {\n"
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
   * The returned name matches the operation name inside QUERY_DOCUMENT and is what name() reports.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateRealnameInfo";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every variables() call returns the same
   * Variables object and the same value map.
   */
  private final UpdateRealnameInfoMutation.Variables variables;

  /**
   * Takes the required type directly and every optional field as an Input wrapper. Upload
   * variables are typed Input<Object> and are later written through CustomType.UPLOAD.
   */
  public UpdateRealnameInfoMutation(UserType type, Input<String> iName,
      Input<String> iIdcardNum, Input<Object> iIdcardFrontImg,
      Input<Object> iIdcardBackImg, Input<Object> iImg,
      Input<String> iAddress, Input<String> cCompany,
      Input<String> cUscc, Input<String> cTaxid,
      Input<String> cLegalPerson, Input<Object> cLicenseImg,
      Input<Object> cAgentImg, Input<Object> cAgentIdcardFrontImg,
      Input<Object> cAgentIdcardBackImg) {
    // Each check rejects a null wrapper reference, not a null value inside it. Pass Input.absent()
    // to leave a variable out, never null itself, or a NullPointerException with the given message
    // is thrown.
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(iName, "iName == null");
    Utils.checkNotNull(iIdcardNum, "iIdcardNum == null");
    Utils.checkNotNull(iIdcardFrontImg, "iIdcardFrontImg == null");
    Utils.checkNotNull(iIdcardBackImg, "iIdcardBackImg == null");
    Utils.checkNotNull(iImg, "iImg == null");
    Utils.checkNotNull(iAddress, "iAddress == null");
    Utils.checkNotNull(cCompany, "cCompany == null");
    Utils.checkNotNull(cUscc, "cUscc == null");
    Utils.checkNotNull(cTaxid, "cTaxid == null");
    Utils.checkNotNull(cLegalPerson, "cLegalPerson == null");
    Utils.checkNotNull(cLicenseImg, "cLicenseImg == null");
    Utils.checkNotNull(cAgentImg, "cAgentImg == null");
    Utils.checkNotNull(cAgentIdcardFrontImg, "cAgentIdcardFrontImg == null");
    Utils.checkNotNull(cAgentIdcardBackImg, "cAgentIdcardBackImg == null");
    // All fifteen values are passed in query order, and Variables copies them into its fields and
    // into its ordered value map in that same order.
    variables = new UpdateRealnameInfoMutation.Variables(type, iName, iIdcardNum, iIdcardFrontImg, iIdcardBackImg, iImg, iAddress, cCompany, cUscc, cTaxid, cLegalPerson, cLicenseImg, cAgentImg, cAgentIdcardFrontImg, cAgentIdcardBackImg);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument as is, because the class declares Data as both the parsed type and the
   * wrapped result type.
   */
  @Override public UpdateRealnameInfoMutation.Data wrapData(UpdateRealnameInfoMutation.Data data) {
    return data;
  }

  @Override
  public UpdateRealnameInfoMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. The mapper holds a nested chain (UUpdateRealNameInfo,
   * then Err) that the parser drives to build the Data result.
   */
  @Override
  public ResponseFieldMapper<UpdateRealnameInfoMutation.Data> responseFieldMapper() {
    return new UpdateRealnameInfoMutation.Data.Mapper();
  }

  /**
   * Entry point for callers who want to set only some optional fields. Fields left unset stay
   * Input.absent() and are left out of the request.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateRealnameInfoMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. SimpleOperationResponseParser reads the response from the
    // source and uses responseFieldMapper() to build Data, with scalarTypeAdapters converting
    // custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateRealnameInfoMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so the source-based
    // overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateRealnameInfoMutation.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so only the default adapters apply on this path.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateRealnameInfoMutation.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false, true mean no automatic persisted-query mode and the full query document
    // included, so the body carries the query text along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with ScalarTypeAdapters.DEFAULT for encoding the variables.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. With withQueryDocument false the body carries no query
    // text, so the server has to resolve the operation from the other parts of the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Immutable holder of the mutation arguments. It keeps both the Input wrappers, for the
   * accessors and the marshaller, and a flat map of defined values, for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final UserType type;

    private final Input<String> iName;

    private final Input<String> iIdcardNum;

    private final Input<Object> iIdcardFrontImg;

    private final Input<Object> iIdcardBackImg;

    private final Input<Object> iImg;

    private final Input<String> iAddress;

    private final Input<String> cCompany;

    private final Input<String> cUscc;

    private final Input<String> cTaxid;

    private final Input<String> cLegalPerson;

    private final Input<Object> cLicenseImg;

    private final Input<Object> cAgentImg;

    private final Input<Object> cAgentIdcardFrontImg;

    private final Input<Object> cAgentIdcardBackImg;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists type first and then the defined
     * inputs in query order. The field is transient, so Java serialisation skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Stores the wrappers as given, so the accessors return the same Input objects the caller
     * built.
     */
    Variables(UserType type, Input<String> iName,
        Input<String> iIdcardNum, Input<Object> iIdcardFrontImg,
        Input<Object> iIdcardBackImg, Input<Object> iImg,
        Input<String> iAddress, Input<String> cCompany,
        Input<String> cUscc, Input<String> cTaxid,
        Input<String> cLegalPerson, Input<Object> cLicenseImg,
        Input<Object> cAgentImg, Input<Object> cAgentIdcardFrontImg,
        Input<Object> cAgentIdcardBackImg) {
      this.type = type;
      this.iName = iName;
      this.iIdcardNum = iIdcardNum;
      this.iIdcardFrontImg = iIdcardFrontImg;
      this.iIdcardBackImg = iIdcardBackImg;
      this.iImg = iImg;
      this.iAddress = iAddress;
      this.cCompany = cCompany;
      this.cUscc = cUscc;
      this.cTaxid = cTaxid;
      this.cLegalPerson = cLegalPerson;
      this.cLicenseImg = cLicenseImg;
      this.cAgentImg = cAgentImg;
      this.cAgentIdcardFrontImg = cAgentIdcardFrontImg;
      this.cAgentIdcardBackImg = cAgentIdcardBackImg;
      // type is always put, even though nothing in this constructor checks it for null; both outer
      // entry points check it beforehand.
      this.valueMap.put("type", type);
      // Only defined inputs enter the map. Example: a Builder that set just iName("x") and
      // cTaxid(null) yields {type, iName=x, cTaxid=null}. The explicit null stays because
      // Input.fromNullable(null) is still defined, while the twelve untouched fields are absent
      // and left out.
      if (iName.defined) {
        this.valueMap.put("iName", iName.value);
      }
      if (iIdcardNum.defined) {
        this.valueMap.put("iIdcardNum", iIdcardNum.value);
      }
      if (iIdcardFrontImg.defined) {
        this.valueMap.put("iIdcardFrontImg", iIdcardFrontImg.value);
      }
      if (iIdcardBackImg.defined) {
        this.valueMap.put("iIdcardBackImg", iIdcardBackImg.value);
      }
      if (iImg.defined) {
        this.valueMap.put("iImg", iImg.value);
      }
      if (iAddress.defined) {
        this.valueMap.put("iAddress", iAddress.value);
      }
      if (cCompany.defined) {
        this.valueMap.put("cCompany", cCompany.value);
      }
      if (cUscc.defined) {
        this.valueMap.put("cUscc", cUscc.value);
      }
      if (cTaxid.defined) {
        this.valueMap.put("cTaxid", cTaxid.value);
      }
      if (cLegalPerson.defined) {
        this.valueMap.put("cLegalPerson", cLegalPerson.value);
      }
      if (cLicenseImg.defined) {
        this.valueMap.put("cLicenseImg", cLicenseImg.value);
      }
      if (cAgentImg.defined) {
        this.valueMap.put("cAgentImg", cAgentImg.value);
      }
      if (cAgentIdcardFrontImg.defined) {
        this.valueMap.put("cAgentIdcardFrontImg", cAgentIdcardFrontImg.value);
      }
      if (cAgentIdcardBackImg.defined) {
        this.valueMap.put("cAgentIdcardBackImg", cAgentIdcardBackImg.value);
      }
    }

    public UserType type() {
      return type;
    }

    public Input<String> iName() {
      return iName;
    }

    public Input<String> iIdcardNum() {
      return iIdcardNum;
    }

    public Input<Object> iIdcardFrontImg() {
      return iIdcardFrontImg;
    }

    public Input<Object> iIdcardBackImg() {
      return iIdcardBackImg;
    }

    public Input<Object> iImg() {
      return iImg;
    }

    public Input<String> iAddress() {
      return iAddress;
    }

    public Input<String> cCompany() {
      return cCompany;
    }

    public Input<String> cUscc() {
      return cUscc;
    }

    public Input<String> cTaxid() {
      return cTaxid;
    }

    public Input<String> cLegalPerson() {
      return cLegalPerson;
    }

    public Input<Object> cLicenseImg() {
      return cLicenseImg;
    }

    public Input<Object> cAgentImg() {
      return cAgentImg;
    }

    public Input<Object> cAgentIdcardFrontImg() {
      return cAgentIdcardFrontImg;
    }

    public Input<Object> cAgentIdcardBackImg() {
      return cAgentIdcardBackImg;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers can't change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Produces a fresh marshaller on each call. It reads the same final fields, so repeated
     * marshalling writes the same values in the same order as valueMap().
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum is written by its raw string value. A null type would throw
          // NullPointerException here, which the earlier checks rule out.
          writer.writeString("type", type.rawValue());
          // A defined input holding null is written as an explicit null, while an absent one
          // writes nothing for its key.
          if (iName.defined) {
            writer.writeString("iName", (String) iName.value);
          }
          if (iIdcardNum.defined) {
            writer.writeString("iIdcardNum", (String) iIdcardNum.value);
          }
          if (iIdcardFrontImg.defined) {
            // Upload values go through writeCustom with CustomType.UPLOAD, so the scalar adapters
            // given to composeRequestBody decide how the object is encoded.
            writer.writeCustom("iIdcardFrontImg", CustomType.UPLOAD, iIdcardFrontImg.value != null ? iIdcardFrontImg.value : null);
          }
          if (iIdcardBackImg.defined) {
            writer.writeCustom("iIdcardBackImg", CustomType.UPLOAD, iIdcardBackImg.value != null ? iIdcardBackImg.value : null);
          }
          if (iImg.defined) {
            writer.writeCustom("iImg", CustomType.UPLOAD, iImg.value != null ? iImg.value : null);
          }
          if (iAddress.defined) {
            writer.writeString("iAddress", (String) iAddress.value);
          }
          if (cCompany.defined) {
            writer.writeString("cCompany", (String) cCompany.value);
          }
          if (cUscc.defined) {
            writer.writeString("cUscc", (String) cUscc.value);
          }
          if (cTaxid.defined) {
            writer.writeString("cTaxid", (String) cTaxid.value);
          }
          if (cLegalPerson.defined) {
            writer.writeString("cLegalPerson", (String) cLegalPerson.value);
          }
          if (cLicenseImg.defined) {
            writer.writeCustom("cLicenseImg", CustomType.UPLOAD, cLicenseImg.value != null ? cLicenseImg.value : null);
          }
          if (cAgentImg.defined) {
            writer.writeCustom("cAgentImg", CustomType.UPLOAD, cAgentImg.value != null ? cAgentImg.value : null);
          }
          if (cAgentIdcardFrontImg.defined) {
            writer.writeCustom("cAgentIdcardFrontImg", CustomType.UPLOAD, cAgentIdcardFrontImg.value != null ? cAgentIdcardFrontImg.value : null);
          }
          if (cAgentIdcardBackImg.defined) {
            writer.writeCustom("cAgentIdcardBackImg", CustomType.UPLOAD, cAgentIdcardBackImg.value != null ? cAgentIdcardBackImg.value : null);
          }
        }
      };
    }
  }

  /**
   * Collects arguments before building. Each setter overwrites any earlier value for the same
   * field and returns this, so calls can be chained in any order.
   */
  public static final class Builder {
    /**
     * Has no default: it stays null until type(...) is called, and build() rejects it if still
     * null.
     */
    private UserType type;

    /**
     * Absent by default, so the variable is left out of both valueMap() and the marshalled request
     * unless a setter is called.
     */
    private Input<String> iName = Input.absent();

    private Input<String> iIdcardNum = Input.absent();

    private Input<Object> iIdcardFrontImg = Input.absent();

    private Input<Object> iIdcardBackImg = Input.absent();

    private Input<Object> iImg = Input.absent();

    private Input<String> iAddress = Input.absent();

    private Input<String> cCompany = Input.absent();

    private Input<String> cUscc = Input.absent();

    private Input<String> cTaxid = Input.absent();

    private Input<String> cLegalPerson = Input.absent();

    private Input<Object> cLicenseImg = Input.absent();

    private Input<Object> cAgentImg = Input.absent();

    private Input<Object> cAgentIdcardFrontImg = Input.absent();

    private Input<Object> cAgentIdcardBackImg = Input.absent();

    /**
     * Package-private, so code outside this package gets a Builder through
     * UpdateRealnameInfoMutation.builder().
     */
    Builder() {
    }

    public UpdateRealnameInfoMutation.Builder type(UserType type) {
      // No null check here: type(null) is accepted and only rejected later, by build().
      this.type = type;
      return this;
    }

    public UpdateRealnameInfoMutation.Builder iName(String iName) {
      // fromNullable marks the input as defined even for null, so iName(null) sends an explicit
      // null for the variable, whereas never calling the setter leaves it out.
      this.iName = Input.fromNullable(iName);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder iIdcardNum(String iIdcardNum) {
      this.iIdcardNum = Input.fromNullable(iIdcardNum);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder iIdcardFrontImg(Object iIdcardFrontImg) {
      // The same rule applies to the upload fields: passing null here sends an explicit null
      // upload instead of omitting the variable.
      this.iIdcardFrontImg = Input.fromNullable(iIdcardFrontImg);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder iIdcardBackImg(Object iIdcardBackImg) {
      this.iIdcardBackImg = Input.fromNullable(iIdcardBackImg);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder iImg(Object iImg) {
      this.iImg = Input.fromNullable(iImg);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder iAddress(String iAddress) {
      this.iAddress = Input.fromNullable(iAddress);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cCompany(String cCompany) {
      this.cCompany = Input.fromNullable(cCompany);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cUscc(String cUscc) {
      this.cUscc = Input.fromNullable(cUscc);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cTaxid(String cTaxid) {
      this.cTaxid = Input.fromNullable(cTaxid);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cLegalPerson(String cLegalPerson) {
      this.cLegalPerson = Input.fromNullable(cLegalPerson);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cLicenseImg(Object cLicenseImg) {
      this.cLicenseImg = Input.fromNullable(cLicenseImg);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cAgentImg(Object cAgentImg) {
      this.cAgentImg = Input.fromNullable(cAgentImg);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cAgentIdcardFrontImg(
        Object cAgentIdcardFrontImg) {
      this.cAgentIdcardFrontImg = Input.fromNullable(cAgentIdcardFrontImg);
      return this;
    }

    public UpdateRealnameInfoMutation.Builder cAgentIdcardBackImg(
        Object cAgentIdcardBackImg) {
      this.cAgentIdcardBackImg = Input.fromNullable(cAgentIdcardBackImg);
      return this;
    }

    /**
     * Sets the input for {@link #iName}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder iNameInput(Input<String> iName) {
      // Unlike iName(String), this keeps the wrapper as given, so passing Input.absent() here
      // undoes an earlier iName(...) call. A null wrapper throws at once rather than at build
      // time.
      this.iName = Utils.checkNotNull(iName, "iName == null");;
      return this;
    }

    /**
     * Sets the input for {@link #iIdcardNum}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder iIdcardNumInput(Input<String> iIdcardNum) {
      this.iIdcardNum = Utils.checkNotNull(iIdcardNum, "iIdcardNum == null");;
      return this;
    }

    /**
     * Sets the input for {@link #iIdcardFrontImg}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder iIdcardFrontImgInput(
        Input<Object> iIdcardFrontImg) {
      this.iIdcardFrontImg = Utils.checkNotNull(iIdcardFrontImg, "iIdcardFrontImg == null");;
      return this;
    }

    /**
     * Sets the input for {@link #iIdcardBackImg}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder iIdcardBackImgInput(
        Input<Object> iIdcardBackImg) {
      this.iIdcardBackImg = Utils.checkNotNull(iIdcardBackImg, "iIdcardBackImg == null");;
      return this;
    }

    /**
     * Sets the input for {@link #iImg}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder iImgInput(Input<Object> iImg) {
      this.iImg = Utils.checkNotNull(iImg, "iImg == null");;
      return this;
    }

    /**
     * Sets the input for {@link #iAddress}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder iAddressInput(Input<String> iAddress) {
      this.iAddress = Utils.checkNotNull(iAddress, "iAddress == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cCompany}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cCompanyInput(Input<String> cCompany) {
      this.cCompany = Utils.checkNotNull(cCompany, "cCompany == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cUscc}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cUsccInput(Input<String> cUscc) {
      this.cUscc = Utils.checkNotNull(cUscc, "cUscc == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cTaxid}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cTaxidInput(Input<String> cTaxid) {
      this.cTaxid = Utils.checkNotNull(cTaxid, "cTaxid == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cLegalPerson}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cLegalPersonInput(
        Input<String> cLegalPerson) {
      this.cLegalPerson = Utils.checkNotNull(cLegalPerson, "cLegalPerson == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cLicenseImg}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cLicenseImgInput(
        Input<Object> cLicenseImg) {
      this.cLicenseImg = Utils.checkNotNull(cLicenseImg, "cLicenseImg == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cAgentImg}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cAgentImgInput(Input<Object> cAgentImg) {
      this.cAgentImg = Utils.checkNotNull(cAgentImg, "cAgentImg == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cAgentIdcardFrontImg}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cAgentIdcardFrontImgInput(
        Input<Object> cAgentIdcardFrontImg) {
      this.cAgentIdcardFrontImg = Utils.checkNotNull(cAgentIdcardFrontImg, "cAgentIdcardFrontImg == null");;
      return this;
    }

    /**
     * Sets the input for {@link #cAgentIdcardBackImg}. The input values may be {@link Input#absent()}
     * or non-null literal value provided by {@link Input#fromNullable(Object)}.
     */
    public UpdateRealnameInfoMutation.Builder cAgentIdcardBackImgInput(
        Input<Object> cAgentIdcardBackImg) {
      this.cAgentIdcardBackImg = Utils.checkNotNull(cAgentIdcardBackImg, "cAgentIdcardBackImg == null");;
      return this;
    }

    public UpdateRealnameInfoMutation build() {
      // Only type needs checking here. The optional fields start as Input.absent(), the plain
      // setters always store a wrapper, and the *Input setters refuse null wrappers, so none of
      // them can be null by now.
      Utils.checkNotNull(type, "type == null");
      return new UpdateRealnameInfoMutation(type, iName, iIdcardNum, iIdcardFrontImg, iIdcardBackImg, iImg, iAddress, cCompany, cUscc, cTaxid, cLegalPerson, cLicenseImg, cAgentImg, cAgentIdcardFrontImg, cAgentIdcardBackImg);
    }
  }

  /**
   * Root of the parsed response, holding one uUpdateRealNameInfo object that may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * A single field description used both to read and to write the result. Its argument map ties
     * each inputData key to the variable of the same name (kind Variable), and the true flag marks
     * the field as optional, so null is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("uUpdateRealNameInfo", "uUpdateRealNameInfo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("inputData", new UnmodifiableMapBuilder<String, Object>(15)
          .put("type", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "type")
          .build())
          .put("iName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iName")
          .build())
          .put("iIdcardNum", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iIdcardNum")
          .build())
          .put("iIdcardFrontImg", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iIdcardFrontImg")
          .build())
          .put("iIdcardBackImg", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iIdcardBackImg")
          .build())
          .put("iImg", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iImg")
          .build())
          .put("iAddress", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "iAddress")
          .build())
          .put("cCompany", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cCompany")
          .build())
          .put("cUscc", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cUscc")
          .build())
          .put("cTaxid", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cTaxid")
          .build())
          .put("cLegalPerson", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cLegalPerson")
          .build())
          .put("cLicenseImg", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cLicenseImg")
          .build())
          .put("cAgentImg", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cAgentImg")
          .build())
          .put("cAgentIdcardFrontImg", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cAgentIdcardFrontImg")
          .build())
          .put("cAgentIdcardBackImg", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cAgentIdcardBackImg")
          .build())
        .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carried no uUpdateRealNameInfo object.
     */
    final UUpdateRealNameInfo uUpdateRealNameInfo;

    /**
     * Cached toString result. It is volatile so a value written by one thread is seen by others; a
     * race just recomputes the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and so can't mark the cache as empty.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check here, unlike the nested classes, which matches the optional flag in
     * $responseFields.
     */
    public Data(UUpdateRealNameInfo uUpdateRealNameInfo) {
      this.uUpdateRealNameInfo = uUpdateRealNameInfo;
    }

    public UUpdateRealNameInfo uUpdateRealNameInfo() {
      return this.uUpdateRealNameInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result object is written as null rather than going into its marshaller.
          writer.writeObject($responseFields[0], uUpdateRealNameInfo != null ? uUpdateRealNameInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call. The fields are final and the nested objects immutable, so the
      // cached string stays correct for the object's whole lifetime.
      if ($toString == null) {
        $toString = "Data{"
          + "uUpdateRealNameInfo=" + uUpdateRealNameInfo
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
        // Null-aware comparison, because this field, unlike the nested ones, is not checked on
        // construction.
        return this.uUpdateRealNameInfo == null
          ? that.uUpdateRealNameInfo == null
          : this.uUpdateRealNameInfo.equals(that.uUpdateRealNameInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and stored in two volatile fields. The flag is written after the value, so a
      // thread that reads the flag as true also sees the stored hash.
      if (!$hashCodeMemoized) {
        // Example: with uUpdateRealNameInfo null, h goes from 1 to 1 × 1000003 = 1000003, then
        // 1000003 ^ 0 = 1000003, which becomes the cached value.
        int h = 1;
        h *= 1000003;
        h ^= (uUpdateRealNameInfo == null) ? 0 : uUpdateRealNameInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the one top-level field and hands the nested object to a UUpdateRealNameInfo mapper
     * reused across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UUpdateRealNameInfo.Mapper uUpdateRealNameInfoFieldMapper = new UUpdateRealNameInfo.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object, so a null field
        // yields a null uUpdateRealNameInfo.
        final UUpdateRealNameInfo uUpdateRealNameInfo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UUpdateRealNameInfo>() {
          @Override
          public UUpdateRealNameInfo read(ResponseReader reader) {
            return uUpdateRealNameInfoFieldMapper.map(reader);
          }
        });
        // Data is built even when the nested object is null, so callers must check
        // uUpdateRealNameInfo() before using it.
        return new Data(uUpdateRealNameInfo);
      }
    }
  }

  /**
   * Result payload of the mutation. Both fields are required, so a response that lacks __typename
   * or err can't be turned into this object.
   */
  public static class UUpdateRealNameInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Err err;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UUpdateRealNameInfo(String __typename, Err err) {
      // The null checks throw NullPointerException, so a mapped response with a null __typename or
      // err fails here instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = Utils.checkNotNull(err, "err == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Err err() {
      return this.err;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in table order. err is written through its own marshaller with no
          // null guard, which the constructor check covers.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], err.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UUpdateRealNameInfo{"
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
      if (o instanceof UUpdateRealNameInfo) {
        UUpdateRealNameInfo that = (UUpdateRealNameInfo) o;
        // No null handling is needed, since both fields were checked in the constructor.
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
        // Same scheme as Data.hashCode, applied to two fields in order: h = ((1 × 1000003) ^
        // hash(__typename)) × 1000003 ^ hash(err). Int overflow simply wraps around.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Err mapper that is reused for every map call; the mapper keeps no per-read state.
     */
    public static final class Mapper implements ResponseFieldMapper<UUpdateRealNameInfo> {
      final Err.Mapper errFieldMapper = new Err.Mapper();

      @Override
      public UUpdateRealNameInfo map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields, and the values go straight into
        // the checking constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Err>() {
          @Override
          public Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new UUpdateRealNameInfo(__typename, err);
      }
    }
  }

  /**
   * Error details carried by every result; all three fields are required.
   */
  public static class Err {
    /**
     * code is declared as a string field because the enum travels as its raw string and is
     * converted in Mapper.map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("msg", "msg", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Parsed from the raw response string through U_UpdateRealNameInfoErrorCode.safeValueOf.
     */
    final U_UpdateRealNameInfoErrorCode code;

    final String msg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Err(String __typename, U_UpdateRealNameInfoErrorCode code,
        String msg) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = Utils.checkNotNull(code, "code == null");
      this.msg = Utils.checkNotNull(msg, "msg == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public U_UpdateRealNameInfoErrorCode code() {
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
          // Writes the raw string back, the reverse of the safeValueOf step in Mapper.map.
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
        // Two errors are equal only when typename, code and message all match.
        return this.__typename.equals(that.__typename)
         && this.code.equals(that.code)
         && this.msg.equals(that.msg);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with three fields: h starts at 1, and each of the three steps multiplies by
      // 1000003 and XORs in one field's hash, so the order of the fields affects the result.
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
        final U_UpdateRealNameInfoErrorCode code;
        // Read as a plain string first so it can be converted to the enum.
        String codeStr = reader.readString($responseFields[1]);
        // A null string leaves code null, which the Err constructor then rejects with a
        // NullPointerException. A non-null string is converted with safeValueOf.
        code = codeStr != null ? U_UpdateRealNameInfoErrorCode.safeValueOf(codeStr) : null;
        final String msg = reader.readString($responseFields[2]);
        // All three values go through the checking constructor, so a null __typename or msg also
        // makes the whole mapping throw.
        return new Err(__typename, code, msg);
      }
    }
  }
}
