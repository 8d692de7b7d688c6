#!/usr/bin/env python3
"""Android build steps that Gradle would do, for a Maven build (called by pom.xml).

Usage: android_res.py <target dir> <project dir>
- unpacks each AAR that maven-dependency-plugin copied to <target>/aars: its classes.jar (and
  libs/*.jar) into <target>/classes, its res/ into <target>/android/res/<aar>;
- leaves out library resource entries that Debian's aapt (API 29 framework) cannot link;
- runs aapt on the app's manifest, res and assets plus every library's res, making R.java for the
  app and for each library package, and the resource APK that Robolectric loads;
- writes com/android/tools/test_config.properties so that Robolectric finds them.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
MAX_API = 29


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:(\w+/[\w.]+):", out))


def unpack(aar, classes_dir, res_root):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        package = None
        if "AndroidManifest.xml" in z.namelist():
            package = ET.fromstring(z.read("AndroidManifest.xml")).get("package")
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    for member in jar.namelist():
                        if member != "META-INF/MANIFEST.MF":
                            jar.extract(member, classes_dir)
            elif entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, os.path.join(res_root, name))
    res = os.path.join(res_root, name, "res")
    return package, (res if os.path.isdir(res) else None)


def too_new(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) > MAX_API


def refs_known(text, known):
    for kind, ref in re.findall(r"[@?]android:(?:(\w+)/)?([\w.]+)", text):
        if (kind or "attr") + "/" + ref not in known:
            return False
    return True


def clean(res, known):
    """Drops folders for APIs past the framework's and entries naming framework resources it lacks."""
    for folder in list(os.listdir(res)):
        path = os.path.join(res, folder)
        if too_new(folder):
            shutil.rmtree(path)
            continue
        for f in os.listdir(path):
            file = os.path.join(path, f)
            if not f.endswith(".xml"):
                continue
            ET.register_namespace("android", ANDROID_NS)
            ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")
            ET.register_namespace("tools", "http://schemas.android.com/tools")
            ET.register_namespace("aapt", "http://schemas.android.com/aapt")
            tree = ET.parse(file)
            root = tree.getroot()
            changed = False
            if folder.startswith("values"):
                for el in root.findall("id"):
                    # aapt 1 writes an id as <item type="id">.
                    el.tag, changed = "item", True
                    el.set("type", "id")
                for parent in list(root.iter()):
                    for child in list(parent):
                        name = child.get("name", "")
                        bad_name = name.startswith("android:") and "attr/" + name[8:] not in known
                        if bad_name or not refs_known(child.text or "", known) or not all(
                                refs_known(c.text or "", known) for c in child.iter()):
                            parent.remove(child)
                            changed = True
            else:
                for el in root.iter():
                    for attr in list(el.attrib):
                        if attr.startswith("{%s}" % ANDROID_NS) and "attr/" + attr.split("}")[1] not in known:
                            del el.attrib[attr]
                            changed = True
                if not all(refs_known(v, known) for el in root.iter() for v in el.attrib.values()):
                    os.remove(file)
                    continue
            if changed:
                tree.write(file, encoding="utf-8", xml_declaration=True)


def main(target, project):
    aars = os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    android = os.path.join(target, "android")
    res_root = os.path.join(android, "res")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(android, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(gen)
    known = framework_names()
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if aar.endswith(".aar"):
            package, res = unpack(os.path.join(aars, aar), classes, res_root)
            if package:
                packages.append(package)
            if res:
                clean(res, known)
                res_dirs.append(res)
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(project, "src", "main", "res")
    assets = os.path.join(project, "src", "main", "assets")
    apk = os.path.join(android, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "-F", apk]
    app_package = ET.parse(manifest).getroot().get("package")
    extra = sorted(set(p for p in packages if p != app_package))
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    tools = os.path.join(classes, "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % app_package)
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]))
