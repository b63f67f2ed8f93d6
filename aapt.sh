#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the output folder (Maven puts no AAR
# on a class path) and compiles the app's resources with theirs (Debian's aapt): R.java with
# constant ids for the app and every library package, and the resource package Robolectric loads.
# The test class path's AARs (in <copied aars>/test) only give their classes to the test classes.
#   bash aapt.sh <copied aars> <build directory> <framework-res.apk> <classes> <test classes>
set -euo pipefail
aars=$1 out=$2 framework=$3 classes=$4 testclasses=$5
res=() pkgs=()
mkdir -p "$classes" "$testclasses" "$out/generated-sources/r"
for aar in "$aars"/test/*.aar; do
  unzip -qo -d "$testclasses" "$aar" classes.jar && unzip -qo "$testclasses/classes.jar" -d "$testclasses"
  rm -f "$testclasses/classes.jar"
done
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # aapt 1 rejects <id name=".."/>: rewrite those to <item type="id" name=".."/>
    grep -rl '<id name=' "$d"/res/values* 2>/dev/null | xargs -r sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' || true
  fi
  unzip -qo "$d/classes.jar" -d "$classes"
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
