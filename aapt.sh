#!/usr/bin/env bash
# Run by the pom: unpacks the AARs in target/aars, puts their classes in target/classes, and has
# Debian's aapt make R.java (the app's and the AARs') and the resource apk that Robolectric reads.
set -e
cd target
mkdir -p classes generated-sources/r
res= pkgs=
for a in aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir "$d" && (cd "$d" && jar xf "../${a#aars/}")
  [ -f "$d/classes.jar" ] && (cd classes && jar xf "../$d/classes.jar")
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  --extra-packages "${pkgs#:}" -J generated-sources/r -F resources.ap_
