#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) with the build directory as $1 and src/main as $2, after
# maven-dependency-plugin has copied every AAR to $1/aars/<repository layout>/<a>-<v>.aar.
# Makes R.java for com.gh.zqzs and each library package with resources, and $1/app.ap_ for Robolectric.
set -euo pipefail
T=$1; M=$2
S=(-S "$M/res"); P=()   # the app's res first: it wins; the AARs' res are overlays (--auto-add-overlay)
for a in $(find "$T/aars" -name '*.aar' | sort); do
  d=${a%.aar}; rm -rf "$d"; unzip -qq "$a" -d "$d"
  [ -d "$d/res" ] && S+=(-S "$d/res")
  # an R class for every AAR whose R.txt is not empty (its classes read their own R at run time)
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$M/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${S[@]}" -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -F "$T/app.ap_"
