/*
 * Builds a push payload map whose one "honorField" entry is a JSON object setting importance to
 * NORMAL, with one shared builder reachable through the companion object.
 */
package honor.payload

import org.json.JSONException
import org.json.JSONObject

class HonorPayloadBuilder {

    // 构建完整 Map<String, Object>
    @Throws(JSONException::class)
    fun buildHonorField(): MutableMap<String, Any> {
        val payload: MutableMap<String, Any> = mutableMapOf();
        val priorityMap = JSONObject()
        // 生成 honorField
        val honorField = JSONObject().apply {
            put("importance", "NORMAL" ); // 重要性：普通
        }
        payload.put("honorField", honorField)

        return payload
    }

    companion object{
        val instance: HonorPayloadBuilder = HonorPayloadBuilder()


    }
}
