/*
 * A Wire protobuf message that carries one switch as a string key and a string value on tags 1 and
 * 2; SwitchInfoRespPb holds a list of them. The copy constructor and fillTagValue fill the two
 * fields, and equals and hashCode compare and hash both of them, with the hash cached in the
 * inherited hashCode field.
 */
package com.alipay.mobileapp.biz.rpc.switches.vo;

import com.mpaas.thirdparty.squareup.wire.Message;
import com.mpaas.thirdparty.squareup.wire.ProtoField;

public final class SwitchInfoEntryPb extends Message {
	/**
	 * These constants must match the ProtoField tags below, because fillTagValue switches on the
	 * constants while the annotations drive encoding.
	 */
	public static final int KEY_TAG = 1;
	public static final int VALUE_TAG = 2;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String key;
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String value;

	public static final String DEFAULT_KEY = "";
	public static final String DEFAULT_VALUE = "";

	public SwitchInfoEntryPb() {
	}

	public SwitchInfoEntryPb(SwitchInfoEntryPb message) {
		super(message);
		// A null source yields an entry with both fields left null.
		if (message == null)
			return;
		this.key = message.key;
		this.value = message.value;
	}

	@Override
	public SwitchInfoEntryPb fillTagValue(int tag, Object value) {
		// Tags other than 1 and 2 match no case and leave the entry unchanged; a non-String value
		// for a known tag throws ClassCastException.
		switch (tag) {
		case KEY_TAG:
			this.key = ((String) value);
			break;
		case VALUE_TAG:
			this.value = ((String) value);
			break;
		}
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SwitchInfoEntryPb)) {
			return false;
		}
		SwitchInfoEntryPb o = (SwitchInfoEntryPb) obj;
		// Equal only when both key and value match, each compared by the inherited two-argument
		// equals helper.
		return !equals(this.key, o.key) ? false : !equals(this.value, o.value) ? false : true;
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means not yet computed. Example: key "a" and value null give 97*37+0
		// = 3589, which is stored. Fields should be set before the first call, since the cache is
		// not cleared when they change.
		int result = this.hashCode;
		if (result == 0) {
			result = this.key != null ? this.key.hashCode() : 0;
			result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
