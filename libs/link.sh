#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes, and links
# the app's resources with theirs through Debian's aapt: R classes for the app and every library
# package (target/gen), the resource package resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
root=$(cd .. && pwd)
t=$(pwd)/target
rm -rf "$t/unpacked" "$t/res" "$t/gen"
mkdir -p "$t/unpacked" "$t/res" "$t/gen" "$t/classes/com/android/tools"
S=(-S "$root/src/main/res"); A=(); packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar); d=$t/unpacked/$name
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f)" ]; then
    cp -r "$d/res" "$t/res/$name"; S+=(-S "$t/res/$name")
    # aapt 1 wants an id declared before a layout uses it as @id/ (material uses some before their @+id/).
    mkdir -p "$t/res/$name/values"
    { echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#' || true; echo '</resources>'; } \
      > "$t/res/$name/values/predeclared_ids.xml"
  fi
  if [ -d "$d/assets" ]; then A+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -E 's/.*package="([^"]*)".*/\1/')")
  fi
done
# aapt 1 reads neither <id name=".."/> nor a format on an android: attribute in a declare-styleable.
find "$t/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/classes/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# aapt 1 refuses the template folders' Chinese names, so the app's assets are added to the package by zip.
jar --update --no-manifest --file "$t/classes/resources.ap_" -C "$root/src/main" assets
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/classes/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.braberia.word
EOF
