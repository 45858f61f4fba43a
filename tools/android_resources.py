#!/usr/bin/env python3
"""The Android part of the build, run by Maven in generate-sources.

Maven copies the AARs to target/aars. This script unpacks their classes into target/classes,
copies their res with the rewrites Debian's aapt (v1) needs, links them with src/main/res into
target/resources.ap_ and R.java files (the app's, unnamed's and each library's), and writes the
config through which Robolectric finds the resources and the manifest.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
PACKAGE = "com.melnerix.ioscenter.status"
LSTAR = "0x01010647"


def unpack(aar, classes, res_root, macros):
    """Unpacks one AAR; returns the package of its R and its copied res folder, if any."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or re.match(r"libs/[^/]+\.jar$", entry):
                jar = os.path.join(TARGET, "aar-jars", name + "-" + os.path.basename(entry))
                os.makedirs(os.path.dirname(jar), exist_ok=True)
                with open(jar, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    j.extractall(classes, [e for e in j.namelist() if not e.startswith("META-INF/")])
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        res = os.path.join(res_root, name)
        entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        for entry in entries:
            folder = entry.split("/")[1]
            version = re.search(r"-v(\d+)$", folder)
            if version and int(version.group(1)) >= 30:
                continue
            out = os.path.join(res, entry[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(entry)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                for macro, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[macro] = value
                data = text.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
    return package, (res if entries else None)


def styleable(match):
    """Drops format= from android: attrs and any attr repeated inside one declare-styleable."""
    seen = set()

    def attr(m):
        name = m.group(1)
        if name in seen:
            return ""
        seen.add(name)
        return re.sub(r'\s+format="[^"]*"', "", m.group(0)) if name.startswith("android:") else m.group(0)

    return re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?/>', attr, match.group(0))


def rewrite(path, macros):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<attr\b[^>]*?name="android:lStar"[^>]*/>', "", text)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def restore_lstar(r_java):
    """Puts android:lStar back into ColorStateListItem, which androidx.core reads by index."""
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    array = re.search(r"(public static final int\[\] ColorStateListItem = \{)([^}]*)\}", text)
    if not array:
        return
    ids = [i.strip() for i in array.group(2).split(",") if i.strip()]
    position = sorted(ids + [LSTAR], key=lambda i: int(i, 16)).index(LSTAR)
    ids.insert(position, LSTAR)
    text = text[:array.start(2)] + ", ".join(ids) + text[array.end(2):]

    def shift(m):
        index = int(m.group(2))
        return m.group(1) + str(index + 1 if index >= position else index) + ";"

    text = re.sub(r"(public static final int ColorStateListItem_\w+ = )(\d+);", shift, text)
    text = re.sub(r"(\s*)(public static final int ColorStateListItem_android_alpha)",
                  r"\1public static final int ColorStateListItem_android_lStar = %d;\1\2" % position, text, 1)
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    classes = os.path.join(TARGET, "classes")
    res_root = os.path.join(TARGET, "aar-res")
    generated = os.path.join(TARGET, "generated-sources", "r")
    for folder in (res_root, generated):
        shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    macros = {}
    packages = {"unnamed"}
    res_dirs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        package, res = unpack(aar, classes, res_root, macros)
        packages.add(package)
        if res:
            res_dirs.append(res)
    for path in glob.glob(os.path.join(res_root, "**", "*.xml"), recursive=True):
        rewrite(path, macros)
    packages.discard(PACKAGE)
    os.makedirs(generated)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src/main/res")]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", os.path.join(ROOT, "src/main/assets"), "-J", generated,
                "-F", os.path.join(TARGET, "resources.ap_"), "--extra-packages", ":".join(sorted(packages))]
    subprocess.run(command, check=True)
    for r_java in glob.glob(os.path.join(generated, "**", "R.java"), recursive=True):
        restore_lstar(r_java)
    config = os.path.join(classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (os.path.join(TARGET, "resources.ap_"), MANIFEST, PACKAGE))


if __name__ == "__main__":
    main()
