/*
 * A Wire protobuf response message for getAllSwitchesAfterLoginPb. It carries a success flag, a
 * repeated list of SwitchInfoEntryPb key/value entries, a repeated list of names, a message string
 * and an enabled flag. The copy constructor and fillTagValue populate the fields, routing the
 * lists through Message helpers. equals compares all five fields, and hashCode caches its result
 * in the inherited hashCode field.
 */
package com.alipay.mobileapp.biz.rpc.switches.vo;

import com.mpaas.thirdparty.squareup.wire.Message;
import com.mpaas.thirdparty.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SwitchInfoRespPb extends Message {
	public static final int TAG_SUCCESS = 1;
	public static final int TAG_ENTRIES = 2;
	public static final int TAG_NAMES = 3;
	public static final int TAG_MESSAGE = 4;
	public static final int TAG_ENABLED = 5;

	@ProtoField(tag = 1, type = Message.Datatype.BOOL)
	public Boolean success;
	/**
	 * Repeated fields hold whole lists; entries has no Datatype because its element type is a
	 * message.
	 */
	@ProtoField(tag = 2, label = Message.Label.REPEATED)
	public List<SwitchInfoEntryPb> entries;
	@ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public List<String> names;
	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String message;
	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public Boolean enabled;

	public static final List<String> DEFAULT_NAMES = Collections.emptyList();
	public static final String DEFAULT_MESSAGE = "";
	public static final Boolean DEFAULT_SUCCESS = Boolean.FALSE;
	public static final List<SwitchInfoEntryPb> DEFAULT_ENTRIES = Collections.emptyList();
	/**
	 * DEFAULT_ENABLED reuses DEFAULT_SUCCESS, so both flags default to Boolean.FALSE.
	 */
	public static final Boolean DEFAULT_ENABLED = DEFAULT_SUCCESS;

	public SwitchInfoRespPb() {
	}

	public SwitchInfoRespPb(SwitchInfoRespPb message) {
		super(message);
		if (message == null)
			return;
		this.success = message.success;
		// The lists pass through Message.copyOf, while the scalar fields are assigned directly; a
		// null source leaves every field null.
		this.entries = Message.copyOf(message.entries);
		this.names = Message.copyOf(message.names);
		this.message = message.message;
		this.enabled = message.enabled;
	}

	@SuppressWarnings("unchecked")
	@Override
	public SwitchInfoRespPb fillTagValue(int tag, Object value) {
		switch (tag) {
		case TAG_SUCCESS:
			this.success = ((Boolean) value);
			break;
		case TAG_ENTRIES:
			this.entries = Message.immutableCopyOf((List<SwitchInfoEntryPb>) value);
			break;
		case TAG_NAMES:
			this.names = Message.immutableCopyOf((List<String>) value);
			break;
		case TAG_MESSAGE:
			this.message = ((String) value);
			break;
		case TAG_ENABLED:
			this.enabled = ((Boolean) value);
			break;
		}
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SwitchInfoRespPb)) {
			return false;
		}
		SwitchInfoRespPb o = (SwitchInfoRespPb) obj;
		// Fields are compared in tag order and the first mismatch returns false; the lists are
		// compared as whole lists by the inherited helper.
		return !equals(this.success, o.success) ? false : !equals(this.entries, o.entries) ? false : !equals(
				this.names, o.names) ? false : !equals(this.message, o.message) ? false : !equals(this.enabled,
				o.enabled) ? false : true;
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.success != null ? this.success.hashCode() : 0;
			// A null list contributes 1, while a null scalar contributes 0. Example: all fields
			// null gives 0, then 0*37+1 = 1, then 1*37+1 = 38, then 38*37 = 1406, then 1406*37 =
			// 52022, which is cached.
			result = result * 37 + (this.entries != null ? this.entries.hashCode() : 1);
			result = result * 37 + (this.names != null ? this.names.hashCode() : 1);
			result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
			result = result * 37 + (this.enabled != null ? this.enabled.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
