// Part of the replacement server (see ReplacementServer): the file server of the app's UploadApi.
// file-server/{tenantCode}/upload takes a multipart body (part "file"), keeps each file in memory
// and answers its URL; file-server/{tenantCode}/batch/upload takes parts "files" and answers the
// list of URLs. The caller must be signed in. The files are served back at file-server/files/<id>/<name>
// (open: an image loader fetches them unsigned). Tenants: galaxy-moon (check-in photos). The moments'
// uploads answer what MomentApi reads: file-server/moments/batch/upload each picture's original and a
// compressed copy (at most 360 px on its long side, as JPEG) with their format and size;
// file-server/moments/movie/batch/upload each video's URL with the duration and size its MP4 boxes
// (mvhd, tkhd) give; there is no decoder here, so a video has no cover picture.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

final class FilePaths {
    private static final String[] TENANTS = {"galaxy-moon"};
    private static final String FILES = "file-server/files/";
    private static final int COMPRESSED = 360;

    private final ReplacementServer server;
    /** Path under the root ("file-server/files/<id>/<name>") -> the file's bytes. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    FilePaths(ReplacementServer server) {
        this.server = server;
    }

    void register() {
        for (String tenant : TENANTS) {
            server.route("POST", "file-server/" + tenant + "/upload", call -> {
                if (server.login.user(call) == null) return LoginPaths.expired();
                List<String> urls = store(call, "file");
                if (urls.size() != 1) return ReplacementServer.Reply.result(422, "One file is expected", null);
                return ReplacementServer.Reply.ok(urls.get(0));
            });
            server.route("POST", "file-server/" + tenant + "/batch/upload", call -> {
                if (server.login.user(call) == null) return LoginPaths.expired();
                List<String> urls = store(call, "files");
                if (urls.isEmpty()) return ReplacementServer.Reply.result(422, "No file was sent", null);
                return ReplacementServer.Reply.ok(urls);
            });
        }
        server.route("POST", "file-server/moments/batch/upload", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonArray images = new JsonArray();
            for (String url : store(call, "files")) {
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(bytesOf(url)));
                if (picture == null) return ReplacementServer.Reply.result(422, "Not a picture", null);
                JsonObject image = new JsonObject();
                image.add("original", image(url, picture));
                String small = compressed(call, url, picture);
                image.add("compress", image(small, small.equals(url) ? picture : ImageIO.read(new ByteArrayInputStream(bytesOf(small)))));
                images.add(image);
            }
            if (images.isEmpty()) return ReplacementServer.Reply.result(422, "No file was sent", null);
            JsonObject answer = new JsonObject();
            answer.add("images", images);
            return ReplacementServer.Reply.ok(answer);
        });
        server.route("POST", "file-server/moments/movie/batch/upload", call -> {
            if (server.login.user(call) == null) return LoginPaths.expired();
            JsonArray videos = new JsonArray();
            for (String url : store(call, "files")) {
                long[] movie = movie(bytesOf(url));
                if (movie == null) return ReplacementServer.Reply.result(422, "Not an MP4 video", null);
                JsonObject video = new JsonObject();
                video.addProperty("url", url);
                video.addProperty("duration", movie[0]);
                video.addProperty("width", movie[1]);
                video.addProperty("height", movie[2]);
                videos.add(video);
            }
            if (videos.isEmpty()) return ReplacementServer.Reply.result(422, "No file was sent", null);
            JsonObject answer = new JsonObject();
            answer.add("videos", videos);
            return ReplacementServer.Reply.ok(answer);
        });
    }

    private byte[] bytesOf(String url) {
        return files.get(url.substring(url.indexOf(FILES)));
    }

    private static JsonObject image(String url, BufferedImage picture) {
        JsonObject image = new JsonObject();
        image.addProperty("url", url);
        image.addProperty("format", url.substring(url.lastIndexOf('.') + 1).toLowerCase());
        image.addProperty("width", picture.getWidth());
        image.addProperty("height", picture.getHeight());
        return image;
    }

    /** The URL of the picture's compressed copy, made once (the original's URL when it is small enough). */
    private String compressed(ReplacementServer.Call call, String url, BufferedImage picture) throws IOException {
        double scale = Math.min(1.0, (double) COMPRESSED / Math.max(picture.getWidth(), picture.getHeight()));
        if (scale == 1.0) return url;
        String path = url.substring(url.indexOf(FILES)).replaceAll("\\.[^./]*$", "") + "-compressed.jpg";
        if (!files.containsKey(path)) {
            BufferedImage small = new BufferedImage(Math.max(1, (int) (picture.getWidth() * scale)),
                    Math.max(1, (int) (picture.getHeight() * scale)), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = small.createGraphics();
            g.drawImage(picture, 0, 0, small.getWidth(), small.getHeight(), null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            files.put(path, out.toByteArray());
            server.open("GET", path, get -> ReplacementServer.Reply.bytes(contentType(path), files.get(path)));
        }
        return "http://" + call.header("Host") + "/" + path;
    }

    /** {duration in ms, width, height} from an MP4's mvhd and first visual tkhd; null when it has none. */
    private static long[] movie(byte[] data) {
        long[] movie = new long[3];
        boolean found = boxes(ByteBuffer.wrap(data), movie);
        return found ? movie : null;
    }

    private static boolean boxes(ByteBuffer buffer, long[] movie) {
        boolean found = false;
        while (buffer.remaining() >= 8) {
            int start = buffer.position();
            long size = buffer.getInt() & 0xFFFFFFFFL;
            String type = new String(new byte[]{buffer.get(), buffer.get(), buffer.get(), buffer.get()}, StandardCharsets.ISO_8859_1);
            if (size < 8 || start + size > buffer.limit()) break;
            ByteBuffer body = buffer.duplicate();
            body.limit((int) (start + size));
            if (type.equals("moov") || type.equals("trak")) {
                found |= boxes(body.slice(), movie);
            } else if (type.equals("mvhd") && body.get(body.position()) == 0) {
                body.position(body.position() + 12);
                long timescale = body.getInt() & 0xFFFFFFFFL;
                movie[0] = timescale == 0 ? 0 : (body.getInt() & 0xFFFFFFFFL) * 1000 / timescale;
                found = true;
            } else if (type.equals("tkhd") && body.get(body.position()) == 0 && movie[1] == 0) {
                body.position(body.position() + 76);
                movie[1] = body.getInt() >>> 16;
                movie[2] = body.getInt() >>> 16;
            }
            buffer.position((int) (start + size));
        }
        return found;
    }

    /** Whether url names a file uploaded here. */
    static boolean stored(ReplacementServer server, String url) {
        int at = url.indexOf(FILES);
        return at >= 0 && server.files.files.containsKey(url.substring(at));
    }

    /** Keeps the parts named [name] of the call's multipart body; their URLs. */
    List<String> store(ReplacementServer.Call call, String name) {
        List<String> urls = new ArrayList<>();
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) return urls;
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.bytes;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String partName = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name.equals(partName) && fileName != null) {
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String path = FILES + ids.incrementAndGet() + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(path, content);
                server.open("GET", path, get -> ReplacementServer.Reply.bytes(contentType(path), files.get(path)));
                urls.add("http://" + call.header("Host") + "/" + path);
            }
            start = next;
        }
        return urls;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf("; " + name + "=\"");
        if (at < 0) return null;
        int from = at + name.length() + 4;
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
