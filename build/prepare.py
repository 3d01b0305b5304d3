#!/usr/bin/env python3
"""The build's generate-sources step (run by Maven from the project root).

1. Unpacks each AAR in target/aars (classes.jar, libs/*.jar) into target/classes, and its res/ into
   target/aar-res/<name>/, mended so that Debian's aapt v1 reads it.
2. Copies src/main/res to target/app-res and adds a public.xml with the ids that the first commit's
   R$*.java pieces give, so that those ids keep their values.
3. Runs aapt: ru/valronor/R.java, the resource apk for Robolectric, and an R class for every library
   package (cut down to the names in the library's R.txt) and for the program's feature packages.
4. Links every source file of src/main/java and stubs/sdk that build/left-out.txt does not name into
   target/included-sources, which kotlinc and javac compile.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ru.valronor'
# packages of the program that read the whole R under their own name (parts of a former multi-module build)
EXTRA_APP_PACKAGES = ['ru.valronor.feature.comments_page', 'ru.valronor.feature.premium_page']
MAX_API = 29  # framework-res.apk is API 29


def sh(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


# ---------------------------------------------------------------- 1. AARs
def framework_attrs():
    out = sh(['aapt', 'dump', 'resources', FRAMEWORK])
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def fix_values(text, attrs, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), '@null'), text)
    # styleables: android attrs bare; android:lStar (API 31) becomes the local attr android_lStar
    if '<attr name="android:lStar"/>' in text:
        text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
        text = text.replace('</resources>', '    <attr format="float" name="android_lStar"/>\n</resources>')
    text = re.sub(r'<attr\s[^>]*?name="android:(\w+)"[^>]*/>',
                  lambda m: f'<attr name="android:{m.group(1)}"/>' if m.group(1) in attrs else '', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # style items that set an attr the framework does not know
    text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in attrs else '', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*/>', lambda m: m.group(0) if m.group(1) in attrs else '', text)
    return text


def fix_xml(text, attrs, macros):
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), '@null'), text)
    text = re.sub(r'"@id/', '"@+id/', text)
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', text)
    return text


KIND_OF_ROOT = {'objectAnimator': 'animator', 'set': 'animator', 'animator': 'animator',
                'propertyValuesHolder': 'animator', 'pathInterpolator': 'interpolator', 'gradient': 'color'}


def extract_aapt_attrs(path, text):
    """Moves each inline <aapt:attr name="x">...</aapt:attr> into a file of its own, referenced from x."""
    base = os.path.splitext(os.path.basename(path))[0]
    folder = os.path.dirname(path)
    res = os.path.dirname(folder)
    kind, _, quals = os.path.basename(folder).partition('-')
    n = 0
    inner = re.compile(r'<aapt:attr name="([^"]+)"\s*>((?:(?!<aapt:attr).)*?)</aapt:attr>', re.S)
    while True:
        m = inner.search(text)
        if not m:
            break
        attr, body = m.group(1), m.group(2).strip()
        root = re.match(r'<([\w.:-]+)', body).group(1)
        rkind = KIND_OF_ROOT.get(root, 'drawable')
        name = f'{base}__aapt_{n}'
        n += 1
        if 'xmlns:android' not in body.split('>', 1)[0]:
            body = body.replace('<' + root, f'<{root} xmlns:android="http://schemas.android.com/apk/res/android"', 1)
        out_dir = os.path.join(res, rkind + ('-' + quals if quals else ''))
        os.makedirs(out_dir, exist_ok=True)
        with open(os.path.join(out_dir, name + '.xml'), 'w', encoding='utf-8') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
        # the parent: the innermost start tag still open where the aapt:attr begins
        stack = []
        for t in re.finditer(r'<(/?)([\w.:-]+)((?:[^>"]|"[^"]*")*?)(/?)>', text[:m.start()]):
            if t.group(1):
                stack.pop()
            elif not t.group(4):
                stack.append(t)
        parent = stack[-1]
        ins = parent.end() - 1
        text = (text[:ins] + f' {attr}="@{rkind}/{name}"' + text[ins:m.start()] + text[m.end():])
    return text.replace(' xmlns:aapt="http://schemas.android.com/aapt"', '')


def pom_aars():
    """File names of the AARs that pom.xml asks for (target/aars may still hold ones it dropped)."""
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    return {f'{a}-{v}.aar' for a, v in re.findall(
        r'<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>', pom)}


def unpack_aars(attrs):
    aars = sorted(f for f in os.listdir(os.path.join(T, 'aars')) if f in pom_aars())
    stamp = hashlib.sha1(('\n'.join(aars) + open(__file__).read()).encode()).hexdigest()
    done = os.path.join(T, 'aar-res', '.stamp')
    libs = []
    if os.path.exists(done) and open(done).read() == stamp:
        for a in aars:
            d = os.path.join(T, 'aar-res', a[:-4])
            libs.append(d)
        return libs
    shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    for a in aars:
        d = os.path.join(T, 'aar-res', a[:-4])
        os.makedirs(d)
        with zipfile.ZipFile(os.path.join(T, 'aars', a)) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    jar = os.path.join(d, os.path.basename(n))
                    with open(jar, 'wb') as f:
                        f.write(z.read(n))
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if e.endswith('.class') and not e.startswith('META-INF/versions/'):
                                j.extract(e, classes)
                            elif e.startswith('META-INF/') and e.endswith('.kotlin_module'):
                                j.extract(e, classes)
                    os.remove(jar)
                elif n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                    z.extract(n, d)
        fix_res(os.path.join(d, 'res'), attrs)
        libs.append(d)
    open(done, 'w').write(stamp)
    return libs


def api_of(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def fix_res(res, attrs):
    if not os.path.isdir(res):
        return
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for fn in os.listdir(os.path.join(res, folder)):
                t = open(os.path.join(res, folder, fn), encoding='utf-8').read()
                macros.update(dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t)))
    for _ in range(5):
        macros = {k: macros.get(v[7:], v) if v.startswith('@macro/') else v for k, v in macros.items()}
    for folder in sorted(os.listdir(res)):
        p = os.path.join(res, folder)
        if api_of(folder) > MAX_API or re.search(r'-(night-)?v(3\d)', folder):
            shutil.rmtree(p)
            continue
        for fn in sorted(os.listdir(p)):
            f = os.path.join(p, fn)
            if not fn.endswith('.xml'):
                continue
            t = open(f, encoding='utf-8').read()
            if folder.startswith('values'):
                t = fix_values(t, attrs, macros)
            else:
                t = fix_xml(extract_aapt_attrs(f, t), attrs, macros)
            open(f, 'w', encoding='utf-8').write(t)
        if folder.startswith('values'):
            # aapt v1 refuses a second definition of one value in an overlay chain within a library
            pass


# ---------------------------------------------------------------- 2. the program's resources
def first_commit_ids():
    ids = {}
    for dirpath, _, files in os.walk(os.path.join(ROOT, 'src/main/java/ru/valronor')):
        for fn in files:
            m = re.match(r'R\$(\w+)\.java$', fn)
            if m and os.path.dirname(os.path.join(dirpath, fn)).endswith('ru/valronor'):
                t = open(os.path.join(dirpath, fn)).read()
                for name, val in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)', t):
                    ids[(m.group(1), name)] = val
    return ids


def defined_resources(res):
    """(type, name) of every resource that the program's res defines."""
    out = set()
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for fn in os.listdir(os.path.join(res, folder)):
            f = os.path.join(res, folder, fn)
            if kind == 'values':
                t = open(f, encoding='utf-8').read()
                for tag, name in re.findall(r'<(string|style|color|dimen|bool|integer|plurals|array|string-array|'
                                            r'integer-array|attr|declare-styleable)\s[^>]*?name="([^"]+)"', t):
                    tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    out.add((tag, name))
                for tag, name in re.findall(r'<item\s[^>]*?type="(\w+)"[^>]*?name="([^"]+)"', t):
                    out.add((tag, name))
                for name, tag in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="(\w+)"', t):
                    out.add((tag, name))
            else:
                out.add((kind, os.path.splitext(fn.split('.9.')[0])[0]))
                if fn.endswith('.xml'):
                    for name in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()):
                        out.add(('id', name))
    return out


def app_res():
    src = os.path.join(ROOT, 'src/main/res')
    dst = os.path.join(T, 'app-res')
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    defined = defined_resources(dst)
    ids = first_commit_ids()
    names = {(t, n.replace('.', '_')): n for t, n in defined}  # R fields write a style's dots as _
    lines = [f'    <public type="{t}" name="{names[t, n]}" id="{v}"/>' for (t, n), v in sorted(ids.items()) if (t, n) in names]
    os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
    with open(os.path.join(dst, 'values', 'public_first_commit.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
    return dst


# ---------------------------------------------------------------- 3. aapt and the R classes
def strip_comments(java):
    return re.sub(r'/\*.*?\*/', '', java, flags=re.S)


def parse_r(java):
    """{type: {name: declaration}} of an aapt R.java."""
    out = {}
    for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', strip_comments(java), re.S):
        decls = {}
        for m in re.finditer(r'public static final (int(?:\[\])?) (\w+)\s*=\s*(\{.*?\}|[^;]+);', body, re.S):
            decls[m.group(2)] = m.group(0)
        out[kind] = decls
    return out


def write_r(pkg, classes, gen):
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    parts = [f'package {pkg};\n\npublic final class R {{']
    for kind in sorted(classes):
        parts.append(f'    public static final class {kind} {{')
        parts.extend('        ' + decl for decl in classes[kind].values())
        parts.append('    }')
    parts.append('}\n')
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(parts))


def aapt(app, libs, attrs):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # aapt gets a copy of the manifest without the attributes newer than its framework (Robolectric reads the original)
    manifest = os.path.join(T, 'AndroidManifest.xml')
    text = open(os.path.join(ROOT, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    open(manifest, 'w', encoding='utf-8').write(
        re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in attrs else '', text))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
           '-I', FRAMEWORK, '-S', app]
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res')):
            cmd += ['-S', os.path.join(lib, 'res')]
    cmd += ['-J', gen, '-F', os.path.join(T, 'app-res.apk')]
    sh(cmd)
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    full = parse_r(open(app_r).read())
    for pkg in EXTRA_APP_PACKAGES:
        write_r(pkg, full, gen)
    wanted = {}
    for lib in libs:
        rtxt, man = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(man):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
        if pkg == APP_PACKAGE:
            continue
        names = wanted.setdefault(pkg, set())
        for line in open(rtxt):
            p = line.split()
            if len(p) >= 3:
                names.add((p[1], p[2]))
    for pkg, names in wanted.items():
        write_r(pkg, {k: {n: d for n, d in decls.items() if (k, n) in names} for k, decls in full.items()
                      if any(kk == k for kk, _ in names)}, gen)


# ---------------------------------------------------------------- 4. the sources
def left_out():
    out = []
    for line in open(os.path.join(ROOT, 'build/left-out.txt')):
        line = line.strip()
        if line and not line.startswith('#'):
            out.append(os.path.normpath(line))
    return out


def link_sources():
    dst = os.path.join(T, 'included-sources')
    shutil.rmtree(dst, ignore_errors=True)
    skip = left_out()
    n = 0
    for top in ('src/main/java', 'stubs/sdk'):
        base = os.path.join(ROOT, top)
        for dirpath, dirs, files in os.walk(base):
            rel_dir = os.path.relpath(dirpath, ROOT)
            if any(rel_dir == s or rel_dir.startswith(s + '/') for s in skip):
                dirs[:] = []
                continue
            for fn in files:
                rel = os.path.join(rel_dir, fn)
                if rel in skip or not fn.endswith(('.kt', '.java')):
                    continue
                target = os.path.join(dst, os.path.relpath(rel, top))
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.join(ROOT, rel), target)
                n += 1
    print(f'prepare: {n} source files in the build')


def test_config():
    d = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n'
                f'android_resource_apk={T}/app-res.apk\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    attrs = framework_attrs()
    libs = unpack_aars(attrs)
    aapt(app_res(), libs, attrs)
    link_sources()
    test_config()


if __name__ == '__main__':
    main()
