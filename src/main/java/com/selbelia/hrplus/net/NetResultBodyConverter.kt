/*
 * Reads a response body shaped as an object with message, status, code and data, and returns only
 * the parsed data. All fields are read in one streaming pass, with data going through the supplied
 * adapter. Unless nullable is set, a missing data value throws NetResultException. Otherwise a
 * reply where neither status nor code is 200 or 1 throws it. Before throwing, a bad-token status
 * posts the message to the bad_token channel.
 */
package com.selbelia.hrplus.net

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.selbelia.hrplus.domain.service.SLog
import com.selbelia.hrplus.utils.LiveDataBus
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * @des 解析外层 message/status/code/data 字段，失败时抛出 NetResultException
 */
class NetResultBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
    private val nullable: Boolean
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        value.use {
            // -1 marks a status or code that was absent or not a number.
            var message = ""
            var status = -1
            var code = -1
            var data: T? = null
            val reader = gson.newJsonReader(value.charStream())
            // A body that is not an object leaves every field at its default, so both checks below
            // end in NetResultException.
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject()
                while (reader.hasNext()) {
                    val nextName = reader.nextName()
                    // A known name is taken only when its value has the expected token type; any
                    // other value is skipped.
                    if (reader.peek() == JsonToken.STRING && "message" == nextName) {
                        message = reader.nextString()
                    } else if (reader.peek() == JsonToken.NUMBER && "status" == nextName) {
                        status = reader.nextInt()
                    } else if (reader.peek() == JsonToken.NUMBER && "code" == nextName) {
                        code = reader.nextInt()
                    } else if ("data" == nextName) {
                        try {
                            data = adapter.read(reader)
                        } catch (e: Exception) {
                            // A value the adapter cannot read is skipped, leaving data null, which
                            // the nullable check treats as absent.
                            reader.skipValue()
                        }
                    } else {
                        reader.skipValue()
                    }

                }
                reader.endObject()
            }
            if (nullable.not() && data == null) {
                // Status takes priority, and code is used only when status was absent; for
                // example, status -1 with code 401 gives 401.
                val exception = NetResultException(
                    if (status == -1) code else status,
                    message
                )
                // Status 400, 401 or 402 posts the message to the bad_token channel before the
                // throw.
                if (exception.isBadToken()) {
                    LiveDataBus
                        .get()
                        .with("bad_token", String::class.java)
                        .postValue(exception.message)
                }
                exception.printStackTrace()
                SLog.e("NetResultException", exception.toString() + "\n" + exception.status + "\n" + exception.message)
                throw exception
            } else if (code != 200 && status != 200 && status != 1 && code != 1) {
                // For example, status 0 with code 500 fails here, while status 1 alone passes.
                val exception = NetResultException(
                    if (status == -1) code else status,
                    message
                )
                if (exception.isBadToken()) {
                    LiveDataBus
                        .get()
                        .with("bad_token", String::class.java)
                        .postValue(exception.message)
                }
                exception.printStackTrace()
                SLog.e("NetResultException", exception.toString() + "\n" + exception.status + "\n" + exception.message)
                throw exception
            }
            // Trailing content is checked only once the reply has passed both checks.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            // This is null only when nullable allows it.
            return data
        }
    }
}
