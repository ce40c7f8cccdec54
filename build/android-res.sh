#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by exec-maven-plugin in generate-sources.
#  1. unpack every AAR that maven-dependency-plugin copied to target/aar/{main,test}/*.aar
#  2. put each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  3. compile src/main/res + every AAR's res/ in ONE aapt run: R.java for the app package, for
#     EXTRA_PACKAGES and for every AAR package that has an R class, plus target/resources.ap_
#  4. delete aapt's generated com/fenlarix/qz/client/Manifest.java: the committed one stays
#  5. write com/android/tools/test_config.properties so Robolectric uses those binary resources
# Usage: android-res.sh <project.build.directory> <extra packages, colon-separated>
set -euo pipefail
T="$1"; EXTRA_PACKAGES="${2:-}"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=(-S src/main/res)
packages="$EXTRA_PACKAGES"
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T"/aar/"$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/$scope/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
    done
    # a library needs its own R class if its R.txt is non-empty (it lists the ids its code reads)
    if [ "$scope" = main ] && [ -s "$d/R.txt" ]; then
      p=$(pkg_of "$d/AndroidManifest.xml")
      case ":$packages:" in *":$p:"*) ;; *) packages="${packages:+$packages:}$p";; esac
    fi
    if [ "$scope" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
    fi
  done
done

# Robolectric's default (binary) resource mode reads assets from the .ap_, not from a folder
asset_args=(); if [ -d src/main/assets ]; then asset_args=(-A src/main/assets); fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  ${packages:+--extra-packages "$packages"}
# the manifest's JPUSH_MESSAGE permission makes aapt write Manifest.java; the committed one stays
rm -f "$T/generated-sources/r/com/fenlarix/qz/client/Manifest.java"

abs() { (cd "$(dirname "$1")" && echo "$(pwd)/$(basename "$1")"); }
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$(abs "$MANIFEST")"
  echo "android_resource_apk=$(abs "$T/resources.ap_")"
  echo "android_custom_package=$(pkg_of "$MANIFEST")"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$(abs src/main/assets)"; fi
} > "$T/test-classes/com/android/tools/test_config.properties"
