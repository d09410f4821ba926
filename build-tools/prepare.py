#!/usr/bin/env python3
"""Build step, run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR that Maven resolved (target/aars.txt, target/test-aars.txt):
   its classes.jar and libs/*.jar go into target/classes (test-only AARs into
   target/test-classes), its res/ goes to aapt.
2. Runs Debian's aapt once over src/main/res and every AAR's res (the app's first),
   writing the app's R, R.txt and the resource APK that Robolectric loads.
3. Writes every other R class the code and the AARs use from R.txt, with the same ids.
4. Lays out src/main/java minus the files listed in outside.txt in target/app-src,
   which both the Kotlin and the Java compile read.
5. Jetifies ARouter, as the Android build does: its compiler (copied to
   target/processors by Maven, handed to kapt) and its runtime (unpacked into
   target/classes) name the support library's Fragment (the runtime also its
   ActivityCompat and ActivityOptionsCompat); they get AndroidX's.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.quavafen.template"


def read_paths(name):
    p = os.path.join(T, name)
    if not os.path.exists(p):
        return []
    text = open(p).read().strip()
    return [x for x in text.split(os.pathsep) if x]


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith("/") or n.startswith("META-INF/") and not n.startswith("META-INF/services/") and not n.endswith(".kotlin_module"):
                continue
            z.extract(n, dest)


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    d = os.path.join(T, "aars", name)
    stamp = os.path.join(d, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        open(stamp, "w").close()
    jars = [os.path.join(d, "classes.jar")]
    libs = os.path.join(d, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for j in jars:
        if os.path.exists(j):
            extract_jar(j, classes_dir)
    return d


def manifest_package(d):
    m = os.path.join(d, "AndroidManifest.xml")
    if not os.path.exists(m):
        return None
    g = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return g.group(1) if g else None


# aapt is aapt1: rewrite the few newer constructs of AAR resources it can't read
def fix_res(src, dest):
    if os.path.isdir(dest):
        return dest
    shutil.copytree(src, dest)
    for base, _, files in os.walk(dest):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(base, f)
            s = open(p, encoding="utf-8").read()
            o = s
            macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
            s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
            for k, v in macros.items():
                s = s.replace("@macro/" + k, v)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", s)
            s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            if os.path.basename(base).startswith("layout"):
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, "w", encoding="utf-8").write(s)
    return dest


def parse_rtxt(path):
    rows = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_r(package, rows, out_dir):
    by_type = {}
    for jtype, rtype, name, value in rows:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    w = ["package %s;\n\npublic final class R {\n" % package]
    for rtype in sorted(by_type):
        w.append("  public static final class %s {\n" % rtype)
        for jtype, name, value in by_type[rtype]:
            if jtype == "int[]":
                w.append("    public static final int[] %s = %s;\n" % (name, value))
            else:
                w.append("    public static final int %s = %s;\n" % (name, value))
        w.append("  }\n")
    w.append("}\n")
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("".join(w))


def outside_list():
    p = os.path.join(ROOT, "outside.txt")
    out = set()
    if os.path.exists(p):
        for line in open(p, encoding="utf-8"):
            line = line.split("#", 1)[0].strip()
            if line:
                out.add(line)
    return out


def lay_out_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    dest = os.path.join(T, "app-src")
    skip = outside_list()
    wanted = set()
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), src)
            if rel not in skip:
                wanted.add(rel)
    for base, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), dest)
            if rel not in wanted:
                os.remove(os.path.join(base, f))
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dest, rel)
        if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
    return dest


def imported_r_packages(src_dir):
    pkgs = set()
    pat = re.compile(r"^import\s+([\w.]+)\.R;?\s*$|\b([a-z]\w*(?:\.[a-z]\w*)+)\.R\.[a-z]+\.", re.M)
    for base, _, files in os.walk(src_dir):
        for f in files:
            if f.endswith((".java", ".kt")):
                for a, b in pat.findall(open(os.path.join(base, f), encoding="utf-8", errors="replace").read()):
                    pkgs.add(a or b)
    return pkgs


SUPPORT_NAMES = [(b"android.support.v4.app.Fragment", b"androidx.fragment.app.Fragment"),
                 (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
                 (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
                 (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat")]
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify_class(data):
    """Rewrites the support Fragment's name in a class file's constant pool (its UTF-8 entries)."""
    count = int.from_bytes(data[8:10], "big")
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + size]
            for old, new in SUPPORT_NAMES:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            i += 3 + size
        else:
            out.append(data[i:i + 1 + CP_SIZES[tag]])
            i += 1 + CP_SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)


def jetify_arouter(classes):
    for base, _, files in os.walk(os.path.join(classes, "com", "alibaba", "android", "arouter")):
        for f in files:
            path = os.path.join(base, f)
            data = open(path, "rb").read()
            if f.endswith(".class") and any(old in data for old, _ in SUPPORT_NAMES[1:]):
                open(path, "wb").write(jetify_class(data))
    processors = os.path.join(T, "processors")
    src = os.path.join(processors, "arouter-compiler-1.5.2.jar")
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(os.path.join(processors, "arouter-compiler-jetified.jar"), "w") as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith(".class") and SUPPORT_NAMES[0][0] in data:
                data = jetify_class(data)
            zout.writestr(item, data)


def main():
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = read_paths("aars.txt")
    test_only = [a for a in read_paths("test-aars.txt") if a not in main_aars]
    libs = []  # (package, dir)
    for aar in main_aars:
        d = unpack(aar, classes)
        libs.append((manifest_package(d), d))
    for aar in test_only:
        unpack(aar, test_classes)
    jetify_arouter(classes)

    app_src = lay_out_sources()

    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"),
           "--output-text-symbols", T]
    res = os.path.join(ROOT, "src", "main", "res")
    if os.path.isdir(res):
        cmd += ["-S", res]
    for pkg, d in libs:
        r = os.path.join(d, "res")
        if os.path.isdir(r) and os.listdir(r):
            cmd += ["-S", fix_res(r, os.path.join(T, "aar-res", os.path.basename(d)))]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)

    rows = parse_rtxt(os.path.join(T, "R.txt"))
    index = {(r[1], r[2]): r for r in rows}
    app_r = imported_r_packages(os.path.join(ROOT, "src", "main", "java"))
    for pkg in sorted(app_r - {APP_PACKAGE}):
        write_r(pkg, rows, gen)
    done = {APP_PACKAGE} | app_r
    for pkg, d in libs:
        rt = os.path.join(d, "R.txt")
        if not pkg or pkg in done or not os.path.exists(rt):
            continue
        done.add(pkg)
        write_r(pkg, [index[(r[1], r[2])] for r in parse_rtxt(rt) if (r[1], r[2]) in index], gen)


if __name__ == "__main__":
    main()
