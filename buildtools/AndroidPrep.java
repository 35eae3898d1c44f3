import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Android build step for plain Maven (no Android SDK, no Gradle). exec-maven-plugin runs it in
 * generate-sources as a single-file Java program:  java buildtools/AndroidPrep.java key=value ...
 *
 * <ol>
 * <li>Every AAR that Maven resolved (lists written by dependency:build-classpath):
 *     main AARs: classes.jar + libs/*.jar are unpacked into classesDir (so javac, kotlinc and
 *     surefire see them), res/ into workDir/res/NAME (fed to aapt, rewritten where aapt v1 rejects
 *     aapt2-only syntax), AndroidManifest.xml gives the library's R package, R.txt its symbols;
 *     test AARs: classes.jar + libs/*.jar into testClassesDir.</li>
 * <li>framework-stub.apk: Debian's framework-res.apk is API 29; public framework resources added
 *     later (android:lStar, @android:color/system_accent1_100, ...) that AndroidX uses are declared
 *     in a small package-0x01 stub with their real ids taken from android.R in android-all.</li>
 * <li>aapt package: binary resources (resources.ap_) for Robolectric, and R.txt.</li>
 * <li>R.java: full R for the app package and each extra package; for each library package an R
 *     with the symbols of its own R.txt (ids from the app's R.txt), as the Android Gradle plugin does.</li>
 * <li>com/android/tools/test_config.properties in testClassesDir (Robolectric binary resources).</li>
 * </ol>
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            if (i < 0) throw new IllegalArgumentException("expected key=value: " + a);
            String v = a.substring(i + 1);
            if (v.startsWith("${") && v.endsWith("}")) v = "";   // an undefined Maven property
            o.put(a.substring(0, i), v);
        }
        long t0 = System.nanoTime();
        String aapt = o.getOrDefault("aapt", "aapt");
        Path workDir = Paths.get(req(o, "workDir")).toAbsolutePath();
        Path classesDir = Paths.get(req(o, "classesDir"));
        Path testClassesDir = Paths.get(req(o, "testClassesDir"));
        Path manifest = Paths.get(req(o, "manifest")).toAbsolutePath();
        Path framework = Paths.get(req(o, "framework"));
        Path rDir = Paths.get(req(o, "rDir"));
        Path apFile = Paths.get(req(o, "apFile")).toAbsolutePath();
        if (!Files.isRegularFile(framework)) {
            fail("missing " + framework + ": run  apt-get install -y aapt android-framework-res");
        }
        String srcCopy = o.getOrDefault("srcCopy", "");
        if (!srcCopy.isEmpty()) copySources(req(o, "srcDirs"), Paths.get(srcCopy), Paths.get(o.getOrDefault("exclude", "")));
        List<Path> mainAars = readList(Paths.get(req(o, "mainAars")));
        List<Path> testAars = readList(Paths.get(req(o, "testAars")));

        // 1. AARs
        Path resRoot = workDir.resolve("res");
        deleteTree(resRoot);
        Files.createDirectories(classesDir);
        Files.createDirectories(testClassesDir);
        List<Path> libResDirs = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new LinkedHashMap<>();   // package -> "type name" keys
        Set<String> usedNames = new HashSet<>();
        for (Path aar : mainAars) {
            Path res = resRoot.resolve(uniqueName(aar, usedNames));
            AarInfo info = extract(aar, classesDir, res);
            if (info.hasRes) libResDirs.add(res);
            if (info.pkg != null && !info.symbols.isEmpty()) {
                libSymbols.computeIfAbsent(info.pkg, k -> new LinkedHashSet<>()).addAll(info.symbols);
            }
        }
        for (Path aar : testAars) extract(aar, testClassesDir, null);

        // the app's own res folders are copied too, so that the same rewrites apply to them
        List<Path> appResDirs = new ArrayList<>();
        int k = 0;
        for (String r : req(o, "res").split(",")) {
            Path src = Paths.get(r.trim());
            if (r.isBlank() || !Files.isDirectory(src)) continue;
            Path dst = resRoot.resolve("_app" + (k++));
            copyTree(src, dst);
            appResDirs.add(dst);
            PATH_ALIASES.put(dst.toString() + "/", src.toAbsolutePath() + "/");
        }
        List<Path> allRes = new ArrayList<>(appResDirs);
        allRes.addAll(libResDirs);
        sanitize(allRes);

        // 2. stub for framework resources newer than framework-res.apk
        List<Path> includes = new ArrayList<>();
        includes.add(framework);
        String androidAll = o.getOrDefault("androidAll", "");
        if (!androidAll.isEmpty()) {
            Path stub = frameworkStub(aapt, framework, Paths.get(androidAll), workDir.resolve("framework-stub"));
            if (stub != null) includes.add(stub);
        }

        // 3. aapt
        String appPackage = readPackage(Files.readString(manifest));
        if (appPackage == null) fail("no package=\"...\" in " + manifest);
        Path symDir = workDir.resolve("symbols");
        deleteTree(symDir);
        Files.createDirectories(symDir);
        Files.createDirectories(apFile.getParent());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString()));
        for (Path inc : includes) {
            cmd.add("-I");
            cmd.add(inc.toString());
        }
        for (Path r : allRes) {   // the app's own res folders first: they win
            cmd.add("-S");
            cmd.add(r.toString());
        }
        String assets = o.getOrDefault("assets", "");
        if (!assets.isBlank() && Files.isDirectory(Paths.get(assets))) {
            cmd.add("-A");
            cmd.add(assets);
        }
        // aapt writes R.txt only together with R.java (-m -J); that R.java is not used
        cmd.addAll(List.of("-m", "-J", symDir.toString(), "--output-text-symbols", symDir.toString(),
                "-F", apFile.toString()));
        String extraArgs = o.getOrDefault("aaptArgs", "").trim();
        if (!extraArgs.isEmpty()) cmd.addAll(List.of(extraArgs.split("\\s+")));
        run(cmd, Boolean.parseBoolean(o.getOrDefault("verbose", "false")));

        // 4. R classes
        Symbols all = Symbols.parse(symDir.resolve("R.txt"));
        deleteTree(rDir);
        Set<String> fullPackages = new LinkedHashSet<>();
        fullPackages.add(appPackage);
        for (String p : o.getOrDefault("extraPackages", "").split("[:,\\s]+")) {
            if (!p.isEmpty()) fullPackages.add(p);
        }
        for (String p : fullPackages) all.writeR(rDir, p, null);
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            if (fullPackages.contains(e.getKey())) continue;
            missing += all.writeR(rDir, e.getKey(), e.getValue());
        }

        // 5. Robolectric: binary resources from the .ap_
        Path cfg = testClassesDir.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apFile + "\n"
                + "android_custom_package=" + appPackage + "\n", StandardCharsets.UTF_8);
        System.out.printf("AndroidPrep: %d main AARs (%d with res), %d test AARs; R for %s + %d library packages%s; %.1f s%n",
                mainAars.size(), libResDirs.size(), testAars.size(), fullPackages, libSymbols.size(),
                missing > 0 ? " (" + missing + " library symbols not in the merged table)" : "",
                (System.nanoTime() - t0) / 1e9);
    }

    // ------------------------------------------------------------------ AARs

    static final class AarInfo {
        String pkg;
        boolean hasRes;
        final List<String> symbols = new ArrayList<>();
    }

    static AarInfo extract(Path aar, Path classesOut, Path resOut) throws IOException {
        AarInfo info = new AarInfo();
        try (ZipFile zf = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zf.getInputStream(e))) {
                        unjar(jar, classesOut);
                    }
                } else if (resOut != null && n.startsWith("res/")) {
                    Path dst = safeResolve(resOut, n.substring(4));
                    Files.createDirectories(dst.getParent());
                    try (InputStream in = zf.getInputStream(e)) {
                        Files.copy(in, dst, StandardCopyOption.REPLACE_EXISTING);
                    }
                    info.hasRes = true;
                } else if (n.equals("AndroidManifest.xml")) {
                    try (InputStream in = zf.getInputStream(e)) {
                        info.pkg = readPackage(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                } else if (n.equals("R.txt") && resOut != null) {
                    try (InputStream in = zf.getInputStream(e)) {
                        for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            String[] f = line.trim().split("\\s+");
                            if (f.length >= 3) info.symbols.add(f[1] + " " + f[2]);
                        }
                    }
                }
            }
        }
        return info;
    }

    static void unjar(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
            String n = je.getName();
            if (je.isDirectory() || skipJarEntry(n)) continue;
            Path dst = safeResolve(out, n);
            Files.createDirectories(dst.getParent());
            Files.copy(jar, dst, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static boolean skipJarEntry(String n) {
        String u = n.toUpperCase();
        return n.equals("module-info.class") || n.endsWith("/module-info.class")
                || u.equals("META-INF/MANIFEST.MF") || u.startsWith("META-INF/VERSIONS/")
                || (u.startsWith("META-INF/") && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA")));
    }

    static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_REF = Pattern.compile("=\"@id/");

    /** aapt2-only syntax in res XML -> what aapt (v1) accepts. */
    static void sanitize(List<Path> resDirs) throws IOException {
        List<Path> xmls = new ArrayList<>();
        for (Path d : resDirs) {
            try (Stream<Path> s = Files.walk(d)) {
                s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).forEach(xmls::add);
            }
        }
        // <macro name="x">value</macro> (aapt2): collect, then substitute @macro/x everywhere
        Map<String, String> macros = new LinkedHashMap<>();
        for (Path x : xmls) {
            if (!isValues(x)) continue;
            String t = Files.readString(x, StandardCharsets.UTF_8);
            if (!t.contains("<macro")) continue;
            Matcher m = MACRO_DEF.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path x : xmls) {
            String t = Files.readString(x, StandardCharsets.UTF_8);
            String u = t;
            for (int depth = 0; depth < 10 && u.contains("@macro/"); depth++) {
                Matcher m = MACRO_REF.matcher(u);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
                }
                m.appendTail(sb);
                u = sb.toString();
            }
            if (isValues(x)) {
                u = forAapt1(u);
            } else {
                // data-binding layouts (<layout><data/>ROOT</layout>, @{...}): plain layout, as AGP strips them
                if (x.getParent().getFileName().toString().startsWith("layout")) u = stripDataBinding(u);
                // a reference to an id that only a later @+id creates: aapt2 accepts it, aapt1 not
                u = ID_REF.matcher(u).replaceAll("=\"@+id/");
            }
            if (!u.equals(t)) Files.writeString(x, u, StandardCharsets.UTF_8);
        }
    }

    static final Pattern LAYOUT_START = Pattern.compile("<layout\\b([^>]*)>");
    static final Pattern DATA_BLOCK = Pattern.compile("<data\\b[^>]*?(/>|>.*?</data>)", Pattern.DOTALL);
    static final Pattern BINDING_ATTR = Pattern.compile("\\s+[\\w:.-]+\\s*=\\s*\"@=?\\{[^\"]*\\}\"");
    static final Pattern XMLNS = Pattern.compile("\\sxmlns:[\\w-]+\\s*=\\s*\"[^\"]*\"");
    static final Pattern FIRST_ELEMENT = Pattern.compile("<([A-Za-z_][\\w.:-]*)");

    static String stripDataBinding(String xml) {
        String body = xml.replaceAll("(?s)<!--.*?-->", "");
        Matcher m = LAYOUT_START.matcher(body);
        if (!m.find() || !body.substring(0, m.start()).replaceAll("(?s)<\\?.*?\\?>", "").isBlank()) {
            return xml.contains("@{") || xml.contains("@={") ? BINDING_ATTR.matcher(xml).replaceAll("") : xml;
        }
        String layoutAttrs = m.group(1);
        String inner = body.substring(m.end());
        int end = inner.lastIndexOf("</layout>");
        if (end >= 0) inner = inner.substring(0, end);
        inner = DATA_BLOCK.matcher(inner).replaceAll("");
        inner = BINDING_ATTR.matcher(inner).replaceAll("");
        Matcher root = FIRST_ELEMENT.matcher(inner);
        if (root.find()) {   // move the namespace declarations of <layout> onto the real root
            StringBuilder ns = new StringBuilder();
            Matcher x = XMLNS.matcher(layoutAttrs);
            while (x.find()) {
                String decl = x.group();
                String prefix = decl.substring(0, decl.indexOf('=')).trim();
                int close = inner.indexOf('>', root.end());
                if (close < 0 || !inner.substring(root.end(), close).contains(prefix)) ns.append(decl);
            }
            inner = inner.substring(0, root.end()) + ns + inner.substring(root.end());
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + inner.trim() + "\n";
    }

    /**
     * Temporary exclusion list: copies every source root (comma separated) into one folder that the
     * compilers read, leaving out the files named in the list (paths relative to their source root,
     * one a line, # comments). A listed file that no longer exists is reported.
     */
    static void copySources(String srcDirs, Path dst, Path excludeFile) throws IOException {
        Set<String> excluded = new LinkedHashSet<>();
        if (Files.isRegularFile(excludeFile)) {
            for (String line : Files.readAllLines(excludeFile)) {
                String l = line.trim();
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        deleteTree(dst);
        Set<String> seen = new HashSet<>();
        int copied = 0;
        for (String d : srcDirs.split(",")) {
            Path src = Paths.get(d.trim());
            if (d.isBlank() || !Files.isDirectory(src)) continue;
            try (Stream<Path> s = Files.walk(src)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String rel = src.relativize(p).toString().replace('\\', '/');
                    seen.add(rel);
                    if (excluded.contains(rel)) continue;
                    Path t = dst.resolve(rel);
                    Files.createDirectories(t.getParent());
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                    copied++;
                }
            }
        }
        for (String e : excluded) if (!seen.contains(e)) System.out.println("AndroidPrep: excluded file not found: " + e);
        System.out.println("AndroidPrep: " + copied + " source files to compile, " + excluded.size() + " excluded");
    }

    static boolean isValues(Path xml) {
        Path parent = xml.getParent();
        return parent != null && parent.getFileName().toString().startsWith("values");
    }

    static void copyTree(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern MACRO = Pattern.compile("<macro\\b[^>]*?(/>|>.*?</macro>)", Pattern.DOTALL);

    /** Rewrites what aapt2 accepts in library values XML but aapt (v1) rejects. */
    static String forAapt1(String xml) {
        // <id name="x"/> (aapt2 only) -> <item type="id" name="x"/>
        xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // <dimen name="x">30%</dimen> (aapt2) -> <item name="x" type="dimen">30%</item>
        xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        // <macro> (aapt2 only): not a runtime resource
        xml = MACRO.matcher(xml).replaceAll("");
        // <attr name="android:foo" format="..."/> in a declare-styleable: aapt1 says "already defined"
        Matcher m = ATTR_TAG.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ------------------------------------------------------------------ framework stub

    /** Type name -> how a placeholder value is declared; ids come from android.R in android-all. */
    static final Map<String, String> STUB_TYPES = new LinkedHashMap<>();
    static {
        STUB_TYPES.put("attr", "<attr name=\"%s\"/>");
        STUB_TYPES.put("id", "<item type=\"id\" name=\"%s\"/>");
        STUB_TYPES.put("style", "<style name=\"%s\"/>");
        STUB_TYPES.put("string", "<string name=\"%s\">x</string>");
        STUB_TYPES.put("dimen", "<dimen name=\"%s\">0dp</dimen>");
        STUB_TYPES.put("color", "<color name=\"%s\">#00000000</color>");
        STUB_TYPES.put("drawable", "<drawable name=\"%s\">#00000000</drawable>");
        STUB_TYPES.put("integer", "<integer name=\"%s\">0</integer>");
        STUB_TYPES.put("bool", "<bool name=\"%s\">false</bool>");
    }

    static Path frameworkStub(String aapt, Path framework, Path androidAll, Path dir) throws Exception {
        // names the old framework has
        String dump = runCapture(List.of(aapt, "dump", "resources", framework.toString()));
        Set<String> have = new HashSet<>();
        Matcher m = Pattern.compile("resource 0x[0-9a-f]{8} android:([a-z]+/[^:\\s]+):").matcher(dump);
        while (m.find()) have.add(m.group(1));
        // public names and ids of the newer framework
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        int n = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (Map.Entry<String, String> t : STUB_TYPES.entrySet()) {
                Class<?> c;
                try {
                    c = Class.forName("android.R$" + t.getKey(), true, cl);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                // the type byte most ids of this type share; others are staging ids (0x01b7....): skip them
                Map<Integer, Integer> typeBytes = new TreeMap<>();
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                        typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                    }
                }
                int typeByte = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    if (((f.getInt(null) >> 16) & 0xff) != typeByte) continue;
                    String name = t.getKey().equals("style") ? f.getName().replace('_', '.') : f.getName();
                    if (have.contains(t.getKey() + "/" + name) || have.contains(t.getKey() + "/" + f.getName())) continue;
                    values.append("  ").append(String.format(t.getValue(), name)).append('\n');
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), name, f.getInt(null)));
                    n++;
                }
            }
        }
        if (n == 0) return null;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/stub.xml"), values.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Path apk = dir.resolve("framework-stub.apk");
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
        return apk;
    }

    // ------------------------------------------------------------------ R classes

    static final class Symbols {
        /** type -> name -> value text ("0x7f010000" or "{ 0x.., 0x.. }" or an index) */
        final Map<String, Map<String, String[]>> byType = new TreeMap<>();

        static Symbols parse(Path rTxt) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.trim().split("\\s+", 4);
                if (f.length < 4) continue;
                s.byType.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], new String[] {f[0], f[3]});
            }
            return s;
        }

        /** Writes PACKAGE/R.java with every symbol, or only with the "type name" keys in only. */
        int writeR(Path rDir, String pkg, Set<String> only) throws IOException {
            int missing = 0;
            if (only != null) {
                for (String k : only) {
                    String[] tn = k.split(" ");
                    Map<String, String[]> names = byType.get(tn[0]);
                    if (names == null || !names.containsKey(tn[1])) missing++;
                }
            }
            Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                w.write("/* Generated by buildtools/AndroidPrep.java from aapt's R.txt. Do not edit. */\n");
                w.write("package " + pkg + ";\n\npublic final class R {\n    private R() {}\n");
                for (Map.Entry<String, Map<String, String[]>> t : byType.entrySet()) {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String[]> e : t.getValue().entrySet()) {
                        if (only != null && !only.contains(t.getKey() + " " + e.getKey())) continue;
                        String[] v = e.getValue();
                        if (v[0].equals("int[]")) {
                            body.append("        public static final int[] ").append(e.getKey()).append(" = ")
                                    .append(v[1]).append(";\n");
                        } else {
                            body.append("        public static final int ").append(e.getKey()).append(" = ")
                                    .append(v[1]).append(";\n");
                        }
                    }
                    if (body.length() == 0) continue;
                    w.write("    public static final class " + t.getKey() + " {\n        private " + t.getKey() + "() {}\n");
                    w.write(body.toString());
                    w.write("    }\n");
                }
                w.write("}\n");
            }
            return missing;
        }
    }

    // ------------------------------------------------------------------ helpers

    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    static String readPackage(String manifestXml) {
        Matcher m = PACKAGE.matcher(manifestXml);
        return m.find() ? m.group(1) : null;
    }

    /** aapt's complaints about the second package-0x01 include (the stub); the ids it writes are right. */
    static final Pattern NOISE = Pattern.compile("^(ResourceType W .*(entry index\\(\\d+\\) is beyond type entryCount"
            + "|entry count inconsistent|Entry identifier 0x[0-9a-f]+ is larger than entry count).*"
            + "|warning: Package not found for resource #01[0-9a-f]{6})$");
    /** copies of the app's res folders -> the originals, so that aapt's messages name the real files */
    static final Map<String, String> PATH_ALIASES = new LinkedHashMap<>();

    /** Runs a command; prints its output without the warnings that two package-0x01 includes cause. */
    static Process start(List<String> cmd) {
        try {
            return new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            fail("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): run  apt-get install -y aapt android-framework-res");
            return null;
        }
    }

    static void run(List<String> cmd, boolean echo) throws Exception {
        if (echo) System.out.println(String.join(" ", cmd));
        Process p = start(cmd);
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        for (String line : out.split("\n")) {
            if (line.isBlank() || NOISE.matcher(line).matches()) continue;
            for (Map.Entry<String, String> a : PATH_ALIASES.entrySet()) line = line.replace(a.getKey(), a.getValue());
            System.out.println(line);
        }
        if (rc != 0) fail(cmd.get(0) + " failed (exit " + rc + "): " + String.join(" ", cmd));
    }

    static String runCapture(List<String> cmd) throws Exception {
        Process p = start(cmd);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        p.getInputStream().transferTo(b);
        if (p.waitFor() != 0) fail(String.join(" ", cmd) + " failed:\n" + b);
        return b.toString(StandardCharsets.UTF_8);
    }

    static void fail(String msg) {
        System.err.println("AndroidPrep: " + msg);
        System.exit(1);
    }

    static Path safeResolve(Path root, String name) throws IOException {
        Path p = root.resolve(name).normalize();
        if (!p.startsWith(root.normalize())) throw new IOException("bad zip entry " + name);
        return p;
    }

    /** .../androidx/core/core/1.12.0/core-1.12.0.aar -> core-1.12.0 (made unique) */
    static String uniqueName(Path aar, Set<String> used) {
        String base = aar.getFileName().toString().replaceFirst("\\.aar$", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String name = base;
        for (int i = 2; !used.add(name); i++) name = base + "-" + i;
        return name;
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        for (String s : Files.readString(f).split("[\\n\\r" + java.io.File.pathSeparator + "]+")) {
            if (!s.isBlank()) r.add(Paths.get(s.trim()));
        }
        return r;
    }

    static String req(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
        return v;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x);
        }
    }
}
