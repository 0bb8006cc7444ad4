/*
 * Holds one key/value pair of strings as a Wire protobuf message. Fields 1 and 2 are filled by tag
 * during decoding through fillTagValue. Equality compares both fields, and the hash is cached in
 * the field inherited from Message.
 */
package com.alipay.mobileapp.biz.rpc.unifylogin.vo;

import com.mpaas.thirdparty.squareup.wire.Message;
import com.mpaas.thirdparty.squareup.wire.ProtoField;

public final class ExternParams
  extends Message
{
  public static final String DEFAULT_FIRST = "";
  public static final String DEFAULT_SECOND = "";
  public static final int TAG_FIRST = 1;
  public static final int TAG_SECOND = 2;
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String key;
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String value;
  
  public ExternParams() {}
  
  public ExternParams(ExternParams source)
  {
    // A null source still reaches super; only the field copy is skipped, which leaves both fields
    // null.
    super(source);
    if (source == null) {
      return;
    }
    this.key = source.key;
    this.value = source.value;
  }
  
  @Override
  public ExternParams fillTagValue(int tag, Object data)
  {
    // Tags other than 1 and 2 are ignored and the object is returned unchanged. The data must be a
    // String, or the cast throws.
    switch (tag)
    {
    default: 
      break;
    case 1: 
      this.key = ((String)data);
      break;
    case 2: 
      this.value = ((String)data);
    }
    return this;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ExternParams)) {
      return false;
    }
    other = (ExternParams)other;
    // Uses the inherited two-argument equals, so two null keys count as equal.
    return (equals(this.key, ((ExternParams)other).key)) && (equals(this.value, ((ExternParams)other).value));
  }
  
  @Override
  public int hashCode()
  {
    // computed once and cached in the inherited field
    int result = this.hashCode;
    // A hash of 0 cannot be told apart from "not yet computed", so it is recomputed on every call;
    // for example, two null fields give 0. With key "a" (hash 97) and value null, the result is
    // 97*37 = 3589.
    if (result == 0)
    {
      result = (this.key != null ? this.key.hashCode() : 0) * 37 + (this.value != null ? this.value.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
