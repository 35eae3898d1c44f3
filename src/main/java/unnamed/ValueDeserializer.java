/*
 * fastjson calls deserialze, in its own spelling, on an ObjectDeserializer. The default method
 * here forwards to deserialize, so implementers write only deserialize and getFastMatchToken.
 */
package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;

/**
 * fastjson 的值反序列化器；可直接注册到 ParserConfig（deserialze 转给 deserialize）。
 */
public interface ValueDeserializer extends ObjectDeserializer {

    <T> T deserialize(DefaultJSONParser parser, Type clazz, Object fieldName);

    int getFastMatchToken();

    @Override
    default <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        return deserialize(parser, type, fieldName);
    }
}
