import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android steps that Maven has no plugin for, as one JDK-only source file (run with `java AndroidBuild.java`).
 *
 * <pre>
 * classes   --aars DIR --out DIR
 *     Unzips classes.jar and libs/*.jar of every DIR/*.aar into --out (a module's target/classes).
 * resources --aars DIR --work DIR --manifest FILE --res DIR [--res DIR...] --framework APK --gen DIR --apk FILE
 *           [--assets DIR] [--extra-packages a.b:c.d] [--fixed-ids DIR] [--test-config FILE] [--max-api 29]
 *     1. unzips every DIR/*.aar into WORK/aar/NAME and rewrites its res/ so that it links
 *        (see fixLibraryRes) against the API level of --framework (Debian's framework-res.apk is API 29);
 *     2. optionally turns hand-written R classes under --fixed-ids (R$id.java, R$id.2.java, R.java ...)
 *        into WORK/generated-res/stable-ids.txt + values/ids.xml, so that aapt2 gives those resources those ids;
 *     3. runs `aapt2 compile` on each res dir and `aapt2 link` on all: app res wins over the generated res,
 *        that over the AARs' res (an earlier AAR over a later one);
 *        writes R.java for the manifest package and every --extra-packages package into --gen, the
 *        compiled resources (binary manifest, resources.arsc, res/, the --assets files) into --apk, and WORK/R.txt;
 *     4. writes a slim R.java for each AAR's package (names from its R.txt, ids from WORK/R.txt);
 *     5. optionally writes Robolectric's com/android/tools/test_config.properties.
 * fixed-ids --src DIR --out DIR --package a.b [--on-conflict fail|skip]
 *     Only step 2 (to look at what it would give).
 * rewrite-r-refs --src DIR [--write true]
 *     In .java files, R$id.x / p.R$id.x / import p.R$id; become p.R.id.x (fully qualified, so that another
 *     imported R cannot capture it); hand-written R.java / R$*.java files are left alone. Without --write: counts only.
 * </pre>
 */
public class AndroidBuild {

  public static void main(String[] argv) throws Exception {
    if (argv.length == 0) throw new IllegalArgumentException("usage: AndroidBuild classes|resources|fixed-ids --opt value ...");
    Map<String, List<String>> o = new HashMap<>();
    for (int i = 1; i < argv.length; i += 2) o.computeIfAbsent(argv[i].replaceFirst("^--", ""), k -> new ArrayList<>()).add(argv[i + 1]);
    long t0 = System.nanoTime();
    switch (argv[0]) {
      case "classes": classes(Paths.get(one(o, "aars")), Paths.get(one(o, "out"))); break;
      case "resources": resources(o); break;
      case "fixed-ids": {
        Path out = Paths.get(one(o, "out"));
        fixedIds(Paths.get(one(o, "src")), out, null, opt(o, "on-conflict", "fail"), one(o, "package"));
        break;
      }
      case "rewrite-r-refs": rewriteRRefs(Paths.get(one(o, "src")), Boolean.parseBoolean(opt(o, "write", "false"))); break;
      default: throw new IllegalArgumentException(argv[0]);
    }
    System.out.printf("AndroidBuild %s: %d ms%n", argv[0], (System.nanoTime() - t0) / 1_000_000);
  }

  static String one(Map<String, List<String>> o, String k) {
    List<String> v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v.get(0);
  }

  static String opt(Map<String, List<String>> o, String k, String def) {
    List<String> v = o.get(k);
    return v == null ? def : v.get(0);
  }

  static List<Path> aarFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  // ---------------------------------------------------------------- classes

  static void classes(Path aars, Path out) throws IOException {
    Files.createDirectories(out);
    int n = 0;
    for (Path aar : aarFiles(aars)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
              n += unzip(in, out, name -> !name.equals("META-INF/MANIFEST.MF") && !name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
            }
          }
        }
      }
    }
    System.out.println("AndroidBuild classes: " + n + " files from " + aarFiles(aars).size() + " AARs into " + out);
  }

  static int unzip(ZipInputStream in, Path out, java.util.function.Predicate<String> keep) throws IOException {
    int n = 0;
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      if (e.isDirectory() || !keep.test(e.getName())) continue;
      Path p = out.resolve(e.getName()).normalize();
      if (!p.startsWith(out)) throw new IOException("bad entry " + e.getName());
      Files.createDirectories(p.getParent());
      Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
      n++;
    }
    return n;
  }

  // ---------------------------------------------------------------- resources

  static final class Lib {
    String name; Path dir; String pkg;
  }

  static void resources(Map<String, List<String>> o) throws Exception {
    Path work = Paths.get(one(o, "work"));
    Path manifest = Paths.get(one(o, "manifest"));
    Path framework = Paths.get(one(o, "framework"));
    Path gen = Paths.get(one(o, "gen"));
    Path apk = Paths.get(one(o, "apk"));
    int maxApi = Integer.parseInt(opt(o, "max-api", "29"));
    List<Path> appRes = o.getOrDefault("res", List.of()).stream().map(Paths::get).filter(Files::isDirectory).collect(Collectors.toList());
    if (!Files.isRegularFile(framework)) throw new FileNotFoundException(framework + " (apt-get install android-framework-res)");

    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);

    // 1. AARs
    Set<String> frameworkAttrs = frameworkAttrs(framework);
    Set<String> renamed = new TreeSet<>();
    List<Lib> libs = new ArrayList<>();
    for (Path aar : aarFiles(Paths.get(one(o, "aars")))) {
      Lib l = new Lib();
      l.name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      l.dir = work.resolve("aar").resolve(l.name);
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
        unzip(in, l.dir, n -> n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml") || n.startsWith("assets/"));
      }
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(l.dir.resolve("AndroidManifest.xml")));
      if (!m.find()) throw new IllegalStateException("no package in " + aar);
      l.pkg = m.group(1);
      fixLibraryRes(l.dir.resolve("res"), maxApi, frameworkAttrs, renamed);
      libs.add(l);
    }

    // generated res: attrs standing in for framework attrs newer than framework-res.apk, fixed ids
    Path genRes = work.resolve("generated-res");
    Files.createDirectories(genRes.resolve("values"));
    StringBuilder compat = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String n : renamed)
      compat.append("  <attr name=\"android_").append(n).append("\" format=\"float|integer|reference|color|dimension|string|boolean\"/>\n");
    Files.writeString(genRes.resolve("values/aapt1-compat.xml"), compat.append("</resources>\n"));
    if (!renamed.isEmpty()) System.out.println("AndroidBuild: framework attrs newer than API " + maxApi + " in styleables, kept as app attrs android_*: " + renamed);

    // 2. fixed ids
    String fixed = opt(o, "fixed-ids", null);
    if (fixed != null && Files.isDirectory(Paths.get(fixed))) {
      List<Path> all = new ArrayList<>(appRes);
      for (Lib l : libs) all.add(l.dir.resolve("res"));
      fixedIds(Paths.get(fixed), genRes, all, opt(o, "on-conflict", "fail"), manifestPackage(manifest));
    }

    // 3. aapt2: compile each res dir, then link them as overlays, lowest priority first (the last one given wins)
    List<Path> resDirs = new ArrayList<>(appRes);
    resDirs.add(genRes);
    for (Lib l : libs) if (hasFiles(l.dir.resolve("res"))) resDirs.add(l.dir.resolve("res"));
    Collections.reverse(resDirs);
    List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "--no-version-vectors",
        "--manifest", manifest.toString(), "-I", framework.toString(), "--java", gen.toString(), "-o", apk.toString(),
        "--output-text-symbols", work.resolve("R.txt").toString()));
    Files.createDirectories(work.resolve("flat"));
    long t = System.nanoTime();
    for (int i = 0; i < resDirs.size(); i++) {
      Path flat = work.resolve("flat/" + i + ".zip");
      run(work, List.of("aapt2", "compile", "--dir", resDirs.get(i).toString(), "-o", flat.toString()));
      cmd.add("-R"); cmd.add(flat.toString());
    }
    String extra = opt(o, "extra-packages", "");
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(extra); }
    String assets = opt(o, "assets", null);
    if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
    if (Files.exists(genRes.resolve("stable-ids.txt"))) { cmd.add("--stable-ids"); cmd.add(genRes.resolve("stable-ids.txt").toString()); }
    Files.createDirectories(apk.toAbsolutePath().getParent());
    run(work, cmd);
    System.out.printf("AndroidBuild: aapt2 compile + link %d ms, %d AARs, -> %s%n", (System.nanoTime() - t) / 1_000_000, libs.size(), apk);

    // 4. library R classes from R.txt
    Map<String, String> appSymbols = readRtxt(work.resolve("R.txt"));
    Set<String> done = new HashSet<>(Arrays.asList(extra.split(":")));
    done.add(manifestPackage(manifest));
    int missing = 0;
    for (Lib l : libs) {
      Path rtxt = l.dir.resolve("R.txt");
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !done.add(l.pkg)) continue;
      missing += writeLibraryR(l.pkg, rtxt, appSymbols, gen);
    }
    if (missing > 0) System.out.println("AndroidBuild: " + missing + " symbols of AAR R.txt files have no resource (e.g. -v31 only) and were left out of their R");

    // 5. Robolectric
    String testConfig = opt(o, "test-config", null);
    if (testConfig != null) {
      Path tc = Paths.get(testConfig);
      Files.createDirectories(tc.getParent());
      Properties pr = new Properties();
      pr.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
      pr.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
      pr.setProperty("android_custom_package", manifestPackage(manifest));
      try (Writer w = Files.newBufferedWriter(tc)) { pr.store(w, "written by tools/AndroidBuild.java"); }
    }
  }

  static void run(Path work, List<String> cmd) throws Exception {
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt.log"), log);
    if (rc != 0) {
      System.err.println(log);
      throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed (" + rc + "), command in " + work.resolve("aapt-command.txt"));
    }
  }

  static boolean hasFiles(Path d) throws IOException {
    if (!Files.isDirectory(d)) return false;
    try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    return m.group(1);
  }

  static Set<String> frameworkAttrs(Path framework) throws Exception {
    Set<String> s = new HashSet<>();
    Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) s.add(m.group(1)); }
    }
    if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
    return s;
  }

  // ---------------------------------------------------------------- AAR res/ -> Debian's aapt2 and framework-res

  static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
  static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
  static final Pattern API_DIR = Pattern.compile(".*-v(\\d+)$");

  /**
   * AAR resources, rewritten for Debian's aapt2 (2.19) and its older framework-res.apk:
   * <ol>
   * <li>res/*-vNN folders with NN above the framework's API level are dropped (they name framework
   *     resources it lacks: android:lStar, @android:color/system_*; in material 1.11.0 that is only
   *     the Material You dynamic colors);
   * <li>{@code <macro>} definitions are dropped and every {@code @macro/x} is replaced by its text;
   * <li>{@code format=} is removed from {@code <attr name="android:x">} in styleables;
   * <li>a styleable's {@code <attr name="android:x"/>} for an attr the framework lacks (lStar) becomes
   *     app attr {@code android_x}, so R.styleable.S_android_x still exists (it is never set);
   * </ol>
   */
  static void fixLibraryRes(Path res, int maxApi, Set<String> frameworkAttrs, Set<String> renamed) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
      for (Path d : ds) {
        Matcher m = API_DIR.matcher(d.getFileName().toString());
        if (m.matches() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
      }
    }
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> text = new LinkedHashMap<>();
    for (Path p : xml) {
      String t = Files.readString(p, StandardCharsets.UTF_8);
      Matcher m = MACRO.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      text.put(p, t);
    }
    for (Map.Entry<Path, String> e : text.entrySet()) {
      String t = e.getValue(), orig = t;
      t = MACRO.matcher(t).replaceAll("");
      for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
        t = MACRO_REF.matcher(t).replaceAll(r -> {
          String v = macros.get(r.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + r.group(1) + " in " + e.getKey());
          return Matcher.quoteReplacement(v);
        });
      }
      t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("$1$2");
      t = STYLEABLE.matcher(t).replaceAll(r -> {
        String body = STYLEABLE_ANDROID_ATTR.matcher(r.group(2)).replaceAll(a -> {
          if (frameworkAttrs.contains(a.group(1))) return Matcher.quoteReplacement(a.group());
          renamed.add(a.group(1));
          return "<attr name=\"android_" + a.group(1) + "\"/>";
        });
        return Matcher.quoteReplacement(r.group(1) + body + r.group(3));
      });
      if (!t.equals(orig)) Files.writeString(e.getKey(), t, StandardCharsets.UTF_8);
    }
  }

  // ---------------------------------------------------------------- R.txt -> R.java

  /** "type name" -> "int 0x7f..." or "int[] { ... }" */
  static Map<String, String> readRtxt(Path p) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(p)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) m.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    return m;
  }

  static int writeLibraryR(String pkg, Path libRtxt, Map<String, String> app, Path gen) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    int missing = 0;
    for (String l : Files.readAllLines(libRtxt)) {
      String[] f = l.split(" ", 4);
      if (f.length < 4) continue;
      String v = app.get(f[1] + " " + f[2]);
      if (v == null) { missing++; continue; }
      String[] tv = v.split(" ", 2);
      byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add("    public static final " + tv[0] + " " + f[2] + " = " + tv[1] + ";");
    }
    StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidBuild.java from the AAR's R.txt with this app's ids. */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String line : new TreeSet<>(e.getValue())) sb.append(line).append('\n');
      sb.append("  }\n");
    }
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.append("}\n").toString());
    return missing;
  }

  // ---------------------------------------------------------------- fixed ids

  static final Pattern TOP_CLASS = Pattern.compile("class\\s+R\\$([A-Za-z]+)\\b");
  static final Pattern NESTED_CLASS = Pattern.compile("static\\s+final\\s+class\\s+([A-Za-z]+)\\s*\\{");
  static final Pattern INT_FIELD = Pattern.compile("static\\s+final\\s+int\\s+([A-Za-z0-9_]+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");

  /**
   * Reads hand-written R classes under src (top-level R$type in R$type.java or R$type.N.java, or R.java
   * with nested classes) and writes out/stable-ids.txt for aapt2 link --stable-ids (not a public.xml: with public
   * attrs aapt2 moves every other attr to a second type id) + values/ids.xml declaring every id. Entries whose
   * resource is not defined in resDirs are skipped (aapt2 would only reserve their ids);
   * with resDirs null nothing is skipped. The same type/name with two ids, one id for two names, or a type id
   * other than the one most entries of that type use, stops the build (onConflict "skip": keep the first, in file order).
   */
  static void fixedIds(Path src, Path out, List<Path> resDirs, String onConflict, String pkg) throws IOException {
    Map<String, Integer> byName = new TreeMap<>();   // "type/name" -> id
    Map<Integer, String> byId = new HashMap<>();
    List<String> conflicts = new ArrayList<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(p -> p.getFileName().toString().matches("R(\\$[A-Za-z]+)?(\\.\\d+)?\\.java")).sorted().collect(Collectors.toList());
    }
    // pass 1: every (type, name, id) in file order
    List<Object[]> entries = new ArrayList<>();
    Map<String, Map<Integer, Integer>> typeIdVotes = new HashMap<>();
    for (Path f : files) {
      String t = Files.readString(f);
      Matcher top = TOP_CLASS.matcher(t);
      List<int[]> spans = new ArrayList<>();
      List<String> types = new ArrayList<>();
      if (top.find()) { types.add(top.group(1)); spans.add(new int[] {0, t.length()}); }
      else {
        Matcher n = NESTED_CLASS.matcher(t);
        List<Integer> starts = new ArrayList<>();
        while (n.find()) { types.add(n.group(1)); starts.add(n.end()); }
        for (int i = 0; i < starts.size(); i++) spans.add(new int[] {starts.get(i), i + 1 < starts.size() ? starts.get(i + 1) : t.length()});
      }
      for (int i = 0; i < types.size(); i++) {
        Matcher fm = INT_FIELD.matcher(t.substring(spans.get(i)[0], spans.get(i)[1]));
        while (fm.find()) {
          int id = fm.group(2).startsWith("0x") ? (int) Long.parseLong(fm.group(2).substring(2), 16) : Integer.parseInt(fm.group(2));
          if ((id >>> 24) != 0x7f) continue;
          entries.add(new Object[] {types.get(i), fm.group(1), id, src.relativize(f).toString()});
          typeIdVotes.computeIfAbsent(types.get(i), k -> new HashMap<>()).merge((id >> 16) & 0xff, 1, Integer::sum);
        }
      }
    }
    // one type id per type: the one most entries use
    Map<String, Integer> typeId = new HashMap<>();
    typeIdVotes.forEach((type, votes) -> typeId.put(type, Collections.max(votes.entrySet(), Map.Entry.comparingByValue()).getKey()));
    // pass 2: keep the first (type, name) -> id; report the rest
    for (Object[] e : entries) {
      String key = e[0] + "/" + e[1];
      int id = (Integer) e[2];
      // a piece whose type byte differs from the rest (jizhang/common R$color: 0x05) takes the one most use
      if (((id >> 16) & 0xff) != typeId.get((String) e[0])) id = (id & 0xff00ffff) | (typeId.get((String) e[0]) << 16);
      Integer old = byName.get(key);
      if (old != null && old != id) { conflicts.add(key + " is both 0x" + Integer.toHexString(old) + " and 0x" + Integer.toHexString(id) + " (" + e[3] + ")"); continue; }
      String oldName = byId.get(id);
      if (oldName != null && !oldName.equals(key)) { conflicts.add("0x" + Integer.toHexString(id) + " is both " + oldName + " and " + key + " (" + e[3] + ")"); continue; }
      byName.put(key, id);
      byId.put(id, key);
    }
    if (!conflicts.isEmpty()) {
      Path report = out.resolve("fixed-id-conflicts.txt");
      Files.createDirectories(out);
      Files.write(report, conflicts);
      if (!onConflict.equals("skip"))
        throw new IllegalStateException(conflicts.size() + " fixed ids conflict (see " + report + ", or --on-conflict skip to keep the first):\n  "
            + String.join("\n  ", conflicts.subList(0, Math.min(20, conflicts.size()))));
      System.out.println("AndroidBuild fixed-ids: " + conflicts.size() + " conflicting entries skipped, listed in " + report);
    }
    Map<String, String> defined = resDirs == null ? null : definedResources(resDirs);
    StringBuilder pub = new StringBuilder();
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int n = 0, skipped = 0;
    for (Map.Entry<String, Integer> e : byName.entrySet()) {
      String[] tn = e.getKey().split("/");
      String name = tn[1];
      if (tn[0].equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
      else if (defined != null) {
        name = defined.get(e.getKey());   // R field names have '_' where style names have '.'
        if (name == null) { skipped++; continue; }
      }
      pub.append(String.format("%s:%s/%s = 0x%08x%n", pkg, tn[0], name, e.getValue()));
      n++;
    }
    Files.createDirectories(out.resolve("values"));
    Files.writeString(out.resolve("stable-ids.txt"), pub.toString());
    Files.writeString(out.resolve("values/ids.xml"), ids.append("</resources>\n").toString());
    System.out.println("AndroidBuild fixed-ids: " + n + " stable ids from " + files.size() + " files" + (skipped > 0 ? ", " + skipped + " skipped (no such resource)" : ""));
  }

  static final Pattern VALUE_DEF = Pattern.compile("<(string-array|integer-array|string|color|dimen|integer|bool|style|array|plurals|attr|drawable|fraction|item)\\b([^>]*)>");
  static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]+)\"");
  static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");

  /** "type/field_name" -> resource name, for the resources defined in resDirs. */
  static Map<String, String> definedResources(List<Path> resDirs) throws IOException {
    Map<String, String> s = new HashMap<>();
    for (Path res : resDirs) {
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> st = Files.walk(res, 2)) {
        for (Path p : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String dir = p.getParent().getFileName().toString().split("-")[0];
          String file = p.getFileName().toString().replaceFirst("(\\.9)?\\.[^.]+$", "");
          if (!dir.equals("values")) { s.put(dir + "/" + file, file); continue; }
          Matcher m = VALUE_DEF.matcher(Files.readString(p));
          while (m.find()) {
            Matcher nm = NAME_ATTR.matcher(m.group(2));
            if (!nm.find()) continue;
            String type = m.group(1);
            if (type.equals("item")) { Matcher tm = TYPE_ATTR.matcher(m.group(2)); if (!tm.find()) continue; type = tm.group(1); }
            if (type.endsWith("-array")) type = "array";
            s.put(type + "/" + nm.group(1).replace('.', '_'), nm.group(1));
          }
        }
      }
    }
    return s;
  }

  static final Pattern PACKAGE = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
  static final Pattern R_IMPORT = Pattern.compile("^[ \\t]*import\\s+([\\w.]+)\\.R\\$(\\w+)\\s*;[ \\t]*\\r?\\n?", Pattern.MULTILINE);
  static final Pattern R_QUALIFIED = Pattern.compile("\\b((?:[a-z_]\\w*\\.)+)R\\$(\\w+)\\b");
  static final Pattern R_SIMPLE = Pattern.compile("(?<![\\w.$])R\\$(\\w+)\\b");

  static void rewriteRRefs(Path src, boolean write) throws IOException {
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(p -> p.toString().endsWith(".java") && !p.getFileName().toString().matches("R(\\$\\w+)?(\\.\\d+)?\\.java")).sorted().collect(Collectors.toList());
    }
    int changedFiles = 0, refs = 0;
    for (Path f : files) {
      String t = Files.readString(f), o = t;
      if (!t.contains("R$")) continue;
      Matcher pm = PACKAGE.matcher(t);
      String pkg = pm.find() ? pm.group(1) : "";
      Map<String, String> imported = new HashMap<>();
      Matcher im = R_IMPORT.matcher(t);
      while (im.find()) imported.put(im.group(2), im.group(1));
      t = R_IMPORT.matcher(t).replaceAll("");
      int[] n = {0};
      t = R_QUALIFIED.matcher(t).replaceAll(m -> { n[0]++; return Matcher.quoteReplacement(m.group(1) + "R." + m.group(2)); });
      t = R_SIMPLE.matcher(t).replaceAll(m -> { n[0]++; return Matcher.quoteReplacement(imported.getOrDefault(m.group(1), pkg) + ".R." + m.group(1)); });
      if (!t.equals(o)) {
        changedFiles++;
        refs += n[0];
        if (write) Files.writeString(f, t);
      }
    }
    System.out.println("AndroidBuild rewrite-r-refs: " + refs + " references in " + changedFiles + " files" + (write ? " rewritten" : " (dry run; --write true to change them)"));
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
