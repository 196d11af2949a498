// Stand-in for the app's backend (the real one can't be had): the in-memory state, loaded from ONE seed
// file (stubs/backend/seed.json). Tables are lists of JSON rows whose keys are the app's bean field names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Db {
    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Non-table seed entries (objects/values): config, version, poster settings... */
    final JsonObject cfg = new JsonObject();
    private final Map<String, Integer> seq = new HashMap<>();

    Db(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) if (r.isJsonObject()) rows.add(r.getAsJsonObject());
                tables.put(e.getKey(), rows);
            } else cfg.add(e.getKey(), e.getValue());
        }
    }

    List<JsonObject> rows(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    JsonObject one(String table, String key, Object value) {
        String v = String.valueOf(value);
        for (JsonObject r : rows(table)) if (v.equals(Api.str(r, key))) return r;
        return null;
    }

    List<JsonObject> where(String table, String key, Object value) {
        String v = String.valueOf(value);
        return rows(table).stream().filter(r -> v.equals(Api.str(r, key))).collect(Collectors.toList());
    }

    List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    int count(String table, Predicate<JsonObject> p) { return (int) rows(table).stream().filter(p).count(); }

    /** Next id for a counter; starts above every numeric value of that key already in the table. */
    int nextId(String table, String key) {
        String c = table + "." + key;
        if (!seq.containsKey(c)) {
            int max = 0;
            for (JsonObject r : rows(table)) try { max = Math.max(max, Integer.parseInt(Api.str(r, key))); } catch (NumberFormatException ignored) { }
            seq.put(c, max);
        }
        seq.put(c, seq.get(c) + 1);
        return seq.get(c);
    }

    int nextId(String counter) { return nextId("_" + counter, "ID"); }

    JsonObject insert(String table, String idKey, JsonObject row) {
        if (idKey != null) row.addProperty(idKey, nextId(table, idKey));
        rows(table).add(row);
        return row;
    }

    boolean remove(String table, Predicate<JsonObject> p) { return rows(table).removeIf(p); }

    JsonArray cfgArray(String key) { return cfg.has(key) ? cfg.getAsJsonArray(key) : new JsonArray(); }
}
