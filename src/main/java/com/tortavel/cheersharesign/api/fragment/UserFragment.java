/*
 * Holds one user record from a GraphQL response as an immutable value object for the Apollo client
 * library. The nested Mapper reads each field from a ResponseReader by position in $responseFields
 * and passes the values to the constructor. marshaller() writes the same fields back through a
 * ResponseWriter using the same array positions. So the field array, the fragment text, the
 * constructor, the accessors, equals, hashCode and toString must all list the fields in step.
 * toString and hashCode are computed on first use and cached per instance, which is only correct
 * because every data field is final.
 */
package com.tortavel.cheersharesign.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.tortavel.cheersharesign.api.type.CustomType;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.api.type.UserVerifyStatus;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserFragment implements GraphqlFragment {
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("createTime", "createTime", null, true, CustomType.TIMESTAMP, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("username", "username", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("securityQuestion", "securityQuestion", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("verifyStatus", "verifyStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("bankVerified", "bankVerified", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("iName", "iName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("iIdcardNum", "iIdcardNum", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("iIdcardFrontImg", "iIdcardFrontImg", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("iIdcardBackImg", "iIdcardBackImg", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("iImg", "iImg", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("iAddress", "iAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cCompany", "cCompany", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cUscc", "cUscc", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cTaxid", "cTaxid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cLegalPerson", "cLegalPerson", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cLicenseImg", "cLicenseImg", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cAgentImg", "cAgentImg", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("wxUnionid", "wxUnionid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("wxOpenid", "wxOpenid", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("wxNickname", "wxNickname", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment, listing the same 25 selections in the same order as
   * $responseFields, so a field added to one must be added to the other.
   */
  public static final String FRAGMENT_DEFINITION = "fragment UserFragment on User {\n"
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
      + "}";

  /**
   * The only field the constructor rejects when null; equals and hashCode call methods on it
   * directly without a null check because of that.
   */
  final String __typename;

  final Integer id;

  /**
   * Typed as Object because the Mapper fills it with readCustomType for CustomType.TIMESTAMP, so
   * its runtime class depends on how that custom scalar is mapped.
   */
  final Object createTime;

  final String username;

  final String phone;

  final String email;

  final String securityQuestion;

  /**
   * Stored as an enum but sent and received as a plain string: the Mapper converts with
   * UserType.safeValueOf and marshaller() converts back with rawValue().
   */
  final UserType type;

  /**
   * Same string-to-enum round trip as type, through UserVerifyStatus.safeValueOf and rawValue().
   */
  final UserVerifyStatus verifyStatus;

  final Boolean bankVerified;

  final String iName;

  final String iIdcardNum;

  final String iIdcardFrontImg;

  final String iIdcardBackImg;

  final String iImg;

  final String iAddress;

  final String cCompany;

  final String cUscc;

  final String cTaxid;

  final String cLegalPerson;

  final String cLicenseImg;

  final String cAgentImg;

  final String wxUnionid;

  final String wxOpenid;

  final String wxNickname;

  /**
   * Lazily built result of toString(); transient so it is never serialized, volatile so a string
   * built on one thread is visible to others. Two threads may both build it at once, but they
   * produce equal strings because the fields cannot change.
   */
  private transient volatile String $toString;

  /**
   * Cached hash; it is only valid once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag because a real hash of 0 would be indistinguishable from the unset default if
   * $hashCode were checked alone.
   */
  private transient volatile boolean $hashCodeMemoized;

  public UserFragment(@NotNull String __typename, @Nullable Integer id,
      @Nullable Object createTime, @Nullable String username, @Nullable String phone,
      @Nullable String email, @Nullable String securityQuestion, @Nullable UserType type,
      @Nullable UserVerifyStatus verifyStatus, @Nullable Boolean bankVerified,
      @Nullable String iName, @Nullable String iIdcardNum, @Nullable String iIdcardFrontImg,
      @Nullable String iIdcardBackImg, @Nullable String iImg, @Nullable String iAddress,
      @Nullable String cCompany, @Nullable String cUscc, @Nullable String cTaxid,
      @Nullable String cLegalPerson, @Nullable String cLicenseImg, @Nullable String cAgentImg,
      @Nullable String wxUnionid, @Nullable String wxOpenid, @Nullable String wxNickname) {
    // __typename is the only argument checked; a null fails here with the message "__typename ==
    // null", while every other argument is stored as given, null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.createTime = createTime;
    this.username = username;
    this.phone = phone;
    this.email = email;
    this.securityQuestion = securityQuestion;
    this.type = type;
    this.verifyStatus = verifyStatus;
    this.bankVerified = bankVerified;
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
    this.wxUnionid = wxUnionid;
    this.wxOpenid = wxOpenid;
    this.wxNickname = wxNickname;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public Integer id() {
    return this.id;
  }

  @Nullable
  public Object createTime() {
    return this.createTime;
  }

  @Nullable
  public String username() {
    return this.username;
  }

  @Nullable
  public String phone() {
    return this.phone;
  }

  @Nullable
  public String email() {
    return this.email;
  }

  @Nullable
  public String securityQuestion() {
    return this.securityQuestion;
  }

  @Nullable
  public UserType type() {
    return this.type;
  }

  @Nullable
  public UserVerifyStatus verifyStatus() {
    return this.verifyStatus;
  }

  @Nullable
  public Boolean bankVerified() {
    return this.bankVerified;
  }

  @Nullable
  public String iName() {
    return this.iName;
  }

  @Nullable
  public String iIdcardNum() {
    return this.iIdcardNum;
  }

  @Nullable
  public String iIdcardFrontImg() {
    return this.iIdcardFrontImg;
  }

  @Nullable
  public String iIdcardBackImg() {
    return this.iIdcardBackImg;
  }

  @Nullable
  public String iImg() {
    return this.iImg;
  }

  @Nullable
  public String iAddress() {
    return this.iAddress;
  }

  @Nullable
  public String cCompany() {
    return this.cCompany;
  }

  @Nullable
  public String cUscc() {
    return this.cUscc;
  }

  @Nullable
  public String cTaxid() {
    return this.cTaxid;
  }

  @Nullable
  public String cLegalPerson() {
    return this.cLegalPerson;
  }

  @Nullable
  public String cLicenseImg() {
    return this.cLicenseImg;
  }

  @Nullable
  public String cAgentImg() {
    return this.cAgentImg;
  }

  @Nullable
  public String wxUnionid() {
    return this.wxUnionid;
  }

  @Nullable
  public String wxOpenid() {
    return this.wxOpenid;
  }

  @Nullable
  public String wxNickname() {
    return this.wxNickname;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // A fresh anonymous marshaller is returned on each call; it reads this instance's final
    // fields, so it can be used at any time and always writes the same values.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes run in index order 0 to 24, each value paired with its own descriptor so the
        // writer uses that descriptor's response name.
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], id);
        // The cast holds only because entry 2 was created with forCustomType; moving another entry
        // into that slot would fail with a ClassCastException here and in the Mapper.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], createTime);
        writer.writeString($responseFields[3], username);
        writer.writeString($responseFields[4], phone);
        writer.writeString($responseFields[5], email);
        writer.writeString($responseFields[6], securityQuestion);
        // A null enum is written as a null string rather than calling rawValue(), which keeps
        // absent values absent on output.
        writer.writeString($responseFields[7], type != null ? type.rawValue() : null);
        writer.writeString($responseFields[8], verifyStatus != null ? verifyStatus.rawValue() : null);
        writer.writeBoolean($responseFields[9], bankVerified);
        writer.writeString($responseFields[10], iName);
        writer.writeString($responseFields[11], iIdcardNum);
        writer.writeString($responseFields[12], iIdcardFrontImg);
        writer.writeString($responseFields[13], iIdcardBackImg);
        writer.writeString($responseFields[14], iImg);
        writer.writeString($responseFields[15], iAddress);
        writer.writeString($responseFields[16], cCompany);
        writer.writeString($responseFields[17], cUscc);
        writer.writeString($responseFields[18], cTaxid);
        writer.writeString($responseFields[19], cLegalPerson);
        writer.writeString($responseFields[20], cLicenseImg);
        writer.writeString($responseFields[21], cAgentImg);
        writer.writeString($responseFields[22], wxUnionid);
        writer.writeString($responseFields[23], wxOpenid);
        writer.writeString($responseFields[24], wxNickname);
      }
    };
  }

  @Override
  public String toString() {
    // Built once per instance; null fields appear as the text null, so a record with only
    // __typename "User" and id 5 begins "UserFragment{__typename=User, id=5, createTime=null,
    // ...".
    if ($toString == null) {
      $toString = "UserFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "createTime=" + createTime + ", "
        + "username=" + username + ", "
        + "phone=" + phone + ", "
        + "email=" + email + ", "
        + "securityQuestion=" + securityQuestion + ", "
        + "type=" + type + ", "
        + "verifyStatus=" + verifyStatus + ", "
        + "bankVerified=" + bankVerified + ", "
        + "iName=" + iName + ", "
        + "iIdcardNum=" + iIdcardNum + ", "
        + "iIdcardFrontImg=" + iIdcardFrontImg + ", "
        + "iIdcardBackImg=" + iIdcardBackImg + ", "
        + "iImg=" + iImg + ", "
        + "iAddress=" + iAddress + ", "
        + "cCompany=" + cCompany + ", "
        + "cUscc=" + cUscc + ", "
        + "cTaxid=" + cTaxid + ", "
        + "cLegalPerson=" + cLegalPerson + ", "
        + "cLicenseImg=" + cLicenseImg + ", "
        + "cAgentImg=" + cAgentImg + ", "
        + "wxUnionid=" + wxUnionid + ", "
        + "wxOpenid=" + wxOpenid + ", "
        + "wxNickname=" + wxNickname
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself, so none of the field checks are needed.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so a null argument falls through to the final return false.
    if (o instanceof UserFragment) {
      UserFragment that = (UserFragment) o;
      // __typename is compared directly since it is never null; each other field counts as equal
      // when both sides are null or when equals agrees, so null never equals a non-null value.
      return this.__typename.equals(that.__typename)
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.createTime == null ? that.createTime == null : this.createTime.equals(that.createTime))
       && (this.username == null ? that.username == null : this.username.equals(that.username))
       && (this.phone == null ? that.phone == null : this.phone.equals(that.phone))
       && (this.email == null ? that.email == null : this.email.equals(that.email))
       && (this.securityQuestion == null ? that.securityQuestion == null : this.securityQuestion.equals(that.securityQuestion))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.verifyStatus == null ? that.verifyStatus == null : this.verifyStatus.equals(that.verifyStatus))
       && (this.bankVerified == null ? that.bankVerified == null : this.bankVerified.equals(that.bankVerified))
       && (this.iName == null ? that.iName == null : this.iName.equals(that.iName))
       && (this.iIdcardNum == null ? that.iIdcardNum == null : this.iIdcardNum.equals(that.iIdcardNum))
       && (this.iIdcardFrontImg == null ? that.iIdcardFrontImg == null : this.iIdcardFrontImg.equals(that.iIdcardFrontImg))
       && (this.iIdcardBackImg == null ? that.iIdcardBackImg == null : this.iIdcardBackImg.equals(that.iIdcardBackImg))
       && (this.iImg == null ? that.iImg == null : this.iImg.equals(that.iImg))
       && (this.iAddress == null ? that.iAddress == null : this.iAddress.equals(that.iAddress))
       && (this.cCompany == null ? that.cCompany == null : this.cCompany.equals(that.cCompany))
       && (this.cUscc == null ? that.cUscc == null : this.cUscc.equals(that.cUscc))
       && (this.cTaxid == null ? that.cTaxid == null : this.cTaxid.equals(that.cTaxid))
       && (this.cLegalPerson == null ? that.cLegalPerson == null : this.cLegalPerson.equals(that.cLegalPerson))
       && (this.cLicenseImg == null ? that.cLicenseImg == null : this.cLicenseImg.equals(that.cLicenseImg))
       && (this.cAgentImg == null ? that.cAgentImg == null : this.cAgentImg.equals(that.cAgentImg))
       && (this.wxUnionid == null ? that.wxUnionid == null : this.wxUnionid.equals(that.wxUnionid))
       && (this.wxOpenid == null ? that.wxOpenid == null : this.wxOpenid.equals(that.wxOpenid))
       && (this.wxNickname == null ? that.wxNickname == null : this.wxNickname.equals(that.wxNickname));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Builds the hash only on the first call. Starting from 1, each field multiplies h by 1000003
    // and then XORs in that field's hash, or 0 for null. For a first field hash of 7: 1 × 1000003
    // = 1000003, then 1000003 ^ 7 = 1000004, which the next multiply takes as input. int overflow
    // simply wraps. Because every field feeds in, objects that are equal under equals get equal
    // hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (createTime == null) ? 0 : createTime.hashCode();
      h *= 1000003;
      h ^= (username == null) ? 0 : username.hashCode();
      h *= 1000003;
      h ^= (phone == null) ? 0 : phone.hashCode();
      h *= 1000003;
      h ^= (email == null) ? 0 : email.hashCode();
      h *= 1000003;
      h ^= (securityQuestion == null) ? 0 : securityQuestion.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (verifyStatus == null) ? 0 : verifyStatus.hashCode();
      h *= 1000003;
      h ^= (bankVerified == null) ? 0 : bankVerified.hashCode();
      h *= 1000003;
      h ^= (iName == null) ? 0 : iName.hashCode();
      h *= 1000003;
      h ^= (iIdcardNum == null) ? 0 : iIdcardNum.hashCode();
      h *= 1000003;
      h ^= (iIdcardFrontImg == null) ? 0 : iIdcardFrontImg.hashCode();
      h *= 1000003;
      h ^= (iIdcardBackImg == null) ? 0 : iIdcardBackImg.hashCode();
      h *= 1000003;
      h ^= (iImg == null) ? 0 : iImg.hashCode();
      h *= 1000003;
      h ^= (iAddress == null) ? 0 : iAddress.hashCode();
      h *= 1000003;
      h ^= (cCompany == null) ? 0 : cCompany.hashCode();
      h *= 1000003;
      h ^= (cUscc == null) ? 0 : cUscc.hashCode();
      h *= 1000003;
      h ^= (cTaxid == null) ? 0 : cTaxid.hashCode();
      h *= 1000003;
      h ^= (cLegalPerson == null) ? 0 : cLegalPerson.hashCode();
      h *= 1000003;
      h ^= (cLicenseImg == null) ? 0 : cLicenseImg.hashCode();
      h *= 1000003;
      h ^= (cAgentImg == null) ? 0 : cAgentImg.hashCode();
      h *= 1000003;
      h ^= (wxUnionid == null) ? 0 : wxUnionid.hashCode();
      h *= 1000003;
      h ^= (wxOpenid == null) ? 0 : wxOpenid.hashCode();
      h *= 1000003;
      h ^= (wxNickname == null) ? 0 : wxNickname.hashCode();
      // The value is stored before the flag is set; with both fields volatile, a thread that sees
      // the flag as true also sees the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Stateless reader that turns one response object into a UserFragment; a single instance can be
   * reused for any number of reads.
   */
  public static final class Mapper implements ResponseFieldMapper<UserFragment> {
    @Override
    public UserFragment map(ResponseReader reader) {
      // readString can give null for a missing __typename; that null passes through to the
      // constructor, which throws, so a response without this field cannot produce an object.
      final String __typename = reader.readString($responseFields[0]);
      final Integer id = reader.readInt($responseFields[1]);
      // Same cast as in marshaller(), depending on entry 2 being a custom type descriptor.
      final Object createTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String username = reader.readString($responseFields[3]);
      final String phone = reader.readString($responseFields[4]);
      final String email = reader.readString($responseFields[5]);
      final String securityQuestion = reader.readString($responseFields[6]);
      final UserType type;
      String typeRaw = reader.readString($responseFields[7]);
      // A null raw string stays null without calling UserType.safeValueOf; only non-null strings
      // are converted.
      type = typeRaw == null ? null : UserType.safeValueOf(typeRaw);
      final UserVerifyStatus verifyStatus;
      String verifyStatusRaw = reader.readString($responseFields[8]);
      // Same null handling as type, using UserVerifyStatus.safeValueOf.
      verifyStatus = verifyStatusRaw == null ? null : UserVerifyStatus.safeValueOf(verifyStatusRaw);
      final Boolean bankVerified = reader.readBoolean($responseFields[9]);
      final String iName = reader.readString($responseFields[10]);
      final String iIdcardNum = reader.readString($responseFields[11]);
      final String iIdcardFrontImg = reader.readString($responseFields[12]);
      final String iIdcardBackImg = reader.readString($responseFields[13]);
      final String iImg = reader.readString($responseFields[14]);
      final String iAddress = reader.readString($responseFields[15]);
      final String cCompany = reader.readString($responseFields[16]);
      final String cUscc = reader.readString($responseFields[17]);
      final String cTaxid = reader.readString($responseFields[18]);
      final String cLegalPerson = reader.readString($responseFields[19]);
      final String cLicenseImg = reader.readString($responseFields[20]);
      final String cAgentImg = reader.readString($responseFields[21]);
      final String wxUnionid = reader.readString($responseFields[22]);
      final String wxOpenid = reader.readString($responseFields[23]);
      final String wxNickname = reader.readString($responseFields[24]);
      // Arguments must follow the constructor's parameter order exactly; most of them are Strings,
      // so two swapped names would still compile and silently put values into the wrong fields.
      return new UserFragment(__typename, id, createTime, username, phone, email, securityQuestion, type, verifyStatus, bankVerified, iName, iIdcardNum, iIdcardFrontImg, iIdcardBackImg, iImg, iAddress, cCompany, cUscc, cTaxid, cLegalPerson, cLicenseImg, cAgentImg, wxUnionid, wxOpenid, wxNickname);
    }
  }
}
