/*
 * Stand-in for the backend's database: tables of rows (maps) kept in memory by the replacement server.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class Db {

    private final Map<String, Map<String, Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(1000);

    /** clientToken -> user id */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Every SMS "sent": {mobile, code, type}; tests read it through /__stub/outbox. */
    public final List<Map<String, Object>> outbox = Collections.synchronizedList(new ArrayList<>());

    public String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    public synchronized Map<String, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** Stores the row under its "id" (made when absent) and answers it. */
    public Map<String, Object> put(String table, Map<String, Object> row) {
        if (row.get("id") == null) row.put("id", nextId());
        table(table).put(String.valueOf(row.get("id")), row);
        return row;
    }

    public Map<String, Object> get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    public Map<String, Object> remove(String table, String id) {
        return id == null ? null : table(table).remove(id);
    }

    public List<Map<String, Object>> all(String table) {
        synchronized (table(table)) {
            return new ArrayList<>(table(table).values());
        }
    }

    public List<Map<String, Object>> find(String table, Predicate<Map<String, Object>> where) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : all(table)) if (where.test(row)) out.add(row);
        return out;
    }

    public Map<String, Object> first(String table, Predicate<Map<String, Object>> where) {
        for (Map<String, Object> row : all(table)) if (where.test(row)) return row;
        return null;
    }

    /** Rows whose field equals the value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        String v = String.valueOf(value);
        return find(table, r -> v.equals(String.valueOf(r.get(field))));
    }

    /** A new row from key/value pairs. */
    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    /** PageHelper-style page of the rows: pageNum|pageNo|pageIndex, pageSize. */
    public static Map<String, Object> page(List<?> rows, StubServer.Req req) {
        int size = req.num("pageSize", 10);
        int num = req.num("pageNum", req.num("pageNo", req.num("pageIndex", 1)));
        if (size <= 0) size = 10;
        if (num <= 0) num = 1;
        int from = Math.min((num - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        int pages = (rows.size() + size - 1) / size;
        // The page carries only these PageInfo fields of PageHelper: list, total, pageNum,
        // pageSize, size, pages, isFirstPage, isLastPage and hasNextPage. PageInfo also has
        // startRow, endRow, prePage, nextPage, hasPreviousPage and the navigate fields, and those
        // are absent here.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(rows.subList(from, to)));
        m.put("total", rows.size());
        m.put("pageNum", num);
        m.put("pageSize", size);
        m.put("size", to - from);
        m.put("pages", pages);
        m.put("isFirstPage", num == 1);
        m.put("isLastPage", num >= pages);
        m.put("hasNextPage", num < pages);
        return m;
    }
}
