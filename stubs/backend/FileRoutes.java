/*
 * Part of the replacement backend (stand-in, see StubServer): OSS tokens, the object store and the H5 pages.
 * Stands in for Aliyun OSS and its STS service: the app's OSS SDK is pointed at this server by the setting
 * MyOSSClient.KEY_OSS_ENDPOINT = "http://127.0.0.1:PORT" and then uploads path-style, PUT /<bucket>/<key>.
 * The bucket is named "oss", so every object lives under the route "oss/<key>": a PUT that carries a security
 * token this server issued (x-oss-security-token, not expired) stores the body, a GET answers it (public read).
 * The token's prefix is "http://<host>/oss", the URL the app builds from it (prefix + "/" + key) is the GET route.
 * Tables: "ossToken" {id = accessToken, userId, expires (ms)}, "ossObject" {id = key, type, bytes, etag, userId}.
 * Stands in for the H5 web product too: any *.html path (below BASE_H5_URL or elsewhere) answers a plain
 * placeholder page titled with the path, listing the query, with <meta name="app-version"> holding the seeded
 * web version ("webVersion" row "android", versionCode) when there is one.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import static backend.StubServer.ok;

final class FileRoutes {

    static final String BUCKET = "oss";
    private static final long TOKEN_LIFE = 60 * 60 * 1000L;

    private FileRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        StubServer.Route token = req -> {
            long expires = System.currentTimeMillis() + TOKEN_LIFE;
            String accessToken = random();
            db.put("ossToken", Db.row("id", accessToken, "userId", req.userId(), "expires", expires));
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            String host = req.headers.getOrDefault("host", s.baseUrl().substring("http://".length(), s.baseUrl().length() - 1));
            return ok(Db.row("ak", "STS." + random(), "sk", random(), "accessToken", accessToken, "expiration", utc.format(new Date(expires)),
                    "bucketName", BUCKET, "prefix", "http://" + host + "/" + BUCKET, "requestId", random()));
        };
        s.on("app/companyDiskFile/getOssTokenForApp", token);
        s.on("app/companyDiskFile/getFaceOssTokenForApp", token);

        s.onPublic(BUCKET + "/*", req -> {
            String key = req.route.substring(BUCKET.length() + 1);
            if ("PUT".equals(req.method)) {
                // Only the x-oss-security-token header is checked, against the issued tokens and
                // their expiry. The Authorization signature that Aliyun OSS verifies with the
                // access key secret is ignored here, so a live token is accepted whatever ak and
                // sk signed the request, or with no signature at all.
                Map<String, Object> t = db.get("ossToken", req.headers.get("x-oss-security-token"));
                if (t == null || (Long) t.get("expires") < System.currentTimeMillis()) {
                    return ossError(403, "InvalidAccessKeyId", "The security token you provided is invalid or expired.");
                }
                if (key.isEmpty()) return ossError(400, "InvalidObjectName", "The object name is empty.");
                Map<String, Object> o = store(db, key, req.headers.getOrDefault("content-type", "application/octet-stream"), req.body);
                o.put("userId", t.get("userId"));
                StubServer.Raw done = new StubServer.Raw(new byte[0], "text/plain");
                done.headers.put("ETag", "\"" + o.get("etag") + "\"");
                done.headers.put("x-oss-request-id", random());
                return done;
            }
            Map<String, Object> o = db.get("ossObject", key);
            if (o == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
            // The whole object is always answered with the default status. A Range header, which
            // Aliyun OSS honours with a partial response, is ignored here.
            StubServer.Raw raw = new StubServer.Raw((byte[]) o.get("bytes"), (String) o.get("type"));
            raw.headers.put("ETag", "\"" + o.get("etag") + "\"");
            return raw;
        });

        s.onPublic("*", req -> {
            if (!req.path.endsWith(".html")) return null;
            Map<String, Object> web = db.get("webVersion", "android");
            StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n");
            if (web != null && web.get("versionCode") != null) {
                b.append("<meta name=\"app-version\" content=\"").append(escape(String.valueOf(web.get("versionCode")))).append("\">\n");
            }
            b.append("<title>").append(escape(req.path)).append("</title></head>\n<body><h3>").append(escape(req.path)).append("</h3>\n<ul>\n");
            for (Map.Entry<String, Object> e : req.params.entrySet()) {
                b.append("<li>").append(escape(e.getKey())).append(" = ").append(escape(String.valueOf(e.getValue()))).append("</li>\n");
            }
            b.append("</ul></body></html>\n");
            return new StubServer.Raw(b.toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        });
    }

    /** Stores the object under the key and answers its row; the etag is the MD5 of the bytes in hex. */
    static Map<String, Object> store(Db db, String key, String type, byte[] bytes) throws NoSuchAlgorithmException {
        return db.put("ossObject", Db.row("id", key, "type", type, "bytes", bytes, "etag", hex(MessageDigest.getInstance("MD5").digest(bytes))));
    }

    private static StubServer.Raw ossError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + random() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        StubServer.Raw raw = new StubServer.Raw(xml.getBytes(StandardCharsets.UTF_8), "application/xml");
        raw.status = status;
        return raw;
    }

    /** A random id: a UUID without its dashes. */
    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02X", x));
        return b.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
