/*
 * Prepares an Android build from JDK tools alone, with main running the steps in a fixed order.
 * First it links the chosen sources and unpacks the AARs. Then aapt writes the resource apk and
 * the app's R.java. The R writer reads that R.java, so it must come after aapt. The router writer
 * scans the same source list. Last comes the test config that points at the apk and manifest.
 * Every method resolves its paths from the static base and target, which main sets first. Stamps,
 * marker files and content comparisons let a rerun skip work whose inputs did not change.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (JDK only): links the sources named in sources.list into
 * target/selected/java, unpacks the AARs (classes and libs into target/classes, res and assets for aapt),
 * runs aapt for R and the resource apk, writes R for every package that uses it, the router's
 * registration of @RouterService / @RouterUri classes (what WMRouter's annotation processor would
 * generate), and Robolectric's test_config.properties.
 * Usage: java build/Setup.java <basedir> <framework-res.apk>
 */
public class Setup {
    /**
     * The absolute project directory and its target directory; main assigns both before calling
     * any other method.
     */
    static Path base, target;
    /**
     * The package of aapt's own R; every generated R in another package extends its nested
     * classes, and the test config names it as the custom package.
     */
    static final String APP_PACKAGE = "com.zebra.hear";

    /**
     * Expects two arguments; with fewer, indexing args throws ArrayIndexOutOfBoundsException
     * before anything is written.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path framework = Paths.get(args[1]);
        // The returned list holds the real files under src/main/java, not the links, so the
        // scanners below read the sources directly.
        List<Path> selected = selectSources();
        List<String[]> aars = unpackAars();
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        Files.createDirectories(target.resolve("empty-sourcepath"));
        // Java and Kotlin files under stubs/java are added to the scan only, so their R uses and
        // router annotations count although they are not linked into target/selected/java.
        List<Path> scanned = new ArrayList<>(selected);
        for (String root : new String[]{"stubs/java"}) {
            Path r = base.resolve(root);
            if (Files.isDirectory(r)) try (Stream<Path> s = Files.walk(r)) {
                s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).forEach(scanned::add);
            }
        }
        // Must run before writeRClasses, which takes the nested class names from the R.java
        // written here and returns at once if that file is absent.
        runAapt(framework, aars, gen);
        writeRClasses(scanned, aars, gen);
        writeRouterInit(scanned, gen);
        // Rewritten on every run; each value is an absolute path or the app package.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n");
    }

    // ---- sources.list: globs relative to src/main/java; "!glob" excludes; "#" comments ----
    static List<Path> selectSources() throws IOException {
        Path src = base.resolve("src/main/java");
        List<PathMatcher> inc = new ArrayList<>(), exc = new ArrayList<>();
        for (String line : Files.readAllLines(base.resolve("sources.list"))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            boolean not = line.startsWith("!");
            String g = not ? line.substring(1).trim() : line;
            PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + g);
            (not ? exc : inc).add(m);
        }
        Path out = target.resolve("selected/java");
        // A TreeSet removes duplicates and sorts, so the result is in path order whatever order
        // the walk yields.
        Set<Path> want = new TreeSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(p);
                // A file is wanted when at least one include matches and no exclude does; a list
                // with no include lines selects nothing.
                if (inc.stream().anyMatch(m -> m.matches(rel)) && exc.stream().noneMatch(m -> m.matches(rel))) want.add(rel);
            }
        }
        // Removes every file or link under the output that is no longer wanted. Links are not
        // followed, so the sources they point to are untouched. Directories left empty stay.
        if (Files.isDirectory(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : (Iterable<Path>) s.filter(f -> !Files.isDirectory(f, LinkOption.NOFOLLOW_LINKS))::iterator) {
                if (!want.contains(out.relativize(p))) Files.delete(p);
            }
        }
        List<Path> result = new ArrayList<>();
        for (Path rel : want) {
            Path link = out.resolve(rel);
            // A link whose target differs from the current source path is deleted and recreated
            // below; a regular file already at that path is kept as it is.
            if (Files.isSymbolicLink(link) && !Files.readSymbolicLink(link).equals(src.resolve(rel))) Files.delete(link);
            if (!Files.exists(link, LinkOption.NOFOLLOW_LINKS)) {
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, src.resolve(rel));
            }
            result.add(src.resolve(rel));
        }
        return result;
    }

    // ---- AARs: classes.jar and libs/*.jar into target/classes; res/assets kept for aapt ----
    static List<String[]> unpackAars() throws IOException {
        List<String[]> result = new ArrayList<>(); // {name, package, resDir, assetsDir}
        // aars.txt lists AAR paths joined by the platform path separator; a missing or blank file
        // gives an empty list and leaves target/classes uncreated.
        Path list = target.resolve("aars.txt");
        if (!Files.exists(list)) return result;
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return result;
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        for (String aar : text.split(File.pathSeparator)) {
            // For /repo/foo-1.2.aar the name is foo-1.2, which names both target/aar/foo-1.2 and
            // the marker target/classes/.aar-foo-1.2.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar/" + name);
            Path done = dir.resolve(".done");
            // Unpacks again unless both markers exist, so deleting either target/classes or the
            // AAR's directory forces a fresh unpack.
            if (!Files.exists(done) || !Files.exists(classes.resolve(".aar-" + name))) {
                // Clears the old res and assets copy; classes already in target/classes are only
                // overwritten, never removed.
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(aar)) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        if (e.isDirectory()) continue;
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unzipJar(in, classes); }
                        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")) {
                            Path f = dir.resolve(n);
                            Files.createDirectories(f.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) rewriteRes(res);
                // The markers are written only after the unpack and rewrite finish, so an
                // exception part way leaves them missing and the next run starts over.
                Files.writeString(done, "");
                Files.writeString(classes.resolve(".aar-" + name), "");
            }
            // The package comes from the manifest's package attribute; it stays empty when there
            // is none, and writeRClasses then makes no R for that AAR.
            String pkg = "";
            Path man = dir.resolve("AndroidManifest.xml");
            if (Files.exists(man)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) pkg = m.group(1);
            }
            // the old support library serves classes only (for SmartRefreshLayout's kernel); its res would clash with androidx's
            if (aar.contains(File.separator + "com" + File.separator + "android" + File.separator + "support" + File.separator)) continue;
            // Only these entries reach runAapt (res passed with -S, assets copied) and
            // writeRClasses (package).
            result.add(new String[]{name, pkg, dir.resolve("res").toString(), dir.resolve("assets").toString()});
        }
        return result;
    }

    /**
     * Copies .class files, META-INF/services entries and .kotlin_module files from a jar stream
     * into dest, keeping their relative paths.
     */
    static void unzipJar(InputStream in, Path dest) throws IOException {
        // Not closed here; the caller's try-with-resources owns and closes the underlying stream.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class") && !e.getName().startsWith("META-INF/services")
                    && !e.getName().endsWith(".kotlin_module")) continue; // Kotlin top-level functions (viewModelScope...) need their module file
            Path f = dest.resolve(e.getName()).normalize();
            // Skips entries whose normalized path leaves dest, such as ../x.class.
            if (!f.startsWith(dest)) continue;
            Files.createDirectories(f.getParent());
            // Copies only the current entry's bytes, because the zip stream ends each read at the
            // entry boundary.
            Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt v1 rejects some newer resource syntax found in AARs: rewrite it in the unpacked copy. */
    static void rewriteRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                // o keeps the original text so the file is rewritten only when some replacement
                // changed it.
                String t = Files.readString(p), o = t;
                Map<String, String> macros = new HashMap<>();
                // Macros are collected per file. For example, <macro name="m">@string/x</macro>
                // turns every "@macro/m" in the same file into "@string/x". References from other
                // files are not replaced.
                Matcher mm = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL).matcher(t);
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                t = t.replaceAll("(?s)<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
                for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey(), e.getValue());
                // Turns <id name="a"/> into <item type="id" name="a"/>.
                t = t.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
                // Drops format from declarations of android: attributes, with format either after
                // or before the name.
                t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                t = t.replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2");
                // For example, <dimen name="w">50%</dimen> becomes <item type="dimen" name="w"
                // format="fraction">50%</item>.
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                // In layout directories every quoted "@id/ becomes "@+id/, so an id only
                // referenced in a layout is also declared there.
                if (p.getParent().getFileName().toString().startsWith("layout")) t = t.replace("\"@id/", "\"@+id/");
                if (!t.equals(o)) Files.writeString(p, t);
            }
        }
    }

    // ---- aapt ----
    static void runAapt(Path framework, List<String[]> aars, Path gen) throws Exception {
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = target.resolve("assets");
        List<Path> inputs = new ArrayList<>();
        inputs.add(manifest);
        for (Path d : new Path[]{appRes, base.resolve("src/main/assets")}) collect(d, inputs);
        // The signature covers each input's path, modified time and size plus each AAR's name, in
        // collect's sorted order. Its hash is compared with the stamp to decide whether aapt runs.
        StringBuilder sig = new StringBuilder();
        for (Path p : inputs) sig.append(p).append(Files.getLastModifiedTime(p)).append(Files.size(p)).append('\n');
        for (String[] a : aars) sig.append(a[0]).append('\n');
        String hash = sha(sig.toString());
        Path stamp = target.resolve("aapt.stamp");
        Path rMain = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        // Skips aapt only when the stamp matches and the app's R.java still exists.
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash) && Files.exists(rMain)) return;
        // Rebuilds the merged assets from scratch: app assets first, then each AAR's assets in
        // list order, a later file replacing one of the same path.
        deleteTree(assets);
        Files.createDirectories(assets);
        copyTree(base.resolve("src/main/assets"), assets);
        for (String[] a : aars) copyTree(Paths.get(a[3]), assets);
        // -m writes R.java into package directories under gen, -f allows overwriting,
        // --auto-add-overlay lets later -S directories add new resources, and -F writes the
        // resource apk named in the test config.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
                "-A", assets.toString(), "-J", gen.toString(), "-F", target.resolve("app.ap_").toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (String[] a : aars) if (Files.isDirectory(Paths.get(a[2]))) { cmd.add("-S"); cmd.add(a[2]); }
        // inheritIO sends aapt's output to the build log. A non-zero exit throws before the stamp
        // is written, so the next run tries again.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // nested classes are made non-final so that other packages' R classes can extend them
        String r = Files.readString(rMain).replace("public static final class ", "public static class ");
        Files.writeString(rMain, r);
        Files.writeString(stamp, hash);
    }

    /** R for each package that uses it (imports X.R, or uses R. unqualified) and for each AAR: extends the app's R. */
    static void writeRClasses(List<Path> sources, List<String[]> aars, Path gen) throws IOException {
        // Without the app's R.java there is nothing to extend, and no R is generated or removed.
        Path rMain = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        if (!Files.exists(rMain)) return;
        List<String> nested = new ArrayList<>();
        // Matches only the non-final form that runAapt leaves behind.
        Matcher nm = Pattern.compile("public static class (\\w+)").matcher(Files.readString(rMain));
        while (nm.find()) nested.add(nm.group(1));
        Set<String> handWritten = new HashSet<>(), wanted = new TreeSet<>();
        Pattern pkgP = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        // Matches "import a.b.R" and the Kotlin form "import a.b.R.string as S", with or without a
        // semicolon; group 1 is the package.
        Pattern impP = Pattern.compile("^import\\s+([\\w.]+)\\.R(?:\\.\\w+\\s+as\\s+\\w+)?\\s*;?\\s*$", Pattern.MULTILINE);
        Pattern useP = Pattern.compile("(?<![\\w.])R\\.(id|layout|string|color|drawable|mipmap|dimen|style|styleable|attr|anim|animator|raw|array|integer|bool|font|xml|menu|plurals|interpolator|transition)\\.");
        // Fully qualified uses (com.x.R.id.y) name their package too.
        Pattern qualP = Pattern.compile("(?<![\\w.])((?:[a-z]\\w*\\.)+)R\\.(?:id|layout|string|color|drawable|mipmap|dimen|style|styleable|attr|anim|raw|array|integer|bool|font|xml|menu)\\.");
        for (Path f : sources) {
            String t = Files.readString(f);
            Matcher pm = pkgP.matcher(t);
            String pkg = pm.find() ? pm.group(1) : "";
            String fn = f.getFileName().toString();
            // A hand-written R marks its package as served and is not scanned for uses.
            if (fn.equals("R.java") || fn.equals("R.kt")) { handWritten.add(pkg); continue; }
            Matcher im = impP.matcher(t);
            boolean imported = false;
            while (im.find()) { wanted.add(im.group(1)); imported = true; }
            // An unqualified R.<type> use counts for the file's own package only when the file
            // imports no R.
            if (!imported && useP.matcher(t).find()) wanted.add(pkg);
            Matcher qm = qualP.matcher(t);
            // The captured prefix ends in a dot: for "com.x.R.id.y" it is "com.x.", trimmed to
            // "com.x". Android framework packages are skipped.
            while (qm.find()) { String q = qm.group(1).substring(0, qm.group(1).length() - 1); if (!q.equals("android") && !q.startsWith("android.")) wanted.add(q); }
        }
        // Every AAR with a package gets an R even if no source refers to it.
        for (String[] a : aars) if (!a[1].isEmpty()) wanted.add(a[1]);
        wanted.remove(APP_PACKAGE);
        wanted.removeAll(handWritten);
        try (Stream<Path> s = Files.walk(gen)) { // R of packages that no longer want one (hand-written R came in)
            for (Path p : (Iterable<Path>) s.filter(x -> x.getFileName().toString().equals("R.java"))::iterator) {
                // For gen/a/b/R.java the package is a.b.
                String pkg = gen.relativize(p.getParent()).toString().replace(File.separatorChar, '.');
                if (!pkg.equals(APP_PACKAGE) && !wanted.contains(pkg)) Files.delete(p);
            }
        }
        // Each nested class extends the app's one of the same name, so R.id.x from another package
        // resolves to the app's inherited constant.
        for (String pkg : wanted) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by build/Setup.java: the app's R under this package. */\npublic final class R {\n");
            for (String n : nested) sb.append("    public static final class ").append(n).append(" extends ").append(APP_PACKAGE).append(".R.").append(n).append(" {}\n");
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            // Writes only on a change, so unchanged files keep their modified times.
            if (!Files.exists(out) || !Files.readString(out).contentEquals(sb)) Files.writeString(out, sb.toString());
        }
    }

    /** What WMRouter's annotation processor generates: services and annotated routes registered at init. */
    static void writeRouterInit(List<Path> sources, Path gen) throws IOException {
        Pattern pkgP = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);
        // Allows one level of nested parentheses in the attributes. Other annotations and
        // modifiers may come between the annotation and a class or Kotlin object name.
        Pattern svcP = Pattern.compile("@RouterService\\s*\\(((?:[^()]|\\([^()]*\\))*)\\)\\s*(?:@\\w+(?:\\([^)]*\\))?\\s*)*(?:public\\s+|internal\\s+|open\\s+|abstract\\s+|final\\s+)*(?:class|object)\\s+(\\w+)", Pattern.DOTALL);
        // Route attributes may contain no parentheses, and only a class declaration matches.
        Pattern uriP = Pattern.compile("@RouterUri\\s*\\(([^)]*)\\)\\s*(?:@\\w+(?:\\([^)]*\\))?\\s*)*(?:public\\s+|internal\\s+|open\\s+|abstract\\s+|final\\s+)*class\\s+(\\w+)", Pattern.DOTALL);
        Pattern routeTableP = Pattern.compile("class\\s+(\\w+)\\s+implements\\s+IUriAnnotationInit");
        StringBuilder services = new StringBuilder(), routes = new StringBuilder();
        for (Path f : sources) {
            String t = Files.readString(f);
            // Files that mention none of the three markers are skipped without running the
            // patterns.
            if (!t.contains("@RouterService") && !t.contains("@RouterUri") && !t.contains("IUriAnnotationInit")) continue;
            Matcher pm = pkgP.matcher(t);
            String pkg = pm.find() ? pm.group(1) : "";
            Matcher m = svcP.matcher(t);
            while (m.find()) {
                String attrs = m.group(1), cls = pkg + "." + m.group(2);
                String key = attr(attrs, "key");
                // True whenever "singleton = true" appears anywhere in the attributes.
                boolean singleton = attrs.matches("(?s).*singleton\\s*=\\s*true.*");
                // Reads interfaces written as arrayOf(...), [...] or {...}, or as a single name. A
                // service with no interfaces attribute is skipped.
                Matcher im = Pattern.compile("interfaces\\s*=\\s*(?:(?:arrayOf\\s*\\(|[\\[{])([^})\\]]*)|([\\w.:]+))").matcher(attrs);
                if (!im.find()) continue;
                for (String itf : (im.group(1) != null ? im.group(1) : im.group(2)).split(",")) {
                    // For example, "IFoo::class.java", "IFoo::class" and "IFoo.class" all become
                    // "IFoo".
                    itf = itf.trim().replaceAll("::class(\\.java)?$", "").replaceAll("\\.class$", "");
                    if (itf.isEmpty()) continue;
                    String fq = resolveType(itf, t, pkg);
                    // One registration per interface, with the key defaulting to the class's full
                    // name. For example, key = "k" on a.b.Foo with interfaces = IFoo.class gives
                    // put(<IFoo resolved>.class, "k", "a.b.Foo", false).
                    services.append("        ServiceLoader.put(").append(fq).append(".class, ")
                            .append(key == null ? "\"" + cls + "\"" : "\"" + key + "\"").append(", \"")
                            .append(cls).append("\", ").append(singleton).append(");\n");
                }
            }
            m = uriP.matcher(t);
            while (m.find()) {
                // Routes without a path are skipped. Each route is registered with empty scheme
                // and host and false as its last argument.
                String path = attr(m.group(1), "path");
                if (path != null) routes.append("        handler.register(\"\", \"\", \"").append(path).append("\", \"")
                        .append(pkg).append('.').append(m.group(2)).append("\", false);\n");
            }
            // Each class implementing the route-table interface is registered under its full name
            // as both key and implementation.
            m = routeTableP.matcher(t);
            while (m.find()) services.append("        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, \"")
                    .append(pkg).append('.').append(m.group(1)).append("\", \"").append(pkg).append('.').append(m.group(1)).append("\", false);\n");
        }
        // After the collected services, the generated UriAnnotationInit is always registered under
        // the key "annotated_routes".
        String src = "package com.sankuai.waimai.router.generated;\n\n"
                + "import com.sankuai.waimai.router.service.ServiceLoader;\n\n"
                + "/** Generated by build/Setup.java from the @RouterService and @RouterUri annotations of the sources in the build. */\n"
                + "public class ServiceLoaderInit {\n    public static void init() {\n" + services
                + "        ServiceLoader.put(com.sankuai.waimai.router.common.IUriAnnotationInit.class, \"annotated_routes\", \"com.sankuai.waimai.router.generated.UriAnnotationInit\", false);\n"
                + "    }\n}\n";
        // The init body holds the collected routes and is empty when there are none.
        String uri = "package com.sankuai.waimai.router.generated;\n\n"
                + "/** Generated by build/Setup.java: the @RouterUri paths of the activities in the build. */\n"
                + "public class UriAnnotationInit implements com.sankuai.waimai.router.common.IUriAnnotationInit {\n"
                + "    @Override\n    public void init(com.sankuai.waimai.router.common.UriAnnotationHandler handler) {\n" + routes + "    }\n}\n";
        Path dir = gen.resolve("com/sankuai/waimai/router/generated");
        Files.createDirectories(dir);
        writeIfChanged(dir.resolve("ServiceLoaderInit.java"), src);
        writeIfChanged(dir.resolve("UriAnnotationInit.java"), uri);
    }

    /**
     * Returns the first quoted value assigned to name, also inside a bracketed list. For example,
     * path = "/chat", exported = true gives "/chat". Returns null when the name is absent.
     */
    static String attr(String attrs, String name) {
        Matcher m = Pattern.compile(name + "\\s*=\\s*\\[?\\s*\"([^\"]*)\"").matcher(attrs);
        return m.find() ? m.group(1) : null;
    }

    static String resolveType(String simple, String text, String pkg) {
        // A dotted name starting in lower case is taken as already qualified.
        if (simple.contains(".") && Character.isLowerCase(simple.charAt(0))) return simple;
        String head = simple.contains(".") ? simple.substring(0, simple.indexOf('.')) : simple;
        // Looks up the first segment among single-type imports. For example, "Outer.Inner" with
        // import a.b.Outer gives a.b.Outer.Inner. Wildcard imports never match, so such names fall
        // back to the file's package.
        Matcher m = Pattern.compile("^import\\s+([\\w.]+\\." + head + ")\\s*;?\\s*$", Pattern.MULTILINE).matcher(text);
        if (m.find()) return m.group(1) + simple.substring(head.length());
        return pkg + "." + simple;
    }

    static void writeIfChanged(Path p, String s) throws IOException {
        if (!Files.exists(p) || !Files.readString(p).equals(s)) Files.writeString(p, s);
    }

    /**
     * Sorted so that the aapt signature is built in the same order on every run.
     */
    static void collect(Path d, List<Path> out) throws IOException {
        if (!Files.isDirectory(d)) return;
        try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(out::add); }
    }

    /**
     * Copies regular files with their relative paths, overwriting existing ones; a missing source
     * directory copies nothing.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path d = to.resolve(from.relativize(p).toString());
                Files.createDirectories(d.getParent());
                Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    /**
     * Returns the SHA-1 of the UTF-8 bytes as 40 lowercase hex digits.
     */
    static String sha(String s) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : h) b.append(String.format("%02x", x));
        return b.toString();
    }
}
