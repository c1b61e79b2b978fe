#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aars, puts their classes on the class path, and makes the R classes (app and every library package)
# and the resources package (target/resources.ap_) with Debian's aapt2, plus Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aapt $T/generated-sources/r $T/sdk-ext
mkdir -p $T/aar $T/aapt $T/generated-sources/r $T/classes $T/test-classes/com/android/tools $T/sdk-ext/res/values

# android:attr/lStar (API 31) is used by androidx.core 1.12 and missing from the API-29 framework-res.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > $T/sdk-ext/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $T/sdk-ext/res/values/lstar.xml
aapt package -f -x -M $T/sdk-ext/AndroidManifest.xml -S $T/sdk-ext/res -F $T/sdk-ext.apk 2>&1 | grep -v 'ResourceType' || true

libs=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  case $name in
    monitor-*|espresso-idling-resource-*) out=$T/test-classes ;;  # Robolectric's own AARs
    *) out=$T/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$T/aapt/$name.zip"
    libs+=(-R "$T/aapt/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt2 compile --dir src/main/res -o $T/aapt/app.zip
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt2 link --auto-add-overlay --warn-manifest-validation --manifest src/main/AndroidManifest.xml -I $FW -I $T/sdk-ext.apk \
  "${libs[@]}" -R $T/aapt/app.zip --java $T/generated-sources/r --extra-packages "$extra" \
  -A src/main/assets -0 .tflite -o $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lanvatro.findmyphonebyclap
P
