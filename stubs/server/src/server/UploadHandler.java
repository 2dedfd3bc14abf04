package server;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads: a multipart form's files are stored in a temp folder (the form then names each by its
 * stored name) and served back at /media/upload/<name>; uploadUgc (the video/music upload)
 * answers the stored file's videoURL and videoId.
 */
final class UploadHandler {
    private static File dir;
    private static int count;

    private UploadHandler() {
    }

    static void register(Server server) {
        server.on("uploadUgc", form -> {
            String name = form.get("file");
            if (name == null || name.isEmpty()) {
                return Reply.fail("101", "没有文件");
            }
            JSONObject data = new JSONObject(true);
            data.put("videoId", name.replaceAll("\\..*$", ""));
            data.put("videoURL", "/media/upload/" + name);
            return Reply.ok(data);
        });
    }

    /** The form of a multipart body; each file is stored and named by its stored name. */
    static synchronized Map<String, String> multipart(String contentType, byte[] body) throws IOException {
        Map<String, String> form = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps each byte as one char, so files pass through unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("\r\n" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"")) {
                continue;
            }
            String headers = part.substring(0, head);
            byte[] content = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            String value;
            if (fileName == null) {
                value = new String(content, StandardCharsets.UTF_8);
            } else {
                if (dir == null) {
                    dir = Files.createTempDirectory("uploads").toFile();
                    dir.deleteOnExit();
                }
                int dot = fileName.lastIndexOf('.');
                value = "u" + (++count) + (dot < 0 ? "" : fileName.substring(dot));
                File stored = new File(dir, value);
                Files.write(stored.toPath(), content);
                stored.deleteOnExit();
            }
            form.merge(name, value, (a, b) -> a + "," + b);
        }
        return form;
    }

    /** A stored upload's bytes, or null. */
    static synchronized byte[] stored(String name) throws IOException {
        File file = dir == null || name.contains("/") ? null : new File(dir, name);
        return file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
