#!/usr/bin/env bash
# Android resources for a Maven build, packaged the way AGP hands them to Robolectric (binary resources):
#  target/aars/*.aar (copied by maven-dependency-plugin) -> exploded into target/aar/, classes -> target/classes
#  app res + every AAR's res + assets -> target/resources.ap_ and R.java (app + each library package)
#  target/test-classes/com/android/tools/test_config.properties -> read by Robolectric's test runner
set -euo pipefail
cd "$(dirname "$0")"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
T=$PWD/target APP_PKG=com.valbeno.blackandwhitephotoeffect
FW=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt v1 cannot read the android-all jar

rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"; unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null
  done
done
# AAR res is written for aapt2; rewrite the three aapt2-only spellings aapt v1 rejects (meaning unchanged):
#  <id name="x"/> (lifecycle, savedstate) -> <item type="id" name="x"/>;
#  <attr format=".." name="android:x"/> inside declare-styleable (constraintlayout 2) -> no format;
#  forward "@id/x" in layouts (material time picker) -> "@+id/x"
find "$T/aar" -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' \
  -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' {} +
find "$T/aar" -path '*/res/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +

res=(-S src/main/res) pkgs=()        # first -S wins on conflicts: the app overrides libraries
for d in "$T"/aar/*; do
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  # AAR classes.jar has no R classes: generate one for each library with resource symbols (non-empty R.txt)
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${res[@]}" \
  -A src/main/assets --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# same keys AGP writes (includeAndroidResources); Robolectric 4.18 reads the apk (incl. assets), manifest, package
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PKG
P
