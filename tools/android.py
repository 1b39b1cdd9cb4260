#!/usr/bin/env python3
"""Does what Android's build would do before javac and kotlinc run.

1. Unpacks each AAR in target/aars: its classes into target/classes, its res/ into target/aar-res.
2. Runs Debian's aapt over src/main/res and every library's res: R classes for every package
   into target/generated-sources/r, and the resource package target/app.ap_ with src/main/assets.
3. Tells Robolectric where the manifest and the resource package are.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages of the app's own modules, beside the manifest's package.
APP_PACKAGES = ['com.garrilix.common', 'com.garrilix.player', 'com.garrilix.splash', 'com.garrilix.cxss',
                'com.netease.nis.quicklogin', 'com.example.library_mvvm']


def rewrite_res(folder):
    """The three rewrites Debian's aapt needs on newer library resources."""
    for d, _, files in os.walk(folder):
        for n in files:
            if not n.endswith('.xml'):
                continue
            p = os.path.join(d, n)
            with open(p, encoding='utf-8') as f:
                s = f.read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', t)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            if os.path.basename(d).startswith('layout'):
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                with open(p, 'w', encoding='utf-8') as f:
                    f.write(t)


# What Jetifier does for libraries still built on the support library: their class names, AndroidX's way.
SUPPORT_TO_ANDROIDX = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/media/ExifInterface', b'androidx/exifinterface/media/ExifInterface'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    out, i = bytearray(data[:10]), 10
    count, n = int.from_bytes(data[8:10], 'big'), 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + size]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[i:i + 1 + size]
            i += 1 + size
            n += 1 if tag in (5, 6) else 0
        n += 1
    return bytes(out + data[i:])


def jetify_name(path):
    for old, new in SUPPORT_TO_ANDROIDX:
        path = path.replace(old.decode(), new.decode())
    return path


def unpack_aars():
    aars = os.path.join(T, 'aars')
    out = os.path.join(T, 'aar-res')
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aars)):
        if not name.endswith('.aar'):
            continue
        base = os.path.join(out, name[:-4])
        stamp = os.path.join(base, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(base, ignore_errors=True)
            os.makedirs(base)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                for e in z.namelist():
                    if e.startswith('res/') or e == 'AndroidManifest.xml':
                        z.extract(e, base)
                    elif e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                        z.extract(e, base)
                        with zipfile.ZipFile(os.path.join(base, e)) as j:
                            for c in j.namelist():
                                if c.endswith('/'):
                                    continue
                                if not c.startswith('META-INF/') or c.startswith('META-INF/services/') \
                                        or c.endswith('.kotlin_module'):
                                    data = j.read(c)
                                    if c.endswith('.class') and b'android/support/' in data:
                                        data = jetify(data)
                                        c = jetify_name(c)
                                    out_path = os.path.join(T, 'classes', c)
                                    os.makedirs(os.path.dirname(out_path), exist_ok=True)
                                    with open(out_path, 'wb') as f:
                                        f.write(data)
            if os.path.isdir(os.path.join(base, 'res')):
                rewrite_res(os.path.join(base, 'res'))
            open(stamp, 'w').close()
        with open(os.path.join(base, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(base, 'res')):
            res_dirs.append(os.path.join(base, 'res'))
    return packages, res_dirs


def newest(*paths):
    m = 0
    for p in paths:
        for d, _, files in os.walk(p):
            for n in files:
                m = max(m, os.path.getmtime(os.path.join(d, n)))
    return m


def run_aapt(packages, res_dirs):
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    res = os.path.join(ROOT, 'src/main/res')
    assets = os.path.join(ROOT, 'src/main/assets')
    apk = os.path.join(T, 'app.ap_')
    gen = os.path.join(T, 'generated-sources/r')
    if os.path.exists(apk) and os.path.getmtime(apk) >= max(newest(res), newest(assets), os.path.getmtime(manifest)):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(set(packages + APP_PACKAGES))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk, '-S', res]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    # The assets go into the package as they are: aapt refuses names outside ASCII (the coin animation's folder).
    with zipfile.ZipFile(apk, 'a', zipfile.ZIP_DEFLATED) as z:
        for d, _, files in os.walk(assets):
            for n in files:
                z.write(os.path.join(d, n), 'assets/' + os.path.relpath(os.path.join(d, n), assets))


def robolectric_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=com.brivalio.v.show\n')


if __name__ == '__main__':
    os.makedirs(os.path.join(T, 'classes'), exist_ok=True)
    run_aapt(*unpack_aars())
    robolectric_config()
