/*
 * Room converter between a list of objects and one JSON string column, using a single Gson per
 * converter instance.
 */
package unnamed;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务记录列表与 JSON 字符串（task.list 列）之间的转换。
 */
public class TagListConverter {

    private final Gson gson = new Gson();

    @TypeConverter
    public String toJson(List<Object> list) {
        return gson.toJson(list);
    }

    @TypeConverter
    public List<Object> fromJson(String json) {
        // Because the type is List<Object>, elements come back as Gson's generic maps, strings and
        // doubles.
        List<Object> list = gson.fromJson(json, new TypeToken<List<Object>>() {
        }.getType());
        // A null result from Gson becomes an empty list instead of null.
        return list == null ? new ArrayList<>() : list;
    }
}
