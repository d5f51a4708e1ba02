// Stand-in for the app's GraphQL server, which can't be had here: its reading of
// multipart/form-data requests (the GraphQL multipart request spec: operations, map, files).
package com.tortavel.cheersharesign.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");

    /** One part: a form field or an uploaded file. */
    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts by name. */
    static Map<String, Part> parse(byte[] body, String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            throw new IllegalArgumentException("multipart without boundary");
        }
        String delimiter = "--" + m.group(1);
        // One char per byte, so indexes into the string are indexes into the body.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        int at = raw.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (raw.startsWith("--", start)) {
                break;
            }
            start = raw.indexOf("\r\n", start) + 2;
            int next = raw.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = raw.indexOf("\r\n\r\n", start);
            Part part = new Part();
            String headers = new String(Arrays.copyOfRange(body, start, headersEnd), StandardCharsets.UTF_8);
            for (String header : headers.split("\r\n")) {
                int colon = header.indexOf(':');
                String value = header.substring(colon + 1).trim();
                if (header.substring(0, colon).trim().equalsIgnoreCase("Content-Disposition")) {
                    Matcher n = NAME.matcher(value);
                    part.name = n.find() ? n.group(1) : null;
                    Matcher f = FILENAME.matcher(value);
                    // Form encoding (as OkHttp writes it) escapes quote, CR and LF in names.
                    part.filename = f.find() ? f.group(1).replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n") : null;
                } else if (header.substring(0, colon).trim().equalsIgnoreCase("Content-Type")) {
                    part.contentType = value;
                }
            }
            part.data = Arrays.copyOfRange(body, headersEnd + 4, next);
            parts.put(part.name, part);
            at = next + 2;
        }
        return parts;
    }
}
