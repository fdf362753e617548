#!/usr/bin/env python3
"""Android resources for a plain Maven build (run by exec-maven-plugin at generate-sources).

1. unpacks every target/aar/*.aar (copied there by maven-dependency-plugin): classes.jar and
   libs/*.jar go into target/classes, res/ + AndroidManifest.xml + R.txt into target/aar-x/<name>/
2. rewrites the aapt2-only syntax of modern AARs so Debian's aapt (v1) accepts it
3. aapt package: app manifest + src/main/res + every AAR's res -> target/app.ap_ and R.java
   of the app (all resources), and one R.java per library package holding the library's own
   symbols (from its R.txt) with the final ids
4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
Usage: android_res.py <basedir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

if not shutil.which('aapt'):
    sys.exit('android_res: aapt not found: apt-get install -y aapt   (plus android-framework-res for the Debian framework)')

B = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(B, 'target')
MANIFEST = os.path.join(B, 'src/main/AndroidManifest.xml')
RES = os.path.join(B, 'src/main/res')
GEN = os.path.join(T, 'generated-sources/r')
APK = os.path.join(T, 'app.ap_')
FW = (sorted(glob.glob(os.path.join(T, 'fw/*.jar'))) or ['/usr/share/android-framework-res/framework-res.apk'])[0]


def pkg_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def up_to_date():
    if not os.path.exists(APK) or not os.path.isdir(GEN):
        return False
    inputs = [MANIFEST, __file__, os.path.join(B, 'pom.xml')] + glob.glob(os.path.join(T, 'aar/*.aar'))
    for root, _, files in list(os.walk(RES)) + list(os.walk(os.path.join(B, 'src/main/assets'))):
        inputs += [os.path.join(root, f) for f in files]
    return os.path.getmtime(APK) > max(os.path.getmtime(p) for p in inputs)


def unpack():
    shutil.rmtree(os.path.join(T, 'aar-x'), ignore_errors=True)
    libs, owner = [], {}
    for aar in sorted(glob.glob(os.path.join(T, 'aar/*.aar'))):
        d = os.path.join(T, 'aar-x', os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt', 'classes.jar') or re.match(r'libs/[^/]+\.jar$', n):
                    z.extract(n, d)
        for j in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs/*.jar')):
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    names = [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF']
                    for n in names:
                        if n.endswith('.class') and owner.setdefault(n, aar) != aar:
                            print(f'android_res: WARNING {n} is in {os.path.basename(owner[n])} and {os.path.basename(aar)}')
                    z.extractall(os.path.join(T, 'classes'), names)
        libs.append(d)
    return libs


def fix_res(libs):
    """aapt2-only constructs -> aapt v1 syntax."""
    files = [f for d in libs for f in glob.glob(os.path.join(d, 'res/*/*.xml'))]
    is_values = lambda f: os.path.basename(os.path.dirname(f)).startswith('values')
    macros = {}
    for f in files:
        if is_values(f):
            for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
                macros[name] = body.strip()

    def dedupe_styleable(m):  # aapt2 tolerates an attr listed twice in one <declare-styleable>
        seen, out = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n not in seen:
                seen.add(n)
                out.append(a.group(0))
        return m.group(1) + '\n'.join(out) + m.group(3)

    for f in files:
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'<!--.*?-->', '', s, flags=re.S)
        if is_values(f):
            s = re.sub(r'<id name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)  # <id> tag
            s = re.sub(r'<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)                    # <macro>
            s = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>',                             # 30% as a dimen
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            s = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', s)               # format on android: attr
            s = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:)', r'\1\2', s)
            s = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_styleable, s, flags=re.S)
        else:
            s = s.replace('"@id/', '"@+id/')                                                   # forward @id refs
        for _ in range(3):
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def read_rtxt(path):
    rows = {}
    for line in open(path, encoding='utf-8'):
        p = line.split(' ', 3)
        if len(p) == 4:
            rows[(p[1], p[2])] = (p[0], p[3].strip())
    return rows


def write_library_r(pkg, names, app):
    types = {}
    for (typ, name) in names:
        if (typ, name) in app:
            types.setdefault(typ, []).append((name,) + app[(typ, name)])
    out = [f'package {pkg};\n\npublic final class R {{']
    for typ in sorted(types):
        out.append(f'  public static final class {typ} {{')
        for name, jtype, value in sorted(types[typ]):
            out.append(f'    public static final {jtype} {name} = {value.replace("{", "new int[] {") if jtype == "int[]" else value};')
        out.append('  }')
    out.append('}\n')
    d = os.path.join(GEN, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out))


def main():
    app_pkg = pkg_of(MANIFEST)
    if up_to_date():
        print('android_res: up to date')
    else:
        libs = unpack()
        fix_res(libs)
        shutil.rmtree(GEN, ignore_errors=True)
        os.makedirs(GEN)
        symdir = os.path.join(T, 'r-txt')
        os.makedirs(symdir, exist_ok=True)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FW, '-S', RES]
        for d in libs:
            if os.path.isdir(os.path.join(d, 'res')):
                cmd += ['-S', os.path.join(d, 'res')]
        if os.path.isdir(os.path.join(B, 'src/main/assets')):
            cmd += ['-A', os.path.join(B, 'src/main/assets')]
        cmd += ['-J', GEN, '--output-text-symbols', symdir, '-F', APK + '.tmp']
        r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        print('\n'.join(l for l in r.stdout.splitlines() if l.strip() and not l.startswith('ResourceType W')))
        if r.returncode:
            sys.exit(f'aapt failed ({r.returncode}): {" ".join(cmd[:12])} ...')
        os.replace(APK + '.tmp', APK)
        app = read_rtxt(os.path.join(symdir, 'R.txt'))
        per_pkg = {}
        for d in libs:
            rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
            if os.path.exists(rtxt) and os.path.exists(man) and pkg_of(man) and pkg_of(man) != app_pkg:
                per_pkg.setdefault(pkg_of(man), set()).update(read_rtxt(rtxt))
        for pkg, names in per_pkg.items():
            if names:
                write_library_r(pkg, names, app)
    cfg = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\nandroid_custom_package={app_pkg}\n')


main()
