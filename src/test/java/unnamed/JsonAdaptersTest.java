package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.ParserConfig;

import java.sql.Time;

import org.junit.Test;

public class JsonAdaptersTest {

    private static Time parse(String json) {
        ParserConfig config = new ParserConfig();
        config.putDeserializer(Time.class, SqlTimeDeserializer.INSTANCE);
        return JSON.parseObject(json, Time.class, config);
    }

    // unnamed-74: fastjson reads java.sql.Time from millis, decimal millis, digit strings and hh:mm:ss
    @Test
    public void sqlTimeFromEveryForm() {
        assertEquals(1000L, parse("1000").getTime());
        assertEquals(1000L, parse("1000.7").getTime());
        assertEquals(2000L, parse("\"2000\"").getTime());
        assertEquals(Time.valueOf("12:30:00"), parse("\"12:30:00\""));
        assertNull(parse("\"\""));
        assertNull(parse("null"));
    }

    // unnamed-74 error paths: malformed time text and a value of the wrong kind
    @Test
    public void sqlTimeRejectsMalformedInput() {
        assertThrows(JSONException.class, () -> parse("\"12h30\""));
        assertThrows(JSONException.class, () -> parse("true"));
    }

    enum Walk { SLOW, FAST }

    // unnamed-75: an enum is written as its constant name and read back; unknown names are refused
    @Test
    public void enumAdapterRoundTrip() {
        EnumTypeAdapter a = new EnumTypeAdapter();
        assertEquals("FAST", a.serialize(Walk.FAST));
        assertSame(Walk.SLOW, a.deserialize("SLOW", Walk.class));
        assertTrue(a.handles(Walk.class));
        assertFalse(a.handles(String.class));
        assertThrows(IllegalArgumentException.class, () -> a.deserialize("RUN", Walk.class));
    }

    // unnamed-76: values pass unchanged; anonymous classes are skipped, named ones are not
    @Test
    public void passThroughConverter() {
        PassThroughConverter c = new PassThroughConverter();
        Object v = new Object();
        assertSame(v, c.serialize(v));
        assertSame(v, c.deserialize(v, Object.class));
        assertTrue(c.shouldSkipClass(new Object() { }.getClass()));
        assertFalse(c.shouldSkipClass(String.class));
    }
}
