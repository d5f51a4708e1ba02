// Build step that the Android Gradle plugin would do, for a Maven build (run by exec-maven-plugin in generate-sources):
// unpacks the AARs that maven-dependency-plugin copied (classes into the class output folders, res/ staged for aapt),
// runs Debian's aapt on the app's res, assets and manifest with the AARs' res as overlays (R.java and the resources APK),
// writes each library's R class from its R.txt with the app's ids, and Robolectric's test_config.properties.
// Usage: java tools/AndroidBuild.java <project dir> <build dir> <aapt> <framework-res.apk>

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * project and build are set at the start of main and read only there; the helpers get every path
 * they need as arguments.
 */
public class AndroidBuild {
    static Path project, build;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        build = Paths.get(args[1]).toAbsolutePath();
        String aapt = args[2], framework = args[3];

        // AARs in aars/main are unpacked into classes; those in aars/all whose file name is not
        // among them are test-only and go to test-classes, so an AAR found in both folders is
        // unpacked once, as main.
        List<Path> mainAars = list(build.resolve("aars/main"));
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testAars = list(build.resolve("aars/all")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        Path classes = build.resolve("classes"), testClasses = build.resolve("test-classes");
        Path resStage = build.resolve("aar-res");
        Path marker = build.resolve("aars/unpacked.txt");
        // The stamp is the two sorted path lists joined, so unpacking is redone when that set
        // changes, when the marker is missing, or when classes/androidx is gone.
        String stamp = mainAars + "|" + testAars;
        boolean fresh = !Files.exists(marker) || !Files.readString(marker).equals(stamp)
                || !Files.isDirectory(classes.resolve("androidx"));
        // When nothing is unpacked, the loop still reads each AAR's staged manifest and R.txt from
        // the earlier run, so libs and overlays are rebuilt on every run.
        List<String[]> libs = new ArrayList<>(); // {package, R.txt path}
        List<Path> overlays = new ArrayList<>();
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resStage.resolve(name);
            if (fresh) unpack(aar, classes, res);
            Path manifest = resStage.resolve(name + ".manifest"), rtxt = resStage.resolve(name + ".R.txt");
            // An AAR gets its own R class only if it shipped a non-empty R.txt and a manifest
            // whose package attribute the regex finds.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libs.add(new String[]{m.group(1), rtxt.toString()});
            }
            if (Files.isDirectory(res)) overlays.add(res);
        }
        // Test AARs are given a null resOut, so only their classes are extracted and nothing is
        // staged for aapt.
        if (fresh) {
            for (Path aar : testAars) unpack(aar, testClasses, null);
            // The marker is written only after all unpacking has succeeded, so an exception leaves
            // the old stamp, or none, and forces a redo next run.
            Files.writeString(marker, stamp);
        }

        Path gen = build.resolve("generated-sources/r");
        // Clearing gen first drops R files of libraries that are no longer present.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = build.resolve("resources.ap_"), symbols = build.resolve("symbols");
        Files.createDirectories(symbols);
        // -J writes the app's R.java under gen, --output-text-symbols writes the R.txt read below,
        // and --auto-add-overlay lets overlays add resources that the app's res lacks.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString(),
                "-S", project.resolve("src/main/res").toString()));
        for (Path o : overlays) { cmd.add("-S"); cmd.add(o.toString()); }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Any non-zero exit stops the build; aapt's messages have already gone to the console
        // through inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> appIds = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // An R.txt line reads "type class name value", e.g. "int drawable icon <id>" or "int[]
            // styleable Foo { <id>, <id> }"; the limit of 4 keeps a whole array in f[3], and the
            // key "class name" maps to the app's full line.
            String[] f = line.split(" ", 4);
            if (f.length == 4) appIds.put(f[1] + " " + f[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (String[] lib : libs) {
            // A library declaring the app's own package is skipped, so writeR never writes an R
            // class for that package.
            if (lib[0].equals("com.tortavel.cheersharesign")) continue;
            // AARs that share one package merge their keys into one set, so each field is written
            // once.
            Set<String> keys = byPackage.computeIfAbsent(lib[0], k -> new TreeSet<>());
            for (String line : Files.readAllLines(Paths.get(lib[1]))) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
        }
        // The sorted maps and sets give a fixed order, so the same inputs produce the same
        // sources.
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue(), appIds);

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // These keys point Robolectric at the manifest, the resources APK built above and the R
        // package.
        Files.writeString(config, "android_merged_manifest=" + project.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.tortavel.cheersharesign\n");
    }

    /**
     * Keys missing from the app's R.txt are dropped, so a library's R holds only ids the app build
     * defined, with the app's values; each resource class becomes a nested class, in name order.
     */
    static void writeR(Path gen, String pkg, Set<String> keys, Map<String, String> appIds) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : keys) {
            String line = appIds.get(key);
            if (line == null) continue;
            String[] f = line.split(" ", 4);
            // For int[] the braces are stripped and put back with single spaces, so "{ a, b }" is
            // written as "{ a, b }" in Java syntax; fields are static but not final, so references
            // compile to field reads, not inlined constants.
            String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("[{}]", "").trim() + " }" : f[3];
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static void unpack(Path aar, Path classesOut, Path resOut) throws IOException {
        // resOut is cleared first so that files dropped from a newer AAR do not linger.
        if (resOut != null) deleteTree(resOut);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                            Path out = classesOut.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (resOut != null && n.startsWith("res/")) {
                    // "res/values/strings.xml" is written to resOut/values/strings.xml.
                    Path out = resOut.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only value XML is decoded as UTF-8 and rewritten; other resources are copied
                    // byte for byte.
                    if (n.startsWith("res/values") && n.endsWith(".xml")) data = fixValues(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    Files.write(out, data);
                } else if (resOut != null && (n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    // For resOut aar-res/foo, R.txt becomes aar-res/foo.R.txt and the manifest
                    // aar-res/foo.manifest, the names main looks up.
                    Path out = resOut.resolveSibling(resOut.getFileName() + (n.equals("R.txt") ? ".R.txt" : ".manifest"));
                    Files.createDirectories(out.getParent());
                    Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // aapt 1 knows no <id name=.../> element, nor format= on a framework attribute that a library re-declares.
    static String fixValues(String xml) {
        // <id name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // This drops format when it comes before an android: name and the next line drops it when
        // it comes after, e.g. <attr name="android:textSize" format="dimension"/> becomes <attr
        // name="android:textSize"/>.
        xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
        return xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder yields an empty list, so with no AARs aapt still runs on the app alone.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting makes the order, and so the stamp, independent of how the folder is listed.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
