/*
 * A Wire protobuf request message for getAllSwitchesAfterLoginPb, carrying ten optional string
 * fields on tags 1 to 10. Each field has a matching tag constant and an empty-string default
 * constant. The copy constructor and fillTagValue populate the fields. equals compares all ten
 * fields in tag order, and hashCode combines them with a multiplier of 37 and caches the result in
 * the inherited hashCode field.
 */
package com.alipay.mobileapp.biz.rpc.switches.vo;

import com.mpaas.thirdparty.squareup.wire.Message;
import com.mpaas.thirdparty.squareup.wire.ProtoField;

public final class SwitchInfoReqPb extends Message {
	/**
	 * Each constant equals the tag in the matching ProtoField annotation; fillTagValue relies on
	 * the constants and encoding relies on the annotations, so a field and its constant must
	 * change together.
	 */
	public static final int TAG_FIELD1 = 1;
	public static final int TAG_FIELD2 = 2;
	public static final int TAG_FIELD3 = 3;
	public static final int TAG_FIELD4 = 4;
	public static final int TAG_FIELD5 = 5;
	public static final int TAG_FIELD6 = 6;
	public static final int TAG_FIELD7 = 7;
	public static final int TAG_FIELD8 = 8;
	public static final int TAG_FIELD9 = 9;
	public static final int TAG_FIELD10 = 10;

	/**
	 * Fields start as null rather than the empty-string defaults below, so an unset field is null
	 * until a value is assigned.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String field1;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String field2;
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String field3;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String field4;
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String field5;
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String field6;
	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String field7;
	@ProtoField(tag = 8, type = Message.Datatype.STRING)
	public String field8;
	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String field9;
	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String field10;

	public static final String DEFAULT_FIELD1 = "";
	public static final String DEFAULT_FIELD2 = "";
	public static final String DEFAULT_FIELD3 = "";
	public static final String DEFAULT_FIELD4 = "";
	public static final String DEFAULT_FIELD5 = "";
	public static final String DEFAULT_FIELD6 = "";
	public static final String DEFAULT_FIELD7 = "";
	public static final String DEFAULT_FIELD8 = "";
	public static final String DEFAULT_FIELD9 = "";
	public static final String DEFAULT_FIELD10 = "";

	public SwitchInfoReqPb() {
	}

	/**
	 * Each field is copied by reference, which is enough because String is immutable. A null
	 * source leaves all ten fields null.
	 */
	public SwitchInfoReqPb(SwitchInfoReqPb message) {
		super(message);
		if (message == null)
			return;
		this.field1 = message.field1;
		this.field2 = message.field2;
		this.field3 = message.field3;
		this.field4 = message.field4;
		this.field5 = message.field5;
		this.field6 = message.field6;
		this.field7 = message.field7;
		this.field8 = message.field8;
		this.field9 = message.field9;
		this.field10 = message.field10;
	}

	@Override
	public SwitchInfoReqPb fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_FIELD1:
			this.field1 = ((String) value);
			break;
		case TAG_FIELD2:
			this.field2 = ((String) value);
			break;
		case TAG_FIELD3:
			this.field3 = ((String) value);
			break;
		case TAG_FIELD4:
			this.field4 = ((String) value);
			break;
		case TAG_FIELD5:
			this.field5 = ((String) value);
			break;
		case TAG_FIELD6:
			this.field6 = ((String) value);
			break;
		case TAG_FIELD7:
			this.field7 = ((String) value);
			break;
		case TAG_FIELD8:
			this.field8 = ((String) value);
			break;
		case TAG_FIELD9:
			this.field9 = ((String) value);
			break;
		case TAG_FIELD10:
			this.field10 = ((String) value);
			break;
		}
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SwitchInfoReqPb)) {
			return false;
		}
		SwitchInfoReqPb o = (SwitchInfoReqPb) obj;
		// The ternary chain checks field1 through field10 in order and returns false at the first
		// pair that differs; true is reached only when all ten match.
		return !equals(this.field1, o.field1) ? false : !equals(this.field2, o.field2) ? false : !equals(this.field3,
				o.field3) ? false : !equals(this.field4, o.field4) ? false : !equals(this.field5, o.field5) ? false :
				!equals(this.field6, o.field6) ? false : !equals(this.field7, o.field7) ? false : !equals(this.field8,
						o.field8) ? false : !equals(this.field9, o.field9) ? false : !equals(this.field10, o.field10) ?
						false : true;
	}

	@Override
	public int hashCode() {
		// Computed lazily, with 0 meaning not yet cached. Each step multiplies the running value
		// by 37 and adds the next field's hash, or 0 for null. If every field is null the result
		// stays 0, is never cached as a real value, and is recomputed on each call.
		int result = this.hashCode;
		if (result == 0) {
			result = this.field1 != null ? this.field1.hashCode() : 0;
			result = result * 37 + (this.field2 != null ? this.field2.hashCode() : 0);
			result = result * 37 + (this.field3 != null ? this.field3.hashCode() : 0);
			result = result * 37 + (this.field4 != null ? this.field4.hashCode() : 0);
			result = result * 37 + (this.field5 != null ? this.field5.hashCode() : 0);
			result = result * 37 + (this.field6 != null ? this.field6.hashCode() : 0);
			result = result * 37 + (this.field7 != null ? this.field7.hashCode() : 0);
			result = result * 37 + (this.field8 != null ? this.field8.hashCode() : 0);
			result = result * 37 + (this.field9 != null ? this.field9.hashCode() : 0);
			result = result * 37 + (this.field10 != null ? this.field10.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
