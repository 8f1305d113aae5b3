// Stand-in for MuPDF's fitz Document (MuPDF is not served by Maven Central and is native): reads
// from the PDF file how many pages it has and each page's size (its MediaBox, in points), also
// where the page objects sit in compressed object streams, and whether it is encrypted. It does
// not read page content.
package com.artifex.mupdf.fitz;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class Document {
    private static final Pattern OBJ = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages\\b");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern STREAM = Pattern.compile("stream\\r?\\n");
    /** US Letter, the default page when a PDF names no MediaBox. */
    private static final float[] DEFAULT_BOX = {0, 0, 612, 792};

    private final List<float[]> pageSizes = new ArrayList<>();
    private final boolean encrypted;
    private boolean authenticated;

    private Document(String text) {
        encrypted = text.contains("/Encrypt");
        List<String> bodies = new ArrayList<>();
        collect(text, bodies);
        float[] inherited = null;
        for (String b : bodies) {
            if (PAGES.matcher(b).find()) {
                Matcher m = BOX.matcher(b);
                if (m.find() && inherited == null) inherited = box(m);
            }
        }
        for (String b : bodies) {
            if (PAGE.matcher(b).find()) {
                Matcher m = BOX.matcher(b);
                float[] r = m.find() ? box(m) : (inherited != null ? inherited : DEFAULT_BOX);
                // Sizes come from the MediaBox alone, and /CropBox and /Rotate are not read.
                // MuPDF's page bounds use the CropBox and turn with the page rotation.
                pageSizes.add(new float[]{Math.abs(r[2] - r[0]), Math.abs(r[3] - r[1])});
            }
        }
    }

    public static Document openDocument(String path) {
        try {
            byte[] data = Files.readAllBytes(Paths.get(path));
            String text = new String(data, StandardCharsets.ISO_8859_1);
            // Only files that start with %PDF open here, whereas MuPDF also recognises other
            // formats, such as XPS, EPUB, CBZ and images.
            if (!text.startsWith("%PDF")) {
                throw new RuntimeException("cannot recognize document format: " + path);
            }
            return new Document(text);
        } catch (IOException e) {
            throw new RuntimeException("cannot open " + path + ": " + e.getMessage(), e);
        }
    }

    private static float[] box(Matcher m) {
        return new float[]{Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)),
                Float.parseFloat(m.group(3)), Float.parseFloat(m.group(4))};
    }

    /** Object bodies, plus the bodies inside Flate-compressed object streams. */
    private static void collect(String text, List<String> bodies) {
        Matcher o = OBJ.matcher(text);
        while (o.find()) {
            String body = o.group(2);
            bodies.add(body);
            if (body.contains("/ObjStm") && body.contains("/FlateDecode")) {
                Matcher s = STREAM.matcher(body);
                int end = body.lastIndexOf("endstream");
                if (s.find() && end > s.end()) {
                    String inner = inflate(body.substring(s.end(), end).getBytes(StandardCharsets.ISO_8859_1));
                    if (inner != null) {
                        // objects in a stream are not wrapped in obj/endobj: split at dictionaries
                        for (String part : inner.split("(?=<<\\s*/Type)")) {
                            bodies.add(part);
                        }
                    }
                }
            }
        }
    }

    private static String inflate(byte[] in) {
        Inflater inf = new Inflater();
        inf.setInput(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inf.finished()) {
                int n = inf.inflate(buf);
                if (n == 0 && (inf.needsInput() || inf.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            return null;
        } finally {
            inf.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    public int countPages() {
        return pageSizes.size();
    }

    /** Width and height of a page in points. */
    public float[] getPageSize(int page) {
        return pageSizes.get(page).clone();
    }

    public boolean needsPassword() {
        // An encrypted file counts as locked here until authenticatePassword is called, even when
        // its user password is empty. MuPDF's needsPassword tries the empty password itself and
        // then reports false.
        return encrypted && !authenticated;
    }

    /** Without a decryptor the stand-in accepts only the empty user password. */
    public boolean authenticatePassword(String password) {
        if (!encrypted || password == null || password.isEmpty()) {
            authenticated = true;
        }
        return authenticated;
    }
}
