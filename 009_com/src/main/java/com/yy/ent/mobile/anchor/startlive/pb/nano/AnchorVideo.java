/*
 * Defines the nano-protobuf messages for starting and stopping a live video broadcast and for a
 * pop-up window notice, along with the numeric type codes that label them. Each message class
 * pairs a max type of 1020, equal to VIDEO, with a min type equal to one of the interface's
 * request, response or notify constants, and reports the pair through getMaxType and getMinType.
 * Serialization goes through computeSerializedSize and writeTo, which skip any field holding 0 or
 * the empty string. Parsing goes through mergeFrom, which reads tags until the input ends.
 * Constructors call clear, so string fields start as empty strings rather than null.
 */
package com.yy.ent.mobile.anchor.startlive.pb.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.ent.protos.EntMessageNano;

import java.io.IOException;

public interface AnchorVideo {
    int MAX_TYPE_NONE = 0;
    /**
     * Each message class below copies this value into its max constant, so all five share the same
     * top-level type 1020.
     */
    int VIDEO = 1020;
    int MIN_TYPE_NONE = 0;
    /**
     * Min type codes 1 to 8 name the subtypes under VIDEO; each class's min constant equals one of
     * them (StartLivingReq uses 1, PopWinNotify uses 5).
     */
    int START_LIVING_REQ = 1;
    int START_LIVING_RSP = 2;
    int STOP_LIVING_REQ = 3;
    int STOP_LIVING_RSP = 4;
    int POP_WIN_NOTIFY = 5;
    int LIVE_FINISH_NOTIFY = 6;
    int QRY_SHARE_INFO_REQ = 7;
    int QRY_SHARE_INFO_RSP = 8;

    /**
     * Request to start a broadcast, typed as max 1020 and min 1; it carries one unsigned int and
     * five strings at field numbers 1 to 6.
     */
    final class StartLivingReq extends EntMessageNano {
        /**
         * Shared zero-length array built on the first call to emptyArray; volatile so a thread
         * that sees it non-null outside the lock also sees the fully built array.
         */
        private static volatile StartLivingReq[] _emptyArray;
        public int appId;
        public String title;
        public String photo;
        public String tag;
        public String local;
        public String terminal;
        /**
         * none is 0 in every class here, while max and min are the values that getMaxType and
         * getMinType report.
         */
        public static final int none = 0;
        public static final int max = 1020;
        public static final int min = 1;

        /**
         * Checks the field once without locking, then again inside the library's lazy-init lock,
         * so concurrent first calls create only one array; every later call returns that same
         * instance.
         */
        public static StartLivingReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLivingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calls clear so the string fields are empty rather than null, which writeTo and
         * computeSerializedSize rely on when they call equals.
         */
        public StartLivingReq() {
            clear();
        }

        /**
         * Resets every field to the value writeTo treats as absent (0 or empty string), so a
         * cleared message writes none of its own fields; returns this for chaining.
         */
        public StartLivingReq clear() {
            appId = 0;
            title = "";
            photo = "";
            tag = "";
            local = "";
            terminal = "";
            // A negative cached size marks any stored size as stale, so the next size query runs
            // computeSerializedSize again instead of reusing a size from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field number and omits each one equal to its default, so a
         * receiver cannot tell an explicit 0 or empty string from a missing field. String fields
         * must be non-null, because equals is called on each.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (appId != 0) {
                output.writeUInt32(1, appId);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!photo.equals("")) {
                output.writeString(3, photo);
            }
            if (!tag.equals("")) {
                output.writeString(4, tag);
            }
            if (!local.equals("")) {
                output.writeString(5, local);
            }
            if (!terminal.equals("")) {
                output.writeString(6, terminal);
            }
            // Runs after the own fields, so anything the base class writes follows field 6.
            super.writeTo(output);
        }

        /**
         * Must test the same conditions with the same field numbers as writeTo, or the reported
         * size disagrees with the bytes written. Example: appId 1 adds 2 bytes (tag plus a
         * one-byte varint), and title "ab" adds 4 (tag, length byte, two characters).
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, appId);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!photo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, photo);
            }
            if (!tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, tag);
            }
            if (!local.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, local);
            }
            if (!terminal.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, terminal);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0 at the end of input. Each tag is the field number
         * times 8 plus the wire type, so 8 is field 1 as a varint and 18, 26, 34, 42 and 50 are
         * fields 2 to 6 as length-delimited strings. Fields absent from the input keep their
         * current values, and a field seen twice keeps the last value read.
         */
        public StartLivingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // The unsigned value lands in a signed int, so inputs above 2147483647
                        // become negative; for example, 4294967295 is stored as -1.
                        appId = input.readUInt32();
                        continue;
                    case 18:
                        title = input.readString();
                        continue;
                    case 26:
                        photo = input.readString();
                        continue;
                    case 34:
                        // The local variable tag shadows the field of the same name, so the field
                        // is reached through this; without it, the assignment would target the int
                        // local and fail to compile.
                        this.tag = input.readString();
                        continue;
                    case 42:
                        local = input.readString();
                        continue;
                    case 50:
                        terminal = input.readString();
                        continue;
                    // Unknown tags are skipped by the library, so fields this class does not know
                    // do not stop parsing; a false return, as for an end-group tag, ends parsing
                    // and returns the message as read so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Passes the max constant 1020 to Uint32.toUInt; together with getMinType it gives this
         * message's type pair (VIDEO, START_LIVING_REQ).
         */
        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        /**
         * Uses the base class text when it is non-null and non-empty, and otherwise falls back to
         * the class name, so the result is never null or empty.
         */
        public String toString() {
            String ret = super.toString();
            if (ret == null || ret.isEmpty()) {
                return "StartLivingReq";
            }
            return ret;
        }
    }

    /**
     * Response to a start request, typed as min 2; it carries three unsigned ints as varint fields
     * 1 to 3 and two strings as fields 4 and 5.
     */
    final class StartLivingRsp extends EntMessageNano {
        private static volatile StartLivingRsp[] _emptyArray;
        public int result;
        public int topcid;
        public int subcid;
        public String reason;
        public String actid;
        public static final int none = 0;
        public static final int max = 1020;
        public static final int min = 2;

        public static StartLivingRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartLivingRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StartLivingRsp() {
            clear();
        }

        public StartLivingRsp clear() {
            result = 0;
            topcid = 0;
            subcid = 0;
            reason = "";
            actid = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != 0) {
                output.writeUInt32(1, result);
            }
            if (topcid != 0) {
                output.writeUInt32(2, topcid);
            }
            if (subcid != 0) {
                output.writeUInt32(3, subcid);
            }
            if (!reason.equals("")) {
                output.writeString(4, reason);
            }
            if (!actid.equals("")) {
                output.writeString(5, actid);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field; for example, result 300 costs 3 bytes, one for the tag
         * and two for the varint, since 300 needs more than seven bits.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
            }
            if (topcid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, topcid);
            }
            if (subcid != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, subcid);
            }
            if (!reason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, reason);
            }
            if (!actid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, actid);
            }
            return size;
        }

        public StartLivingRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        result = input.readUInt32();
                        continue;
                    // Field 2 is a varint here, so its tag is 16 rather than the 18 used for the
                    // string field 2 in StartLivingReq; the wire type in the low three bits must
                    // match the field's type.
                    case 16:
                        topcid = input.readUInt32();
                        continue;
                    case 24:
                        subcid = input.readUInt32();
                        continue;
                    case 34:
                        reason = input.readString();
                        continue;
                    case 42:
                        actid = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        public String toString() {
            String ret = super.toString();
            if (ret == null || ret.isEmpty()) {
                return "StartLivingRsp";
            }
            return ret;
        }
    }

    /**
     * Request to stop a broadcast, typed as min 3, with a single varint field 1; when appId is 0,
     * the message writes none of its own bytes.
     */
    final class StopLivingReq extends EntMessageNano {
        private static volatile StopLivingReq[] _emptyArray;
        public int appId;
        public static final int none = 0;
        public static final int max = 1020;
        public static final int min = 3;

        public static StopLivingReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StopLivingReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StopLivingReq() {
            clear();
        }

        /**
         * Only appId and the cached size need resetting, since appId is the sole field.
         */
        public StopLivingReq clear() {
            appId = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (appId != 0) {
                output.writeUInt32(1, appId);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appId != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, appId);
            }
            return size;
        }

        public StopLivingReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        appId = input.readUInt32();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        public String toString() {
            String ret = super.toString();
            if (ret == null || ret.isEmpty()) {
                return "StopLivingReq";
            }
            return ret;
        }
    }

    /**
     * Response to a stop request, typed as min 4, with actid at field 2 and reason at field 4 and
     * no field 3; writeTo, computeSerializedSize and mergeFrom must keep these numbers identical.
     */
    final class StopLivingRsp extends EntMessageNano {
        private static volatile StopLivingRsp[] _emptyArray;
        public int result;
        public String actid;
        public String reason;
        public static final int none = 0;
        public static final int max = 1020;
        public static final int min = 4;

        public static StopLivingRsp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StopLivingRsp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StopLivingRsp() {
            clear();
        }

        public StopLivingRsp clear() {
            result = 0;
            actid = "";
            reason = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes field 2 before field 4, keeping ascending order across the gap at 3.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != 0) {
                output.writeUInt32(1, result);
            }
            if (!actid.equals("")) {
                output.writeString(2, actid);
            }
            if (!reason.equals("")) {
                output.writeString(4, reason);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
            }
            if (!actid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, actid);
            }
            if (!reason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, reason);
            }
            return size;
        }

        public StopLivingRsp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        result = input.readUInt32();
                        continue;
                    case 18:
                        actid = input.readString();
                        continue;
                    // Tag 34 is field 4 with wire type 2, matching writeString(4, reason); an
                    // incoming field 3 falls to the default branch and is skipped.
                    case 34:
                        reason = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        public String toString() {
            String ret = super.toString();
            if (ret == null || ret.isEmpty()) {
                return "StopLivingRsp";
            }
            return ret;
        }
    }

    /**
     * Notify message typed as min 5; it carries a varint type at field 1 and the strings msg and
     * code at fields 2 and 3.
     */
    final class PopWinNotify extends EntMessageNano {
        private static volatile PopWinNotify[] _emptyArray;
        public int type;
        public String msg;
        public String code;
        public static final int none = 0;
        public static final int max = 1020;
        public static final int min = 5;

        public static PopWinNotify[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PopWinNotify[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PopWinNotify() {
            clear();
        }

        public PopWinNotify clear() {
            type = 0;
            msg = "";
            code = "";
            cachedSize = -1;
            return this;
        }

        /**
         * As in the other messages, type 0 and empty msg or code are left out, so an all-default
         * notice writes nothing of its own.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeUInt32(1, type);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            if (!code.equals("")) {
                output.writeString(3, code);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, type);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, msg);
            }
            if (!code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, code);
            }
            return size;
        }

        /**
         * Tags 8, 18 and 26 decode to fields 1, 2 and 3 with the wire types that writeTo uses; any
         * other tag goes to the library's skip logic.
         */
        public PopWinNotify mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readUInt32();
                        continue;
                    case 18:
                        msg = input.readString();
                        continue;
                    case 26:
                        code = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public Uint32 getMaxType() {
            return Uint32.toUInt(max);
        }

        /**
         * Passes min 5, equal to POP_WIN_NOTIFY, to Uint32.toUInt for this message's subtype.
         */
        public Uint32 getMinType() {
            return Uint32.toUInt(min);
        }

        public String toString() {
            String ret = super.toString();
            if (ret == null || ret.isEmpty()) {
                return "PopWinNotify";
            }
            return ret;
        }
    }
}
