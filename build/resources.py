#!/usr/bin/env python3
"""Packages src/main/res with Debian's aapt and writes R.java, the resource apk and Robolectric's
test_config.properties. aapt 1 keeps type id 1 for attr, so anim is pinned at 0x7f02 in public.xml
and its type id is swapped with attr's (1 <-> 2) afterwards, in resources.arsc and in R.java.
Also unzips the androidx.test monitor AAR's classes.jar for the test class path.
Usage: resources.py <basedir> <target> <local maven repository>"""
import os, re, struct, subprocess, sys, zipfile

base, target, repo = sys.argv[1:4]
gen = os.path.join(target, "generated-sources", "r")
apk = os.path.join(target, "resources.ap_")
os.makedirs(gen, exist_ok=True)
subprocess.run(["aapt", "package", "-f", "-m", "-J", gen, "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
                "-S", os.path.join(base, "src/main/res"), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", apk], check=True)


def swap_types(arsc):
    data = bytearray(arsc)
    pos = struct.unpack_from("<H", data, 2)[0]  # after the table header
    while pos < len(data):
        ctype, hsize, size = struct.unpack_from("<HHI", data, pos)
        if ctype == 0x0200:
            strings = pos + struct.unpack_from("<I", data, pos + 268)[0]
            first = strings + struct.unpack_from("<H", data, strings + 2)[0]
            a, b = struct.unpack_from("<II", data, first)
            struct.pack_into("<II", data, first, b, a)
            inner = pos + hsize
            while inner < pos + size:
                itype, _, isize = struct.unpack_from("<HHI", data, inner)
                if itype in (0x0201, 0x0202) and data[inner + 8] in (1, 2):
                    data[inner + 8] = 3 - data[inner + 8]
                inner += isize
        pos += size
    return bytes(data)


with zipfile.ZipFile(apk) as z:
    entries = [(i, z.read(i.filename)) for i in z.infolist()]
with zipfile.ZipFile(apk, "w") as z:
    for info, data in entries:
        if info.filename == "resources.arsc":
            data = swap_types(data)
        z.writestr(info, data)

for root, _, files in os.walk(gen):
    for name in files:
        if name == "R.java":
            path = os.path.join(root, name)
            text = open(path).read()
            text = re.sub(r"0x7f0([12])", lambda m: "0x7f0" + str(3 - int(m.group(1))), text)
            open(path, "w").write(text)

config = os.path.join(target, "generated-test-resources", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
        os.path.join(base, "src/main/AndroidManifest.xml"), apk, "cz.galmetra.boxing.round.interval.timer2"))

aar = os.path.join(repo, "androidx/test/monitor/1.8.0/monitor-1.8.0.aar")
with zipfile.ZipFile(aar) as z, open(os.path.join(target, "monitor-classes.jar"), "wb") as out:
    out.write(z.read("classes.jar"))
