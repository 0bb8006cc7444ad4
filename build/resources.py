#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources): sources, AARs, resources and R classes.

1. Copies src/main/java into target/built-src, leaving out the files named in build/left-out.txt.
2. Unpacks every AAR that maven-dependency-plugin copied (target/aar-files/{main,test}) and puts its
   classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes).
3. Compiles src/main/res with the res/ of every AAR through Debian's aapt (v1) into
   target/aapt/resources.apk (read by Robolectric) and writes the R classes:
   - every id of the first commit's hand-written R.java files keeps its value (pinned by public.xml);
   - each library package gets its R from its own R.txt with the final values;
   - the project's own R packages that have no R.java in src get the whole R.
Usage: resources.py <basedir> <builddir> <android-all.jar>
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE, OUT, ANDROID_ALL = sys.argv[1], sys.argv[2], sys.argv[3]
SRC = os.path.join(BASE, 'src/main/java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# own R packages without an R.java in src: aapt writes them whole
OWN_R = ['com.selbelia.resource', 'com.selbelia.hrplus.home', 'com.selbelia.hrplus.salary',
         'com.selbelia.face', 'com.selbelia.hrplus.web', 'com.mpaas.nebula.adapter.api']


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode:
        sys.exit('failed: %s\n%s' % (' '.join(cmd[:3]), p.stdout[-20000:]))
    return p.stdout


def write_if_changed(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return
    open(path, 'w', encoding='utf-8').write(text)


# ---------------------------------------------------------------- 1. sources minus the left-out list
def copy_sources():
    left_out = set()
    for line in open(os.path.join(BASE, 'build/left-out.txt'), encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            left_out.add(line.split()[0])
    dest = os.path.join(OUT, 'built-src')
    wanted = set()
    for root, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), BASE)
            if rel in left_out:
                continue
            d = os.path.join(dest, os.path.relpath(os.path.join(root, f), SRC))
            wanted.add(d)
            s = os.path.join(root, f)
            if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)
    for root, _, files in os.walk(dest):
        for f in files:
            if os.path.join(root, f) not in wanted:
                os.remove(os.path.join(root, f))


# ---------------------------------------------------------------- 2. AARs
def unpack_aars(kind, classes_dir):
    dirs = []
    for aar in sorted(glob.glob(os.path.join(OUT, 'aar-files', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(OUT, 'aar', name)
        marker = os.path.join(d, '.unpacked')
        if not os.path.exists(marker):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            jars = [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar'))
            for j in jars:
                if os.path.exists(j):
                    with zipfile.ZipFile(j) as z:
                        for n in z.namelist():
                            # Kotlin finds top-level functions through META-INF/*.kotlin_module
                            if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                                z.extract(n, classes_dir)
            open(marker, 'w').close()
        dirs.append(d)
    return dirs


# ---------------------------------------------------------------- 3. resources
def rewrite_values(text):
    """Forms written for aapt2 that aapt v1 rejects."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'<attr (?=[^>]*name="android:)([^>]*?)\s*format="[^"]*"', r'<attr \1', m.group(0))
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def prepare_aar_res(aar_dirs):
    """Copies each AAR's res with the rewrites; returns the res dirs and the AAR packages."""
    out, packages, macros = [], {}, {}
    for d in aar_dirs:
        for f in glob.glob(os.path.join(d, 'res', 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
    for d in aar_dirs:
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m:
                packages[d] = m.group(1)
        res = os.path.join(d, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(OUT, 'aar-res', os.path.basename(d), 'res')
        marker = os.path.join(os.path.dirname(dest), '.done')
        if not os.path.exists(marker):
            shutil.rmtree(dest, ignore_errors=True)
            shutil.copytree(res, dest)
            for f in glob.glob(os.path.join(dest, '*', '*.xml')):
                text = open(f, encoding='utf-8').read()
                new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if '/values' in f:
                    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', rewrite_values(new))
                if new != text:
                    open(f, 'w', encoding='utf-8').write(new)
            open(marker, 'w').close()
        out.append(dest)
    return out, packages


def defined_resources(res_dirs):
    """(type, name) of every resource defined in these res dirs, and every @+id."""
    found, ids = set(), set()
    for res in res_dirs:
        for sub in os.listdir(res):
            typ = sub.split('-')[0]
            for f in glob.glob(os.path.join(res, sub, '*')):
                if typ == 'values':
                    text = open(f, encoding='utf-8', errors='replace').read()
                    for m in re.finditer(r'<(string|color|dimen|style|bool|integer|array|string-array|'
                                         r'integer-array|plurals|attr|declare-styleable|drawable|item|public)\b([^>]*)>', text):
                        attrs = m.group(2)
                        n = re.search(r'\bname="([^"]+)"', attrs)
                        if not n:
                            continue
                        t = m.group(1)
                        if t == 'item':
                            tt = re.search(r'\btype="([^"]+)"', attrs)
                            if not tt:
                                continue
                            t = tt.group(1)
                        t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(t, t)
                        if t != 'public':
                            found.add((t, n.group(1).replace('.', '_')))
                else:
                    found.add((typ, os.path.basename(f).split('.')[0]))
                    if f.endswith('.xml'):
                        for m in re.finditer(r'@\+id/([A-Za-z0-9_.]+)', open(f, encoding='utf-8', errors='replace').read()):
                            ids.add(m.group(1))
    return found, ids


def hand_written_r():
    """(type, name) -> id of every int field of the R.java files in src."""
    pins = {}
    for f in glob.glob(os.path.join(SRC, '**', 'R.java'), recursive=True):
        typ = None
        for line in open(f, encoding='utf-8'):
            m = re.search(r'class (\w+)\s*\{', line)
            if m and m.group(1) != 'R':
                typ = m.group(1)
            m = re.search(r'static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if m and typ and typ != 'styleable':
                pins[(typ, m.group(1))] = int(m.group(2), 0)
    return pins


def supplement_apk():
    """A package 'android' that declares the API 30..35 public symbols framework-res (API 29) lacks."""
    apk = os.path.join(OUT, 'aapt', 'android-supplement.apk')
    if os.path.exists(apk):
        return apk
    dump = run(['aapt', 'dump', 'resources', FRAMEWORK])
    have = {m.replace('^attr-private', 'attr') for m in re.findall(r'spec resource 0x\w+ android:([\^\w-]+/\w+):', dump)}
    want = {}
    for typ in ['attr', 'color', 'dimen', 'drawable', 'id', 'integer', 'string', 'style', 'bool', 'layout',
                'anim', 'animator', 'array', 'fraction', 'interpolator', 'mipmap', 'plurals', 'raw', 'xml',
                'transition', 'font']:
        try:
            text = run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$' + typ])
        except SystemExit:
            continue
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', text):
            name = m.group(1)
            if typ + '/' + name not in have:
                want[(typ, name)] = int(m.group(2)) & 0xffffffff
    d = os.path.join(OUT, 'aapt', 'supplement')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    defs, pubs = [], []
    for (typ, name), rid in sorted(want.items()):
        if typ == 'attr':
            defs.append('<attr name="%s"/>' % name)
        elif typ == 'style':
            defs.append('<style name="%s"/>' % name)
        elif typ == 'color':
            defs.append('<color name="%s">#ff000000</color>' % name)
        elif typ == 'dimen':
            defs.append('<dimen name="%s">0dp</dimen>' % name)
        elif typ == 'string':
            defs.append('<string name="%s">%s</string>' % (name, name))
        elif typ == 'integer':
            defs.append('<integer name="%s">0</integer>' % name)
        elif typ == 'bool':
            defs.append('<bool name="%s">false</bool>' % name)
        elif typ == 'id':
            defs.append('<item type="id" name="%s"/>' % name)
        else:
            defs.append('<item type="%s" name="%s">#ff000000</item>' % (typ, name))
        pubs.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, rid))
    open(os.path.join(d, 'res', 'values', 'values.xml'), 'w').write(
        '<resources>\n%s\n%s\n</resources>\n' % ('\n'.join(defs), '\n'.join(pubs)))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-I', FRAMEWORK,
         '-S', os.path.join(d, 'res'), '-F', apk])
    return apk


def read_r_txt(path):
    """R.txt lines -> list of (javatype, type, name, value)."""
    rows = []
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def write_r(package, rows, final):
    mod = 'public static final' if final else 'public static'
    by_type = {}
    for jt, typ, name, value in rows:
        by_type.setdefault(typ, []).append((jt, name, value))
    out = ['/* Written by build/resources.py from aapt\'s symbols. */', 'package %s;' % package, '',
           'public final class R {', '  private R() {}']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        out.append('    private %s() {}' % typ)
        for jt, name, value in by_type[typ]:
            if jt == 'int[]':
                out.append('    %s int[] %s = %s;' % (mod, name, value))
            else:
                out.append('    %s int %s = %s;' % (mod, name, value))
        out.append('  }')
    out.append('}')
    path = os.path.join(OUT, 'generated-sources', 'r', package.replace('.', '/'), 'R.java')
    write_if_changed(path, '\n'.join(out) + '\n')


def compile_resources(aar_dirs):
    app_res = os.path.join(BASE, 'src/main/res')
    aar_res, packages = prepare_aar_res(aar_dirs)
    found, ids = defined_resources([app_res] + aar_res)
    pins = hand_written_r()
    # aapt v1 wants attr as the first type present. The hand-written ids put attr at type 0x04,
    # so types below it are left empty: a pinned type below attr loses its pins (only the unused
    # anims of one R.java), and every other type present gets a free type id above attr, fixed by
    # pinning its first entry.
    type_byte = {typ: (rid >> 16) & 0xff for (typ, name), rid in pins.items()}
    attr_byte = type_byte.get('attr', 1)
    pins = {k: v for k, v in pins.items() if k[0] == 'attr' or ((v >> 16) & 0xff) > attr_byte}
    type_byte = {t: b for t, b in type_byte.items() if t == 'attr' or b > attr_byte}
    present = sorted({t for (t, n) in found if t not in ('styleable', 'public')} | {'id'})
    free = (b for b in range(attr_byte + 1, 0x100) if b not in type_byte.values())
    for typ in present:
        if typ == 'id' or any(t == typ and (t, n) in found for (t, n) in pins):
            continue
        first = min(n for (t, n) in found if t == typ)
        if typ in type_byte:
            pins[(typ, first)] = max(v for (t, n), v in pins.items() if t == typ) + 1
        else:
            type_byte[typ] = next(free)
            pins[(typ, first)] = 0x7f000000 | (type_byte[typ] << 16)
    gen = os.path.join(OUT, 'aapt', 'gen-res')
    lines = ['<resources>']
    for name in sorted(ids | {n for (t, n) in pins if t == 'id'}):
        if ('id', name) not in found:
            lines.append('  <item type="id" name="%s"/>' % name)
    for (typ, name), rid in sorted(pins.items(), key=lambda kv: kv[1]):
        if typ == 'id' or (typ, name) in found:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, rid))
    lines.append('</resources>')
    write_if_changed(os.path.join(gen, 'values', 'public.xml'), '\n'.join(lines) + '\n')

    symbols = os.path.join(OUT, 'aapt', 'symbols')
    java = os.path.join(OUT, 'aapt', 'java')
    for d in (symbols, java):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-I', supplement_apk(),
           '-S', app_res, '-S', gen]
    for r in aar_res:
        cmd += ['-S', r]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', java, '--output-text-symbols', symbols, '-F', os.path.join(OUT, 'aapt', 'resources.apk')]
    run(cmd)
    rows = read_r_txt(os.path.join(symbols, 'R.txt'))
    values = {(typ, name): (jt, value) for jt, typ, name, value in rows}
    for package in OWN_R:
        write_r(package, rows, True)
    done = set(OWN_R)
    for d, package in sorted(packages.items()):
        r_txt = os.path.join(d, 'R.txt')
        if package in done or not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        done.add(package)
        lib_rows = []
        for jt, typ, name, _ in read_r_txt(r_txt):
            if (typ, name) in values:
                lib_rows.append((jt, typ, name, values[(typ, name)][1]))
        write_r(package, lib_rows, False)


if __name__ == '__main__':
    copy_sources()
    classes = os.path.join(OUT, 'classes')
    test_classes = os.path.join(OUT, 'test-classes')
    main_aars = unpack_aars('main', classes)
    unpack_aars('test', test_classes)
    compile_resources(main_aars)
