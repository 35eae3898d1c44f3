/*
 * Turns a fastjson value into java.sql.Time. A comma-led millis form is read straight off the
 * lexer; otherwise the parsed value is mapped by type: Time passes through, BigDecimal goes
 * through DecimalTimeConverter, other numbers are millis, and strings are tried as ISO-8601, then
 * as digits, then as Time.valueOf text.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONScanner;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class SqlTimeDeserializer implements ValueDeserializer {
    public final static SqlTimeDeserializer INSTANCE = new SqlTimeDeserializer();

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(DefaultJSONParser parser, Type clazz, Object fieldName) {
        JSONLexer lexer = parser.lexer;
        // Comma-led form: a string key, a colon and the millis value, closed by a brace
        if (lexer.token() == 16) {
            // Any token out of order in this form throws JSONException rather than falling back to
            // the general parse.
            lexer.nextToken(4);
            if (lexer.token() != 4) {
                throw new JSONException("syntax error");
            }
            lexer.nextTokenWithColon(2);
            if (lexer.token() != 2) {
                throw new JSONException("syntax error");
            }
            long l = lexer.longValue();
            lexer.nextToken(13);
            if (lexer.token() != 13) {
                throw new JSONException("syntax error");
            }
            lexer.nextToken(16);
            return (T) new java.sql.Time(l);
        }
        Object val = parser.parse();
        if (val == null) {
            // JSON null maps to a null Time.
            return null;
        }

        if (val instanceof java.sql.Time) {
            return (T) val;
        }

        // BigDecimal is itself a Number, so it must be tested first or its fraction would be cut
        // by longValue.
        if (val instanceof BigDecimal) {
            return (T) new java.sql.Time(DecimalTimeConverter.toMillis((BigDecimal) val));
        }

        long longVal;

        if (val instanceof Number) {
            longVal = ((Number) val).longValue();
            return (T) new java.sql.Time(longVal);
        }

        if (val instanceof String) {
            String strVal = (String) val;

            // An empty string also yields null.
            if (strVal.length() == 0) {
                return null;
            }

            JSONScanner dateLexer = new JSONScanner(strVal);
            if (dateLexer.scanISO8601DateIfMatch()) {
                longVal = dateLexer.getCalendar().getTimeInMillis();
            } else {
                boolean isDigit = true;
                for (int i = 0; i < strVal.length(); ++i) {
                    char ch = strVal.charAt(i);
                    if (ch < '0' || ch > '9') {
                        isDigit = false;
                        break;
                    }
                }

                // Non-digit text such as "12:30:45" goes to Time.valueOf, which throws
                // IllegalArgumentException unless it is hh:mm:ss.
                if (!isDigit) {
                    dateLexer.close();
                    return (T) java.sql.Time.valueOf(strVal);
                }
                // All-digit text is millis: "3600000" gives new Time(3600000); too many digits
                // overflow and parseLong throws.
                longVal = Long.parseLong(strVal);
            }
            dateLexer.close();
            return (T) new java.sql.Time(longVal);
        }

        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
